package app.saved;

import java.util.List;

import io.reactivex.rxjava3.functions.BiFunction;

import kotlin.jvm.internal.Intrinsics;

import xf.k_2;

/**
 * Joins the list of tags and the list of untagged entries into one list.
 */
public final class TagsUntaggedCombiner implements BiFunction {

    public final static TagsUntaggedCombiner INSTANCE = new TagsUntaggedCombiner();

    @Override
    public final Object a(Object tags, Object untagged) {
        List tagsResult = (List) tags;
        List untaggedArticles = (List) untagged;
        Intrinsics.checkNotNullParameter(tagsResult, "tags");
        Intrinsics.checkNotNullParameter(untaggedArticles, "untagged");
        return k_2.N(tagsResult, untaggedArticles);
    }
}
