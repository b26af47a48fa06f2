package app.files

/** The article adapters' queue of row actions: the same relay that `relays.FileQueue` is. */
typealias FileQueue<T> = relays.FileQueue<T>
