/*
 * Acts on successive article lists for a view model. As a mapper it reloads the currently selected
 * articles from the DAO. As a comparer it stores the previous list in removedPositions when the
 * next list is empty.
 */
package app.articles;

import reactive.BiPredicate;
import reactive.Function;
import com.dradedex.mrga.feature.feed.articles.ArticlesViewModel;
import intrinsics.Intrinsics;
import values.MutableValue;

import java.util.Collection;
import java.util.List;

public final class ArticlesReloadMapper implements BiPredicate, Function {
    public final ArticlesViewModel viewModel;

    public ArticlesReloadMapper(ArticlesViewModel viewModel, int i) {
        this.viewModel = viewModel;
    }

    @Override // reactive.Function
    public Object apply(Object obj) {
        ArticlesViewModel viewModel = this.viewModel;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(list, "it");
        // The incoming list is only null-checked; the result depends solely on the view model's
        // selected ids.
        return viewModel.articleDao.getArticlesByIds(viewModel.getSelectedArticleIds());
    }

    @Override // reactive.BiPredicate
    public boolean test(Object obj, Object obj2) {
        ArticlesViewModel viewModel = this.viewModel;
        Collection collection = (List) obj;
        List list = (List) obj2;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(collection, "v1");
        Intrinsics.checkNotNullParameter(list, "v2");
        // Both branches return false, so no pair of lists is ever reported as equal.
        if (list.isEmpty() && (!collection.isEmpty())) {
            MutableValue mutableValue = (MutableValue) viewModel.removedPositions;
            mutableValue.setValue(collection);
            return false;
        }
        return false;
    }
}
