package app.ui

import android.app.Activity

/** The tamper check of [Activity.finishIfInvalidKeyStore], in the form the screens call it with the screen as argument. */
fun finishIfInvalidKeyStore(activity: Activity) = activity.finishIfInvalidKeyStore()
