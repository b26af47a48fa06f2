package app.preview;

public interface FragmentInjector {
    void inject(ArticlePreviewFragment articlePreviewFragment);
}
