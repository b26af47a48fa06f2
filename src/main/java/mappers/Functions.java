package mappers;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps the article list's stored font-size setting ("article_view_font_size", a number kept as text, "1" by
 * default) to the text scale the list's rows use, as {@code ArticleHelpers.createArticleSettings} reads it.
 */
public final class Functions implements Function<String, Double> {
    public static final Functions INSTANCE = new Functions();

    private Functions() {
    }

    @Override
    public Double apply(String fontSize) {
        return Double.parseDouble(fontSize);
    }
}
