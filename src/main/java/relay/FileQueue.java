package relay;

/**
 * The app's event relay ({@link relays.FileQueue}) under the name that the category picker's list and the
 * feed list's items import: it passes each value to the observers subscribed at that time.
 */
public class FileQueue<T> extends relays.FileQueue<T> {
}
