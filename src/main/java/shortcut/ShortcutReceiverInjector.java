package shortcut;

/** The injector of a shortcut receiver that this version of the app doesn't have; the app component lists it. */
public interface ShortcutReceiverInjector {
}
