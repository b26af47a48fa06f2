/*
 * Static guard helpers that throw IllegalArgumentException, IllegalStateException or
 * NullPointerException when a string, reference, condition, looper or thread check fails. Where
 * there is a checked value, they return it so a call can sit inside an assignment. Alongside these
 * are a few unrelated helpers: integer clamping, span replacement on a Spannable, a
 * permission-plus-app-op check and a null-safe equality test. No state is shared, so the methods
 * can be called in any order.
 */
package app.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.TextUtils;

import app.util5.ArticleHelpers;
import runtime.Intrinsics;
import tasks.TaskSource;

public class Preconditions {

    /**
     * Checks min before max, so if min exceeds max, any x below min returns min. clamp(15, 0, 10)
     * gives 10, and clamp(-3, 0, 10) gives 0.
     */
    public static int clamp(int x, int min, int max) {
        if (x < min) {
            return min;
        }
        if (x > max) {
            return max;
        }
        return x;
    }

    public static String checkNotEmpty(String reference) {
        // TextUtils.isEmpty treats both null and "" as empty.
        if (TextUtils.isEmpty(reference)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return reference;
    }

    public static String checkNotEmptyWithObject(String reference, Object errorMessage) {
        if (TextUtils.isEmpty(reference)) {
            // String.valueOf lets a null message become the text "null" instead of failing.
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
        return reference;
    }


    public static Void failArgument(String format, Throwable th, int i) {
        throw new IllegalArgumentException(format, null);
    }

    public static Void failState(String format, Throwable th, int i) {
        throw new IllegalStateException(format, null);
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }


    public static void checkArgumentWithObject(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static void checkArgumentWithMessage(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkStateWithObject(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }


    public static void checkLooper(Handler handler, String errorMessage) {
        // A thread without a looper has a null myLooper, which never matches the handler's looper,
        // so this throws there too.
        if (Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException(errorMessage);
        }
    }

    public static void checkNotMainThread(String errorMessage) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException(errorMessage);
        }
    }

    public static final boolean checkMainThread(TaskSource<?> task) {
        // Off the main thread, the task is started with an empty action and then fails with an
        // IllegalStateException naming the current thread, and false tells the caller to stop. On
        // the main thread, the task is left untouched and the result is true.
        if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            task.onStart(ArticleHelpers.createEmptyAction());
            StringBuilder sb = android.support.v4.media.c_2.a("Expected to be called on the main thread but was ");
            Thread currentThread = Thread.currentThread();
            Intrinsics.checkExpressionValueIsNotNull(currentThread, "Thread.currentThread()");
            sb.append(currentThread.getName());
            task.onError(new IllegalStateException(sb.toString()));
            return false;
        }
        return true;
    }

    public static void replaceSpan(Spannable spannable, Object span, int start, int end, int flags) {
        // Only spans of the same class with exactly the same start, end and flags are removed, so
        // repeated calls do not stack duplicates. Same-class spans over other ranges stay.
        for (Object prevSpan : spannable.getSpans(start, end, span.getClass())) {
            if (spannable.getSpanStart(prevSpan) == start && spannable.getSpanEnd(prevSpan) == end && spannable.getSpanFlags(prevSpan) == flags) {
                spannable.removeSpan(prevSpan);
            }
        }
        spannable.setSpan(span, start, end, flags);
    }

    /**
     * Returns -1 when the permission itself is denied or no package can be found for the uid. It
     * returns 0 when the permission is granted and has no app op, or when the app op allows it,
     * and -2 when the app op is refused.
     */
    public static int checkAppPermission(Context context, String permission) {
        int myPid = android.os.Process.myPid();
        int myUid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        int checkPermission = context.checkPermission(permission, myPid, myUid);
        String op = null;
        if (checkPermission == -1) {
            return -1;
        }
        int i = Build.VERSION.SDK_INT;
        if (i >= 23) {
            op = AppOpsManager.permissionToOp(permission);
        }
        if (op == null) {
            return 0;
        }
        // With no package name, the first package registered for this uid stands in for it when
        // the op is noted.
        if (packageName == null) {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
            if (packagesForUid == null || packagesForUid.length <= 0) {
                return -1;
            }
            packageName = packagesForUid[0];
        }
        return (i >= 23 ? context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName) : 1) != 0 ? -2 : 0;
    }

    public static boolean equal(Object a, Object b) {
        // Checks identity first, so equal(null, null) is true, while a null first argument with a
        // non-null second is false without calling equals.
        return a == b || (a != null && a.equals(b));
    }

}
