package links;

/**
 * Opens links in the way the user chose (in-app browser, custom tab or external browser). The DI graph
 * gives each screen its implementation; callers cast to it for the intent builders.
 */
public interface LinkManagerFactory {
    /** The opener of a link from a screen (the DI graph's factory builds it for the screen's activity). */
    default app.di.LinkManagerFactoryImpl.LinkManager createFragment(android.app.Activity activity, String url) {
        return new app.di.LinkManagerFactoryImpl.LinkManager((data.WidgetConfigurationStore) null, url, activity);
    }

    /** The opener of a link from a screen, as the preview's intercepted requests ask for it. */
    default app.di.LinkManagerFactoryImpl.LinkManager create(android.app.Activity activity, String url) {
        return createFragment(activity, url);
    }
}
