package functions;

import app.feed.create.CategoryListItem;

import io.reactivex.rxjava3.functions.Function;

/** The functions of the categories screen's search over the loaded categories. */
public final class CategoryFunctions implements Function<Object, CategoryListItem> {
    /**
     * A loaded row as the item the search filters: the same item, so a category selected in a filtered list
     * stays selected in the full one.
     */
    public static final CategoryFunctions MAPPER = new CategoryFunctions();

    @Override
    public CategoryListItem apply(Object item) {
        return (CategoryListItem) item;
    }
}
