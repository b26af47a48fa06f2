/*
 * Stateless singleton FeedEvent that passes null to the FeedEvent constructor.
 */
package app.search.state;

public final class ResultsSpacer extends FeedEvent {
    public static final ResultsSpacer INSTANCE = new ResultsSpacer();

    public ResultsSpacer() {
        super(null);
    }
}
