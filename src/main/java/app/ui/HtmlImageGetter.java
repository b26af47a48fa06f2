/*
 * Supplies images to HTML rendered into a TextView without blocking. getDrawable returns an empty
 * placeholder at once and launches a coroutine on the IO dispatcher. That coroutine loads the
 * bitmap through Glide, scales it to fit the screen width minus a margin, and installs it inside
 * the placeholder. After each successful load the TextView is pushed into a relay, and the relay's
 * subscription is held by the CompositeDisposable passed to the constructor.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.FutureTarget;

import java.util.concurrent.TimeUnit;

import app.articles.ErrorLoggingConsumer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import feature.view.widgets.UiUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import com.jakewharton.rxrelay3.BehaviorRelay;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class HtmlImageGetter implements Html.ImageGetter {
    public final Resources resources;
    public final TextView textView;
    public final RequestManager requestManager;
    public final CoroutineScope coroutineScope;
    public final DisplayMetrics displayMetrics;
    public final int screenWidth;
    public final BehaviorRelay<TextView> resizeTrigger;

    public HtmlImageGetter(CompositeDisposable disposables, Resources resources, TextView textView, RequestManager requestManager, CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(disposables, "disposables");
        this.resources = resources;
        this.textView = textView;
        this.requestManager = requestManager;
        this.coroutineScope = scope;
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        Intrinsics.checkNotNullExpressionValue(displayMetrics, "getSystem().displayMetrics");
        this.displayMetrics = displayMetrics;
        this.screenWidth = this.displayMetrics.widthPixels;
        this.resizeTrigger = BehaviorRelay.create();
        // debounce(1000 ms) keeps only the last TextView of a burst whose items arrive less than a
        // second apart, and observeOn moves that emission to the main thread. Example: loads
        // finishing at 0, 300 and 700 ms give one emission at about 1700 ms.
        Disposable subscription = this.resizeTrigger.debounce(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
        Intrinsics.checkParameterIsNotNull(disposables, "$receiver");
        disposables.add(subscription);
    }

    @Override
    public Drawable getDrawable(String source) {
        // Created before the coroutine starts so the same object can be returned now and filled in
        // later. Until then it has no inner drawable and draws nothing.
        final PlaceholderDrawable placeholder = new PlaceholderDrawable(HtmlImageGetter.this.resources, null);
            
        @DebugMetadata(c = "com.dradedex.mrga.feature.util.HtmlImageGetter$getDrawable$1", f = "HtmlImageGetter.kt", l = {}, m = "invokeSuspend")
        final class LoadImage extends SuspendLambda implements Function2<Object, Object, Object> {

            public Object scope;

            LoadImage(String url,
                      PlaceholderDrawable target,
                      Continuation<? super LoadImage> completion
            ) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object p1, Continuation<?> p2) {
                LoadImage lambda = new LoadImage(source, placeholder, (Continuation) p2);
                lambda.scope = p1;
                return (Continuation) lambda;
            }

            @Override
            public Object invoke(Object first, Object second) {
                return ((LoadImage) (Object) this.create(first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                UiUtils.throwOnFailure(result);
                CoroutineScope launchScope = (CoroutineScope) scope;

                try {
                    // submit().get() blocks the running thread until Glide has the bitmap, which
                    // is why the work is launched on Dispatchers.IO. A failed load throws here and
                    // is caught below.
                    Bitmap bitmap = (Bitmap) ((FutureTarget) requestManager.asBitmap()
                            .load(source)
                            .submit())
                            .get();
                    // The maximum width is the screen width minus 16 density-independent pixels.
                    // Narrower images keep factor 1, so they are never enlarged. Example: 1080 px
                    // at density 3 gives 1032, and a 2064 px wide bitmap gets scaleFactor 0.5.
                    float maxWidth = HtmlImageGetter.this.screenWidth - HtmlImageGetter.this.displayMetrics.density * 16;
                    float scaleFactor = (float) 1;
                    if (bitmap.getWidth() > maxWidth) scaleFactor = maxWidth / bitmap.getWidth();
                    BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
                    // The intrinsic size that BitmapDrawable derives from the bitmap and the
                    // resources' density is scaled by the same factor. At matching density, a
                    // 2064×1000 bitmap ends as 1032×500.
                    int scaledWidth = MathKt.roundToInt(drawable.getIntrinsicWidth() * scaleFactor);
                    int scaledHeight = MathKt.roundToInt(drawable.getIntrinsicHeight() * scaleFactor);
                    drawable.setBounds(0, 0, scaledWidth, scaledHeight);

                    Intrinsics.checkNotNullParameter(drawable, "drawable");
                    placeholder.drawable = drawable;
                    placeholder.setGravity(17);
                    placeholder.setBounds(0, 0, (int) maxWidth, scaledHeight);
                    HtmlImageGetter.this.resizeTrigger.accept(textView);
                } catch (Throwable t) {
                    // Any failure in loading or scaling is logged and leaves the placeholder
                    // empty, so the text still shows without that image.
                    UiUtils.logError(t);
                }

                return Unit.INSTANCE;
            }
        }

        // launch returns at once and the load runs within coroutineScope, so the placeholder is
        // returned before any image arrives.
        BuildersKt.launch(HtmlImageGetter.this.coroutineScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadImage(source, placeholder, null));
        return placeholder;
    }

    // Stands in for the image until it has been loaded, then draws the loaded drawable.
    public static final class PlaceholderDrawable extends BitmapDrawable {
        public Drawable drawable;

        public PlaceholderDrawable(Resources res, Bitmap bitmap) {
            super(res, (Bitmap) null);
            Intrinsics.checkNotNullParameter(res, "res");
        }

        @Override
        public void draw(Canvas canvas) {
            Intrinsics.checkNotNullParameter(canvas, "canvas");
            Drawable current = this.drawable;
            if (current != null) {
                current.draw(canvas);
            }

        }
    }
}
