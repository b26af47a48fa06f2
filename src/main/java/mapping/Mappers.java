package mapping;

import java.util.ArrayList;
import java.util.List;

import entity.SavedArticle;
import io.reactivex.rxjava3.functions.Function;

/** The saved-article list's mapping of a database page to the list it shows. */
public enum Mappers implements Function<List<SavedArticle>, List<SavedArticle>> {
    /** The page as a list of its own (the shown list never changes under the adapter). */
    LIST;

    @Override
    public List<SavedArticle> apply(List<SavedArticle> articles) {
        return new ArrayList<>(articles);
    }
}
