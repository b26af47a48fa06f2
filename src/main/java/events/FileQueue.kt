package events

/** The app's event relay ([relays.FileQueue]) under the name the feed search's list imports. */
typealias FileQueue<T> = relays.FileQueue<T>
