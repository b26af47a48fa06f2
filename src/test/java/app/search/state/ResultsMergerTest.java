package app.search.state;

import static org.junit.Assert.assertEquals;

import com.dradedex.mrga.feature.assistant.list.FeedSource;
import com.dradedex.plenary.R;

import java.util.List;

import org.junit.Test;

/**
 * The local results of a feed search come grouped under a header per source, in a fixed order; Reddit and
 * Substack results bring their assistant entry unless the assistant results hold it; no result says so.
 */
public class ResultsMergerTest {
    private final ResultsMerger<List<Object>, List<Object>, List<Object>, List<Object>, List<Object>, List<Object>> merger =
            new ResultsMerger<>();

    @Test
    public void groupsTheSourcesAndAddsTheMissingAssistantEntries() {
        Object recommended = "recommended", news = "news", reddit = "reddit", substack = "substack";
        AssistantResult substackAssistant = new AssistantResult(FeedSource.SUBSTACK);

        List<Object> merged = merger.merge(List.of(recommended), List.of(news), List.of(substackAssistant),
                List.of(substack), List.of(reddit));

        assertEquals(List.of(
                new Header(R.string.results_found_in_assistant), substackAssistant,
                new Header(R.string.results_found_in_news_sources), news,
                new Header(R.string.results_found_in_reddit), new AssistantResult(FeedSource.REDDIT), reddit,
                new Header(R.string.results_found_in_substack), substack,
                new Header(R.string.results_found_in_recommended_feeds), recommended,
                ResultsFooter.INSTANCE), merged);
    }

    @Test
    public void noLocalResultIsSaid() {
        assertEquals(List.of(new NoResults(R.string.no_results_found_in_local_sources), ResultsFooter.INSTANCE),
                merger.merge(List.of(), List.of(), List.of(), List.of(), List.of()));
    }
}
