// Stand-in for the dispatcher that kotlinx-coroutines' EventLoop extends; EventLoop uses none of it.
package app.eventloop

open class EventLoopBase
