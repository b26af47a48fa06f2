/*
 * Runs one of two steps for a saved article, picked by kind. Kind 0 loads the article's stored
 * text file and blocks until it is read. Any other value pairs the article with the loaded string
 * into the Pair that ArticleTextMapper's saved-article branch takes.
 */
package app.tts;

import app.ui.ViewUtilsKt;

import entity.SavedArticle;

import functions.Function;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class SavedArticleMapper implements Function {
    public final int kind;
    public final SavedArticle savedArticle;

    public SavedArticleMapper(SavedArticle savedArticle, int i) {
        this.kind = i;
        this.savedArticle = savedArticle;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                SavedArticle savedArticle = this.savedArticle;
                SavedArticle savedArticle2 = (SavedArticle) obj;
                Intrinsics.checkNotNullParameter(savedArticle, "$savedArticle");
                Intrinsics.checkNotNullParameter(savedArticle2, "it");
                String str = savedArticle.readableDataFilePath;
                // The path comes from the captured article, not the incoming one, which is only
                // null-checked; readableDataFilePath wins when it is non-empty, so a null or empty
                // value falls back to htmlDataFilePath.
                return ViewUtilsKt.loadFileAsync((str != null && str.length() != 0 ? 0 : 1) == 0 ? savedArticle.readableDataFilePath : savedArticle.htmlDataFilePath).blockingGet();
            default:
                SavedArticle savedArticle3 = this.savedArticle;
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(savedArticle3, "$savedArticle");
                Intrinsics.checkNotNullParameter(str2, "it");
                return new Pair(savedArticle3, str2);
        }
    }
}
