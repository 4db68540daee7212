// Stand-in for kotlinx-coroutines' internal ArrayQueue: the ring buffer that EventLoop fills.
package app.threadcontext

class ArrayQueue<T : Any> {
    var elements = arrayOfNulls<Any?>(16)
    var head = 0
    var tail = 0
}
