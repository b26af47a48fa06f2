package app.addurl;

import android.graphics.Bitmap;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import gd.ImageUrlParser;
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
public final class DownloadImageCoroutine extends SuspendLambda implements Function2 {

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
        return coroutine.invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.r(result);
        CoroutineScope scope = (CoroutineScope) this.receiverScope;
        FutureTarget<Bitmap> target;
        ByteArrayOutputStream byteArrayOutputStream;
        BufferedSink sink;
        try {
            String url = this.imageUrl;
            // the cached file is named after the MD5 hex of the image URL
            String fileName = ByteString.n.c(url).h().e();
            File file = new File((String) this.downloader.imagesDir.getValue() + fileName + ".jpg");
            if (file.exists()) {
                return Unit.a;
            }
            Downloader owner = this.downloader;
            String absolutePath = file.getAbsolutePath();
            Intrinsics.checkNotNull(absolutePath, "imageFile.absolutePath");
            if (!Downloader.ensureFile(owner, absolutePath, 5, scope)) {
                return Unit.a;
            }
            ImageUrlParser.f(this.parentScope);
            target = this.downloader.glide.i().O(this.imageUrl).R();
            Bitmap bitmap = (Bitmap) ((RequestFutureTarget) target).get();
            byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            ImageUrlParser.f(this.parentScope);
            sink = Okio.buffer(Okio.sink(file, false, 1, null));
        } catch (Exception ignored) {
            return Unit.a;
        }
        try {
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            Intrinsics.checkNotNull(byteArray, "bos.toByteArray()");
            ((RealBufferedSink) sink).write(byteArray);
        } catch (Throwable writeError) {
            try {
                CloseableKt.g(sink, writeError);
                throw writeError;
            } catch (Exception ignored) {
                return Unit.a;
            }
        }
        try {
            CloseableKt.g(sink, null);
            this.downloader.glide.n(target);
            byteArrayOutputStream.flush();
        } catch (Exception ignored) {
        }
        return Unit.a;
    }

}
