/*
 * A two-argument suspend lambda whose body passes its resume result to UiUtils.throwOnFailure and
 * then throws InvalidApkException with a fixed message, so it never returns a value. create builds
 * a fresh instance around the given continuation. invoke creates one and runs invokeSuspend with
 * Unit, so every invocation ends in an exception.
 */
package app.ui;

import feature.view.widgets.UiUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.dradedex.mrga.feature.util.KeyHelperKt$getCurrentKey$2$1", f = "KeyHelper.kt", l = {}, m = "invokeSuspend")
public final class ApkValidationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public ApkValidationCoroutine(Continuation continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object p1, Continuation<?> continuation) {
        return (Continuation) new ApkValidationCoroutine(continuation);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        return ((ApkValidationCoroutine) (Object) create(o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        UiUtils.throwOnFailure(p1);
        throw new InvalidApkException("This is an invalid APK. Please install valid APK from the Play Store.");
    }
}
