/*
 * Stateless singleton FeedEvent that ResultsMerger appends as every list's last row.
 */
package app.search.state;

public final class ResultsFooter extends FeedEvent {
    public static final ResultsFooter INSTANCE = new ResultsFooter();

    public ResultsFooter() {
        super(null);
    }
}
