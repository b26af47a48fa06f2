/*
 * Supplies drawables for images embedded in HTML shown in a TextView. Each request immediately
 * returns an empty placeholder and launches ImageLoadCoroutine on the activity's lifecycle scope
 * to fill it from cached files. Finished loads are pushed into imageLoadSubject, which is
 * debounced and delivered on the main thread to ErrorOrTextConsumer.TEXT_RESETTER.
 */
package app.saved.list;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.DisplayMetrics;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import app.ui.sheet.BaseActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import feature.preview.support.ErrorOrTextConsumer;
import kotlin.jvm.internal.Intrinsics;
import app.logging.Logs;
import kotlinx.coroutines.Dispatchers;

public final class SavedArticleHtmlImageGetter implements Html.ImageGetter {

    /**
     * This is the drawable given to Html before its image exists. It draws whatever drawable is
     * later assigned, and nothing while that is null.
     */
    public static final class ImagePlaceholderDrawable extends BitmapDrawable {
        public Drawable drawable;

        public ImagePlaceholderDrawable(Resources res, Bitmap bitmap) {
            // The bitmap argument is not used, and the base always gets null.
            super(res, (Bitmap) null);
            Intrinsics.checkNotNullParameter(res, "res");
        }

        public void draw(Canvas canvas) {
            Drawable current = this.drawable;
            if (current != null) {
                current.draw(canvas);
            }
        }
    }

    public final BaseActivity activity;
    public final String imageDirPath;
    public final com.jakewharton.rxrelay3.PublishRelay<TextView> imageLoadSubject;
    public final int screenWidth;
    public final Resources resources;
    public final TextView textView;

    public SavedArticleHtmlImageGetter(BaseActivity activity, Resources resources, TextView textView2) {
        this.activity = activity;
        this.resources = resources;
        this.textView = textView2;
        // Cached image files are read from an images folder under the app's internal files
        // directory.
        this.imageDirPath = textView2.getContext().getFilesDir().getAbsolutePath() + "/images/";
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        Intrinsics.checkNotNullExpressionValue(displayMetrics, "getSystem().displayMetrics");
        // The width comes from the system display metrics and caps image width in
        // ImageLoadCoroutine.
        this.screenWidth = displayMetrics.widthPixels;
        com.jakewharton.rxrelay3.PublishRelay<TextView> mutableValue = com.jakewharton.rxrelay3.PublishRelay.create();
        this.imageLoadSubject = mutableValue;
        // With the one-second debounce, a burst of loads yields one delivery. Five images
        // finishing 200 ms apart produce a single emission one second after the last. The
        // subscription is added to activity.disposables.
        io.reactivex.rxjava3.kotlin.DisposableKt.plusAssign(activity.disposables, mutableValue.debounce(1000L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(ErrorOrTextConsumer.TEXT_RESETTER, io.reactivex.rxjava3.internal.functions.Functions.ERROR_CONSUMER, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION));
    }

    public Drawable getDrawable(String s) {
        // A tag with no source gets no drawable and no load.
        if (s == null) {
            return null;
        }
        Logs.log(Intrinsics.stringPlus("Url while getting ", s));
        ImagePlaceholderDrawable drawable = new ImagePlaceholderDrawable(this.resources, (Bitmap) null);
        // Using the activity's lifecycle scope ties pending loads to the activity's lifetime. File
        // decoding runs on the IO dispatcher.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ImageLoadCoroutine(s, this, drawable, null));
        return drawable;
    }
}
