package app.queue

import java.util.concurrent.ConcurrentLinkedQueue

/** A first-in first-out queue, safe to use from the downloader's threads. */
class FileQueue<T : Any> {

    private val items = ConcurrentLinkedQueue<T>()

    fun enqueue(item: T) {
        items.add(item)
    }

    /** The oldest queued item, removed from the queue, or null when the queue is empty. */
    fun dequeue(): T? = items.poll()

    val size: Int get() = items.size
}
