// Stand-in for kotlinx-coroutines' internal DispatchedTask: work that an EventLoop queues.
package app.eventloop

abstract class Task<T> : Runnable
