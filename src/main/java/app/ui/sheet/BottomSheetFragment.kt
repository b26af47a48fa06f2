package app.ui.sheet

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import feature.feedlist.FeedListDialogFragment
import ye.b_2

open class BottomSheetFragment : BottomSheetDialogFragment() {
    val disposables = b_2(0)
    val draggable: Boolean = true

    @SuppressLint("RestrictedApi")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(context, theme).apply {
            behavior.w = null
        }
    }

    open fun isExpandable(): Boolean {
        return this is FeedListDialogFragment
    }

    override fun onDestroyView() {
        disposables.c()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog as BottomSheetDialog

        if (isExpandable()) {
            dialog.behavior.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                E = true
            }
        }
        dialog.behavior.C(draggable)
    }
}
