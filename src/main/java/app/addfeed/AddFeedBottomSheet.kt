package app.addfeed

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.dradedex.mrga.feature.newfeed.opml.OpmlImportActivity
import com.dradedex.mrga.feature.searchfeeds.SearchFeedsActivity
import com.dradedex.plenary.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The ways to add feeds, offered by the add button of Manage subscriptions: search for feeds, or import an OPML file. */
class AddFeedBottomSheet : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        val sheet = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        fun option(text: Int, intent: () -> Intent) {
            sheet.addView(TextView(context).apply {
                setText(text)
                setPadding(padding, padding, padding, padding)
                setOnClickListener {
                    startActivity(intent())
                    dismiss()
                }
            })
        }
        option(R.string.add_feed_search) { Intent(context, SearchFeedsActivity::class.java) }
        option(R.string.add_feed_import_opml) { OpmlImportActivity.createIntent(context) }
        return sheet
    }
}
