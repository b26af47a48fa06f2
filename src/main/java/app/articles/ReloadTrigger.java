/*
 * A no-argument Kotlin function that, each time it is invoked, pushes Unit onto the view model's
 * completionSource queue and returns Unit, so any code that expects a Function0 can signal the
 * view model.
 */
package app.articles;

import com.dradedex.mrga.feature.feed.articles.ArticlesViewModel;

import app.files.FileQueue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReloadTrigger extends Lambda implements Function0 {
    public final ArticlesViewModel viewModel;

    public ReloadTrigger(ArticlesViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        FileQueue<Unit> completionSource = this.viewModel.completionSource;
        Unit unit = Unit.INSTANCE;
        completionSource.enqueue(unit);
        return unit;
    }
}
