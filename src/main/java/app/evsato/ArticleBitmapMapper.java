/*
 * Pairs an article with its image load result. Kind 0 casts the emitted value to Bitmap; any other
 * kind ignores its input and pairs the article with a plain Object, so the consumer shows no
 * image.
 */
package app.evsato;

import android.graphics.Bitmap;

import entity.ArticleUpdateEntity;
import io.reactivex.rxjava3.functions.Function;
import kotlin.Pair;

public final class ArticleBitmapMapper implements Function {
    public final int kind;
    public final ArticleUpdateEntity article;

    public ArticleBitmapMapper(ArticleUpdateEntity article, int kind) {
        this.kind = kind;
        this.article = article;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                ArticleUpdateEntity article = this.article;
                // A value that is not a Bitmap throws here; in the image pipeline that error
                // reaches the onErrorReturn branch, which uses the other kind.
                Bitmap bitmap = (Bitmap) obj;
                return new Pair(article, bitmap);
            }
            default: {
                ArticleUpdateEntity article = this.article;
                // loading failed: a placeholder that is not a Bitmap
                return new Pair(article, new Object());
            }
        }
    }
}
