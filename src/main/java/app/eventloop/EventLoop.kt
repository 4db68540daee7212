/*
 * Holds a use count and a lazily created ring-buffer queue of tasks for an event loop. enqueue
 * writes at tail and grows the array when it fills, and runNextTask takes from head and runs one
 * task. incrementUseCount and release add and subtract the same delta. shutdown is called once the
 * count falls to zero or below after a shutdown was requested.
 */
package app.eventloop

import app.threadcontext.ArrayQueue

abstract class EventLoop : EventLoopBase() {
    var useCount = 0L
    var shutdownRequested = false
    var taskQueue: ArrayQueue<Task<*>>? = null

    open fun shutdown() {

    }

    fun enqueue(task: Task<*>) {
        val queue = taskQueue ?: ArrayQueue<Task<*>>().also { taskQueue = it }
        val elements = queue.elements
        val tail = queue.tail
        elements[tail] = task
        // The mask wraps the index correctly only when the array length is a power of two, and
        // doubling on growth keeps that property.
        queue.tail = (tail + 1) and (elements.size - 1)
        // Ring buffer is full: double it and lay the elements out again starting at index 0
        if (queue.tail == queue.head) {
            val size = elements.size
            val newElements = arrayOfNulls<Any?>(size shl 1)
            // Example: size 8 and head 3 when full, so slots 3..7 move to 0..4 and slots 0..2 move
            // to 5..7, then head = 0 and tail = 8, leaving slots 8..15 free.
            elements.copyInto(newElements, startIndex = queue.head)
            queue.elements.copyInto(
                newElements,
                destinationOffset = queue.elements.size - queue.head,
                endIndex = queue.head
            )
            queue.elements = newElements
            queue.head = 0
            queue.tail = size
        }
    }

    fun runNextTask(): Boolean {
        val queue = taskQueue ?: return false
        val head = queue.head
        var next: Task<*>? = null
        if (head != queue.tail) {
            val elements = queue.elements
            val element = elements[head]
            // The slot is nulled so the queue keeps no reference to a task once it is taken.
            elements[head] = null
            queue.head = (head + 1) and (elements.size - 1)
            next = element as Task<*>
        }
        val task = next ?: return false
        task.run() // Executes the task
        return true
    }

    fun countDelta(fromMain: Boolean): Long {
        // 0x100000000 is 2^32, so fromMain uses count in the upper 32 bits and other uses in the
        // lower bits. isActive therefore means at least one fromMain use is held.
        return if (fromMain) 0x100000000L else 1L
    }

    fun incrementUseCount(fromMain: Boolean) {
        useCount += countDelta(fromMain)
        // Any non-main use marks the loop for shutdown, which release acts on later.
        if (!fromMain) shutdownRequested = true
    }

    fun release(fromMain: Boolean = true) {
        useCount -= countDelta(fromMain)
        // Example: one fromMain use and one other give 2^32 + 1, and only releasing both brings
        // the count to 0 and lets shutdown run.
        if (useCount > 0) return

        if (shutdownRequested) {
            shutdown()
        }
    }

    fun isActive(): Boolean {
        return useCount >= countDelta(true)
    }
}
