/*
 * A coroutine body that saves one image URL as a JPEG file in the downloader's images directory.
 * create and invoke each build a fresh instance with the same URL, downloader and parent scope and
 * store the receiver scope on it; invokeSuspend then does all the work with no suspension point.
 * It skips URLs whose file already exists or that ensureFile rejects. Otherwise it loads the
 * bitmap through Glide, blocks for it, re-encodes it as JPEG and writes the bytes with Okio. An
 * Exception anywhere, including the cancellation thrown by ensureActive, ends the body quietly
 * with Unit.
 */
package app.addurl;

import android.graphics.Bitmap;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestFutureTarget;
import kotlin.jvm.internal.Intrinsics;
import okio.BufferedSink;
import okio.ByteString;
import okio.RealBufferedSink;
import okio.Okio;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.io.ByteArrayOutputStream;
import java.io.File;

@DebugMetadata(c = "com.dradedex.mrga.feature.downloader.Downloader$downloadImages$1$1", f = "Downloader.kt", l = {}, m = "invokeSuspend")
public final class DownloadImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // scope the lambda is invoked on
    public Object receiverScope;
    public final String imageUrl;
    public final Downloader downloader;
    public final CoroutineScope parentScope;

    public DownloadImageCoroutine(String imageUrl, Downloader downloader, CoroutineScope parentScope, Continuation<? super DownloadImageCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.imageUrl = imageUrl;
        this.downloader = downloader;
        this.parentScope = parentScope;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        DownloadImageCoroutine coroutine = new DownloadImageCoroutine(this.imageUrl, this.downloader, this.parentScope, (Continuation) continuation);
        coroutine.receiverScope = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation completion = (Continuation) continuation;
        DownloadImageCoroutine coroutine = new DownloadImageCoroutine(this.imageUrl, this.downloader, this.parentScope, completion);
        coroutine.receiverScope = coroutineScope;
        // Runs the fresh instance directly on the calling thread.
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result carries a failure, before any file work starts.
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.receiverScope;
        FutureTarget<Bitmap> target;
        ByteArrayOutputStream byteArrayOutputStream;
        BufferedSink sink;
        try {
            String url = this.imageUrl;
            // the cached file is named after the MD5 hex of the image URL
            String fileName = ByteString.Companion.encodeUtf8(url).md5().hex();
            // The directory string is joined to the name with no separator added, so getImagesDir
            // must end with one for the file to land inside it.
            File file = new File(this.downloader.getImagesDir() + fileName + ".jpg");
            if (file.exists()) {
                return Unit.INSTANCE;
            }
            Downloader owner = this.downloader;
            String absolutePath = file.getAbsolutePath();
            Intrinsics.checkNotNull(absolutePath, "imageFile.absolutePath");
            // ensureFile gets the absolute path, the number 5 and the receiver scope. A false
            // result abandons this image.
            if (!owner.ensureFile(absolutePath, 5, scope)) {
                return Unit.INSTANCE;
            }
            // Checked here before the fetch and again before the file is opened, so cancelling the
            // parent scope stops the work at either point. The resulting exception is swallowed by
            // the catch below.
            CoroutineScopeKt.ensureActive(this.parentScope);
            target = this.downloader.getGlide().asBitmap().load(this.imageUrl).submit();
            // get() blocks this thread until Glide delivers the bitmap or throws.
            Bitmap bitmap = (Bitmap) ((RequestFutureTarget) target).get();
            byteArrayOutputStream = new ByteArrayOutputStream();
            // Re-encoding at quality 100 makes the saved file JPEG whatever the source format was.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            CoroutineScopeKt.ensureActive(this.parentScope);
            // Append is false, so any bytes already in the file are replaced.
            sink = Okio.buffer(Okio.sink(file, false));
        } catch (Exception ignored) {
            return Unit.INSTANCE;
        }
        try {
            // If the write throws, closeFinally closes the sink and the error is rethrown. An
            // Exception is then caught and the body returns Unit.
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            Intrinsics.checkNotNull(byteArray, "bos.toByteArray()");
            ((RealBufferedSink) sink).write(byteArray);
        } catch (Throwable writeError) {
            try {
                CloseableKt.closeFinally(sink, writeError);
                throw writeError;
            } catch (Exception ignored) {
                return Unit.INSTANCE;
            }
        }
        try {
            CloseableKt.closeFinally(sink, null);
            // Glide's target is cleared only on this path, after the bytes have been written and
            // the sink closed.
            this.downloader.getGlide().clear(target);
            byteArrayOutputStream.flush();
        } catch (Exception ignored) {
        }
        return Unit.INSTANCE;
    }

}
