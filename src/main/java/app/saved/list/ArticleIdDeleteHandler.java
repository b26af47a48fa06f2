/*
 * A one-argument Kotlin function that forwards a saved article id into the view model's idRelay
 * and returns Unit.
 */
package app.saved.list;

import com.dradedex.mrga.feature.savedarticles.SavedArticlesViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ArticleIdDeleteHandler extends Lambda<Unit> implements Function1<Long, Unit> {
    public final SavedArticlesViewModel viewModel;

    public ArticleIdDeleteHandler(SavedArticlesViewModel g) {
        super(1);
        this.viewModel = g;
    }

    @Override
    public Unit invoke(Long l) {
        // The id is forwarded as received, null included, through the relay's e method.
        this.viewModel.idRelay.e(l);
        return Unit.INSTANCE;
    }
}
