package feature.preview.support;

import com.dradedex.mrga.feature.preview.ArticlePreviewActivity;

/**
 * Injects the members of an {@link ArticlePreviewActivity}.
 */
public interface ArticlePreviewActivityComponent {
    void injectArticlePreviewActivity(ArticlePreviewActivity activity);
}
