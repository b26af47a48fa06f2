/*
 * Base bottom sheet dialog that turns off shape animations, can open fully expanded, and clears
 * its Rx subscriptions when its view is destroyed.
 */
package app.ui.sheet

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import feature.feedlist.FeedListDialogFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable

open class BottomSheetFragment : BottomSheetDialogFragment() {
    @JvmField
    val disposables = CompositeDisposable()
    val draggable: Boolean = true

    /**
     * The suppression covers disableShapeAnimations.
     */
    @SuppressLint("RestrictedApi")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            behavior.disableShapeAnimations()
        }
    }

    /**
     * Only FeedListDialogFragment opens expanded, unless a subclass overrides this.
     */
    open fun isExpandable(): Boolean {
        return this is FeedListDialogFragment
    }

    override fun onDestroyView() {
        // Clears subscriptions before the superclass tears down the view.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog as BottomSheetDialog

        // Runs in onStart, after the dialog exists. skipCollapsed makes a drag down from expanded
        // hide the sheet instead of stopping at the collapsed height.
        if (isExpandable()) {
            dialog.behavior.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
            }
        }
        dialog.behavior.isDraggable = draggable
    }

    /** The sheet's subscriptions, cleared with its view (the getter form, for the Java sheets that call it). */
    fun getDisposables(): CompositeDisposable = disposables
}
