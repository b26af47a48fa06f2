package app.queue

/** The downloader's queue of progress notices: the same relay that `relays.FileQueue` is. */
typealias FileQueue<T> = relays.FileQueue<T>
