/*
 * Concatenates two lists that arrive together into one list, with the tags first.
 */
package app.saved;

import java.util.List;

import io.reactivex.rxjava3.functions.BiFunction;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

/**
 * Joins the list of tags and the list of untagged entries into one list.
 */
public final class TagsUntaggedCombiner implements BiFunction {

    /**
     * Stateless, so one shared instance serves every call.
     */
    public final static TagsUntaggedCombiner INSTANCE = new TagsUntaggedCombiner();

    @Override
    public final Object apply(Object tags, Object untagged) {
        List tagsResult = (List) tags;
        List untaggedArticles = (List) untagged;
        Intrinsics.checkNotNullParameter(tagsResult, "tags");
        Intrinsics.checkNotNullParameter(untaggedArticles, "untagged");
        // A null list throws at the checks above. plus returns a new list, so [a, b] and [c] give
        // [a, b, c].
        return CollectionsKt.plus((java.util.Collection) tagsResult, (Iterable) untaggedArticles);
    }
}
