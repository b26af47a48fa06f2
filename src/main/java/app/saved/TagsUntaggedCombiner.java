package app.saved;

import java.util.List;

import af.c_2;

import k3.f_2;

import xf.k_2;

/**
 * Joins the list of tags and the list of untagged entries into one list.
 */
public final class TagsUntaggedCombiner implements c_2 {

    public final static TagsUntaggedCombiner INSTANCE = new TagsUntaggedCombiner();

    @Override
    public final Object a(Object tags, Object untagged) {
        List tagsResult = (List) tags;
        List untaggedArticles = (List) untagged;
        f_2.e(tagsResult, "tags");
        f_2.e(untaggedArticles, "untagged");
        return k_2.N(tagsResult, untaggedArticles);
    }
}
