package linkmanager;

/**
 * The link opener under the name the in-app browser's hooks use (OpenLinkFunction): the app's
 * {@link links.LinkManagerFactory} is one; the browser casts it to the DI graph's factory for the opener.
 */
public interface LinkManagerFactory {
}
