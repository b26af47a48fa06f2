package savedarticle;

import app.saved.list.SavedArticlesFragment;

/** Injects the list of saved articles of a tag. */
public interface SavedArticleFragmentInjector {
    void inject(SavedArticlesFragment fragment);
}
