package links;

/**
 * Opens links in the way the user chose (in-app browser, custom tab or external browser). The DI graph
 * gives each screen its implementation; callers cast to it for the intent builders.
 */
public interface LinkManagerFactory {
}
