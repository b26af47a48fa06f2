package feature.webview.hooks;

import com.dradedex.mrga.feature.downloader.DownloaderService;
import com.dradedex.mrga.feature.webview.CustomTabActionReceiver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.addurl.DownloadInput;
import app.addurl.Downloader;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The custom tab's "save" action (J21): an article already saved is removed from saved; any other is
 * downloaded for offline reading by the download service.
 */
public final class SaveLinkCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /** Whether the link was saved when the action was tapped. */
    public final Boolean alreadySaved;
    public final CustomTabActionReceiver receiver;
    public final String link;
    private int label;

    public SaveLinkCoroutine(Boolean alreadySaved, CustomTabActionReceiver receiver, String link,
                             Continuation<? super SaveLinkCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.alreadySaved = alreadySaved;
        this.receiver = receiver;
        this.link = link;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SaveLinkCoroutine(alreadySaved, receiver, link, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((SaveLinkCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                Downloader downloader = receiver.helper;
                if (Boolean.TRUE.equals(alreadySaved)) {
                    label = 1;
                    if (downloader.removeFromDownload(Collections.singletonList(link), this) == suspended) {
                        return suspended;
                    }
                } else {
                    List<DownloadInput> inputs = new ArrayList<>();
                    inputs.add(new DownloadInput(link, null, null));
                    DownloaderService.start(downloader.getContext(), inputs);
                }
                return Unit.INSTANCE;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
