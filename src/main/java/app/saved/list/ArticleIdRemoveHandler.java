/*
 * A one-argument Kotlin function that forwards an id into the view model's removeFolderIdRelay and
 * returns Unit.
 */
package app.saved.list;

import com.dradedex.mrga.feature.savedarticles.SavedArticlesViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ArticleIdRemoveHandler extends Lambda<Unit> implements Function1<Long, Unit> {
    public final SavedArticlesViewModel viewModel;

    public ArticleIdRemoveHandler(SavedArticlesViewModel s) {
        super(1);
        this.viewModel = s;
    }

    @Override
    public Unit invoke(Long l) {
        // The id is passed unchanged through the relay's e method, and nothing is checked first.
        this.viewModel.removeFolderIdRelay.e(l);
        return Unit.INSTANCE;
    }
}
