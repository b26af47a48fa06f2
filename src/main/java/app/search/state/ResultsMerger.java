/*
 * Builds one sectioned list from five result lists. The sections come in a fixed order: assistant
 * (t3), news sources (t2), reddit (t5), substack (t4) and recommended feeds (t1). Each non-empty
 * section gets its Header. The reddit and substack sections also get an AssistantResult shortcut
 * unless the assistant results already point to that source. When all five are empty a NoResults
 * row stands in, and a ResultsFooter always ends the list.
 */
package app.search.state;

import com.dradedex.mrga.feature.assistant.list.FeedSource;
import com.dradedex.plenary.R;

import functions.ResultsCombiner;
import iterables.IterableSizes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ResultsMerger<T1, T2, T3, T4, T5, Res> implements ResultsCombiner<T1, T2, T3, T4, T5, Res> {
    @Override // functions.ResultsCombiner
    public final Res merge(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5) {
        // The parameters are unpacked out of order, so the variable numbers do not follow the
        // parameter numbers: list3 is the assistant list and list5 the news sources.
        List list = (List) t5;
        List list2 = (List) t4;
        List list3 = (List) t3;
        List list4 = (List) t1;
        List list5 = (List) t2;
        ArrayList arrayList = new ArrayList();
        if (!list3.isEmpty()) {
            arrayList.add(new Header(R.string.results_found_in_assistant));
            arrayList.addAll(list3);
        }
        if (!list5.isEmpty()) {
            arrayList.add(new Header(R.string.results_found_in_news_sources));
            arrayList.addAll(list5);
        }
        if (!list.isEmpty()) {
            arrayList.add(new Header(R.string.results_found_in_reddit));
            // Collects the popularSite of every assistant result, so the assistant list must hold
            // only AssistantResult items; 10 is only a capacity fallback.
            ArrayList arrayList2 = new ArrayList(IterableSizes.sizeOrDefault(list3, 10));
            Iterator it = list3.iterator();
            while (it.hasNext()) {
                arrayList2.add(((AssistantResult) it.next()).popularSite);
            }
            FeedSource feedSource = FeedSource.REDDIT;
            // Example: reddit has two entries and the assistant list is empty, giving
            // Header(reddit), AssistantResult(REDDIT), entry1, entry2.
            if (!arrayList2.contains(feedSource)) {
                arrayList.add(new AssistantResult(feedSource));
            }
            arrayList.addAll(list);
        }
        if (!list2.isEmpty()) {
            arrayList.add(new Header(R.string.results_found_in_substack));
            ArrayList arrayList3 = new ArrayList(IterableSizes.sizeOrDefault(list3, 10));
            Iterator it2 = list3.iterator();
            while (it2.hasNext()) {
                arrayList3.add(((AssistantResult) it2.next()).popularSite);
            }
            FeedSource feedSource2 = FeedSource.SUBSTACK;
            if (!arrayList3.contains(feedSource2)) {
                arrayList.add(new AssistantResult(feedSource2));
            }
            arrayList.addAll(list2);
        }
        if (!list4.isEmpty()) {
            arrayList.add(new Header(R.string.results_found_in_recommended_feeds));
            arrayList.addAll(list4);
        }
        // Checked before the footer is added, so the footer alone never counts as a result.
        if (arrayList.isEmpty()) {
            arrayList.add(new NoResults(R.string.no_results_found_in_local_sources));
        }
        arrayList.add(ResultsFooter.INSTANCE);
        return (Res) arrayList;
    }
}
