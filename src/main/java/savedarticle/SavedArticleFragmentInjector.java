package savedarticle;

import app.saved.list.SavedArticlesFragment;

/** Injects the list of saved articles of a tag. */
public interface SavedArticleFragmentInjector extends app.saved.list.FragmentInjector {
    void inject(SavedArticlesFragment fragment);
}
