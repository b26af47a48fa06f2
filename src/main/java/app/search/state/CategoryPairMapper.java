/*
 * RxJava mapping function that pairs each received List with the CategoryEntity captured at
 * construction. The result is a kotlin Pair whose first is the list and whose second is the
 * category. variant selects a switch branch, but every branch runs the same steps, so any int
 * gives the same result. A non-List upstream value fails the cast with ClassCastException, and a
 * null category or list fails the Kotlin intrinsics check with NullPointerException.
 */
package app.search.state;

import com.dradedex.mrga.store.entities.CategoryEntity;

import java.util.List;

public final  class CategoryPairMapper implements io.reactivex.rxjava3.functions.Function {

    /**
     * Branch selector. Values other than 0 and 1 go to the default branch.
     */
    public final int variant;

    public final CategoryEntity categoryEntity;

    public CategoryPairMapper(CategoryEntity categoryEntity, int variant) {
        this.variant = variant;
        this.categoryEntity = categoryEntity;
    }

    // Every variant pairs the received list with the category.
    @Override
    public final Object apply(Object obj) {
        switch (variant) {
            case 0: {
                CategoryEntity categoryEntity = this.categoryEntity;
                List list = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(categoryEntity, "$categoryEntity");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                return new kotlin.Pair<>(list, categoryEntity);
            }
            case 1: {
                CategoryEntity categoryEntity = this.categoryEntity;
                List list = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(categoryEntity, "$categoryEntity");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                return new kotlin.Pair<>(list, categoryEntity);
            }
            default: {
                CategoryEntity categoryEntity = this.categoryEntity;
                List list = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(categoryEntity, "$categoryEntity");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                return new kotlin.Pair<>(list, categoryEntity);
            }
        }
    }
}
