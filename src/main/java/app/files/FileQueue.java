package app.files;

/** The article adapters' queue of row actions: {@code relays.FileQueue} under the name the adapters use. */
public final class FileQueue<T> extends relays.FileQueue<T> {
}
