package app.ui

/**
 * Addresses of the app's backend (recommended feeds and their version, assistant events) and of
 * the Feedly feed search. They are settings, read on each use from JVM system properties so that
 * a run or a test points them at a server on this machine:
 * `plenary.backend.url` (base of the backend, default http://127.0.0.1:8765/) and
 * `plenary.feedsearch.url` (default http://127.0.0.1:8765/v3/search/feeds; the app's own
 * service is https://cloud.feedly.com/v3/search/feeds).
 */
class ApiUrls {
    companion object {
        const val BACKEND_URL_PROPERTY = "plenary.backend.url"
        const val FEED_SEARCH_URL_PROPERTY = "plenary.feedsearch.url"
        const val DEFAULT_BACKEND_URL = "http://127.0.0.1:8765/"

        @JvmStatic
        val BACKEND_URL: String
            get() = System.getProperty(BACKEND_URL_PROPERTY, DEFAULT_BACKEND_URL).let { if (it.endsWith("/")) it else "$it/" }

        @JvmStatic
        val RECOMMENDED_FEED_VERSION_URL: String
            get() = BACKEND_URL + "recommended_feeds_version.json"

        /** The recommended feeds (their list is encrypted, see crypto.decrypt). */
        @JvmStatic
        val URL_BASE: String
            get() = BACKEND_URL + "recommended_feeds.json"

        /** The assistant's events and event sources. */
        @JvmStatic
        val URL_SECONDARY: String
            get() = BACKEND_URL + "events.json"

        @JvmStatic
        val FEED_SEARCH_URL: String
            get() = System.getProperty(FEED_SEARCH_URL_PROPERTY) ?: (BACKEND_URL + "v3/search/feeds")
    }
}
