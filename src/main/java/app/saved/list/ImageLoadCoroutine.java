/*
 * A coroutine body, launched on the IO dispatcher by SavedArticleHtmlImageGetter, that loads a
 * cached image for a URL, scales it to fit the screen width and installs it into the placeholder
 * that was already handed to the TextView. It then signals through the getter's imageLoadSubject
 * so the text can be refreshed.
 */
package app.saved.list;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import kotlin.math.MathKt;
import feature.view.widgets.UiUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.dradedex.mrga.feature.savedarticles.SavedArticleHtmlImageGetter$getDrawable$1", f = "SavedArticleHtmlImageGetter.kt", l = {}, m = "invokeSuspend")
/* compiled from: SavedArticleHtmlImageGetter.kt */
public final class ImageLoadCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SavedArticleHtmlImageGetter.ImagePlaceholderDrawable placeholder;
    public Object scope;
    public final SavedArticleHtmlImageGetter imageGetter;
    public final String url;

    public ImageLoadCoroutine(String str, SavedArticleHtmlImageGetter savedArticleHtmlImageGetter, SavedArticleHtmlImageGetter.ImagePlaceholderDrawable imagePlaceholderDrawable, Continuation<? super ImageLoadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.url = str;
        this.imageGetter = savedArticleHtmlImageGetter;
        this.placeholder = imagePlaceholderDrawable;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each run gets a fresh instance with the same URL, getter and placeholder, and the
        // launching scope is stored in it.
        ImageLoadCoroutine imageLoadCoroutine = new ImageLoadCoroutine(this.url, this.imageGetter, this.placeholder, (Continuation) continuation);
        imageLoadCoroutine.scope = obj;
        return (Continuation<Unit>) (Continuation) imageLoadCoroutine;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ImageLoadCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        UiUtils.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        try {
            // Cached images are stored under the hex digest of their URL
            String urlHash = okio.ByteString.encodeUtf8(this.url).md5().hex();
            // Files live under imageDirPath as the hex name plus .jpg. A missing or unreadable
            // file makes decodeFile return null, and the width access below then throws.
            Bitmap decodeFile = BitmapFactory.decodeFile(this.imageGetter.imageDirPath + urlHash + ".jpg");
            float f = 1.0f;
            // Only wider images shrink. For example, with a 2160-pixel bitmap on a 1080-pixel
            // screen f is 0.5, so the bounds become half the drawable's intrinsic size. Narrower
            // images keep f at 1.
            if (decodeFile.getWidth() > this.imageGetter.screenWidth) {
                f = ((float) this.imageGetter.screenWidth) / ((float) decodeFile.getWidth());
            }
            BitmapDrawable bitmapDrawable = new BitmapDrawable(this.imageGetter.resources, decodeFile);
            int roundToInt = MathKt.roundToInt(((float) bitmapDrawable.getIntrinsicWidth()) * f);
            int roundToInt2 = MathKt.roundToInt(((float) bitmapDrawable.getIntrinsicHeight()) * f);
            bitmapDrawable.setBounds(0, 0, roundToInt, roundToInt2);
            // The placeholder gets its drawable and its bounds before the signal, so a relayout
            // sees the final size.
            this.placeholder.drawable = bitmapDrawable;
            this.placeholder.setBounds(0, 0, roundToInt, roundToInt2);
            this.imageGetter.imageLoadSubject.accept(this.imageGetter.textView);
        } catch (Throwable th) {
            UiUtils.createFailure(th);
        }
        return Unit.INSTANCE;
    }
}
