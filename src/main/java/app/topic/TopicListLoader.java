/*
 * Single shared Callable whose call returns the same catalog list every time, not a copy.
 */
package app.topic;

import java.util.concurrent.Callable;

public final class TopicListLoader implements Callable {
    public static final TopicListLoader INSTANCE;

    static {
        INSTANCE = new TopicListLoader();
    }

    @Override
    public final Object call() {
        return TopicCatalog.topics;
    }
}
