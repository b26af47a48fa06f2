@file:JvmName("PendingIntentFlags")

package ui

/** The sync service's name for [app.ui.pendingIntentImmutableFlags]. */
val pendingIntentImmutableFlags: Int
    get() = app.ui.pendingIntentImmutableFlags

/** The sync alarm's name for [app.ui.pendingIntentMutableFlags]. */
val pendingIntentMutableFlags: Int
    get() = app.ui.pendingIntentMutableFlags
