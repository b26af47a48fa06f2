package app.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.assistant.ConsumerDispatcher
import app.ui.sheet.BottomSheetFragment
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import java.util.concurrent.TimeUnit

/**
 * A bottom sheet that offers a list of options and reports the one picked: the caller listens for a
 * fragment result under its request key, with the picked option's position under [KEY_POSITION].
 */
class SelectionSheet : BottomSheetFragment() {

    /** The options' rows; a tap on a row is passed on as its position in [positionClicks]. */
    class SelectionAdapter(
        @JvmField val options: List<CharSequence>,
        @JvmField val disposables: CompositeDisposable,
    ) : RecyclerView.Adapter<SelectionAdapter.SelectionViewHolder>() {

        @JvmField
        val positionClicks: PublishRelay<Int> = PublishRelay.create()

        inner class SelectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            @JvmField
            val text: TextView = view.findViewById(android.R.id.text1)

            init {
                // taps are throttled so that a double tap picks once
                disposables += view.clicks()
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribe(ConsumerDispatcher(this@SelectionAdapter, this))
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectionViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_1, parent, false)
            return SelectionViewHolder(view)
        }

        override fun onBindViewHolder(holder: SelectionViewHolder, position: Int) {
            holder.text.text = options[position]
        }

        override fun getItemCount(): Int = options.size
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val context = requireContext()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val title = args.getCharSequence(ARG_TITLE)
        if (!title.isNullOrEmpty()) {
            val padding = (16 * resources.displayMetrics.density).toInt()
            root.addView(TextView(context).apply {
                text = title
                setPadding(padding, padding, padding, padding / 2)
                setTextAppearance(android.R.style.TextAppearance_Material_Subhead)
            })
        }
        val options = args.getCharSequenceArray(ARG_OPTIONS)?.toList() ?: emptyList()
        val adapter = SelectionAdapter(options, disposables)
        disposables += adapter.positionClicks.subscribe { position ->
            if (position != RecyclerView.NO_POSITION) {
                parentFragmentManager.setFragmentResult(
                    args.getString(ARG_REQUEST_KEY, DEFAULT_REQUEST_KEY),
                    bundleOf(KEY_POSITION to position),
                )
                dismiss()
            }
        }
        root.addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        })
        return root
    }

    companion object {
        const val KEY_POSITION = "position"
        const val DEFAULT_REQUEST_KEY = "selection"
        private const val ARG_TITLE = "title"
        private const val ARG_OPTIONS = "options"
        private const val ARG_REQUEST_KEY = "request_key"

        @JvmStatic
        fun newInstance(title: CharSequence?, options: Array<CharSequence>, requestKey: String = DEFAULT_REQUEST_KEY) =
            SelectionSheet().apply {
                arguments = bundleOf(ARG_TITLE to title, ARG_OPTIONS to options, ARG_REQUEST_KEY to requestKey)
            }
    }
}
