package app.callbacks;

import com.dradedex.mrga.feature.newfeed.create.UrlCheckerViewModel;

import org.jsoup.nodes.Document;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * Shared callback of many screens (R8 merged their lambdas into one class); {@link #kind} selects the screen's
 * case. Written so far: the create-feed screen's download of the page at a URL (kind 0). The other screens'
 * cases (see their callers) are still to be added here as constructors and cases.
 */
public final class DispatchCallback implements Function<String, SingleSource<Document>> {
    public final int kind;
    public final Object target;

    public DispatchCallback(UrlCheckerViewModel viewModel) {
        this.kind = 0;
        this.target = viewModel;
    }

    @Override
    public SingleSource<Document> apply(String url) {
        switch (kind) {
            default:
                return ((UrlCheckerViewModel) target).fetchDocument(url);
        }
    }
}
