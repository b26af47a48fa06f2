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
import app.util.AppUtils;
import app.widget.configuration.Extensions;
import feature.preview.support.ErrorOrTextConsumer;
import kotlin.jvm.internal.Intrinsics;
import app.logging.Logs;
import kotlinx.coroutines.Dispatchers;

public final class SavedArticleHtmlImageGetter implements Html.ImageGetter {

    public static final class ImagePlaceholderDrawable extends BitmapDrawable {
        public Drawable drawable;

        public ImagePlaceholderDrawable(Resources res, Bitmap bitmap) {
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
    public final s9.b_2<TextView> imageLoadSubject;
    public final int screenWidth;
    public final Resources resources;
    public final TextView textView;

    public SavedArticleHtmlImageGetter(BaseActivity activity, Resources resources, TextView textView2) {
        this.activity = activity;
        this.resources = resources;
        this.textView = textView2;
        this.imageDirPath = textView2.getContext().getFilesDir().getAbsolutePath() + "/images/";
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        Intrinsics.checkNotNullExpressionValue(displayMetrics, "getSystem().displayMetrics");
        this.screenWidth = displayMetrics.widthPixels;
        s9.b_2<TextView> mutableValue = new s9.b_2<>();
        this.imageLoadSubject = mutableValue;
        io.reactivex.rxjava3.kotlin.DisposableKt.plusAssign(activity.disposables, mutableValue.k(1000L, TimeUnit.MILLISECONDS).t(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).x(ErrorOrTextConsumer.TEXT_RESETTER, io.reactivex.rxjava3.internal.functions.Functions.e, io.reactivex.rxjava3.internal.functions.Functions.c, io.reactivex.rxjava3.internal.functions.Functions.d));
    }

    public Drawable getDrawable(String s) {
        if (s == null) {
            return null;
        }
        Logs.log(Intrinsics.stringPlus("Url while getting ", s));
        ImagePlaceholderDrawable drawable = new ImagePlaceholderDrawable(this.resources, (Bitmap) null);
        Extensions.launch(AppUtils.getLifecycleScope(this.activity), Dispatchers.b, 0, new ImageLoadCoroutine(s, this, drawable, null), 2, (Object) null);
        return drawable;
    }
}
