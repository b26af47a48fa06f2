/*
 * Routes errors from the URL check to the view model. A NotRssUrlException first publishes its
 * alternate address to alternateFeedUrl and is then reported like any other error. An HTTP 401
 * when allowAuthRetry is false is reported as a CategoryException for the url instead.
 */
package app.feed.create;

import com.dradedex.mrga.feature.newfeed.create.UrlCheckerViewModel;

import feature.view.widgets.UiUtils;
import kotlin.jvm.internal.Intrinsics;

public final class UrlCheckErrorHandler implements io.reactivex.functions.Consumer {
    public final UrlCheckerViewModel viewModel;
    public final boolean allowAuthRetry;
    public final String url;

    public UrlCheckErrorHandler(UrlCheckerViewModel viewModel, boolean allowAuthRetry, String url) {
        this.viewModel = viewModel;
        this.allowAuthRetry = allowAuthRetry;
        this.url = url;
    }

    @Override
    public final void accept(Object obj) {
        UrlCheckerViewModel viewModel = this.viewModel;
        boolean allowAuthRetry = this.allowAuthRetry;
        String url = this.url;
        Throwable error = (Throwable) obj;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(url, "$url");
        Intrinsics.checkNotNullExpressionValue(error, "it");
        Intrinsics.checkNotNullParameter(error, "<this>");
        if (error instanceof NotRssUrlException) {
            viewModel.alternateFeedUrl.accept(((NotRssUrlException) error).url);
        } else if (error instanceof retrofit2.HttpException && !allowAuthRetry && ((retrofit2.HttpException) error).code() == 401) {
            viewModel.reportFailure(new CategoryException(url));
            return;
        }
        viewModel.reportFailure(error);
    }
}
