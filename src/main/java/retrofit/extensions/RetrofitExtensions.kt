package retrofit.extensions

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers

// Rethrows the exception after a dispatch, so it surfaces asynchronously in the caller's coroutine
suspend fun Exception.suspendAndThrow(): Nothing = suspendCoroutineUninterceptedOrReturn { cont ->
    Dispatchers.Default.dispatch(cont.context, Runnable {
        // Intercepting resumes on the caller's dispatcher, not on the Default thread.
        cont.intercepted().resumeWithException(this)
    })
    // Suspends now; the exception arrives only after the dispatched Runnable runs.
    COROUTINE_SUSPENDED
}
