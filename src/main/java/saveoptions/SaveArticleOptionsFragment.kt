package saveoptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.sheet.BottomSheetFragment
import com.dradedex.plenary.R

/**
 * The sheet that asks how to save an article that has media: its text and images only, or with its media too.
 * Its arguments are the article's "position" in the list (-1 for the selected articles) and whether the save
 * is "forced"; the choice goes to the parent fragment, which is a [Listener].
 */
class SaveArticleOptionsFragment : BottomSheetFragment() {

    /** Receives the choice of the sheet. Implement either method: each defaults to the other. */
    interface Listener {
        fun onSaveOptionSelected(position: Int, forced: Boolean, option: SaveMode): Unit =
            onSaveOptionChanged(position, forced, option)

        fun onSaveOptionChanged(articleId: Int, saveArticle: Boolean, option: SaveMode): Unit =
            onSaveOptionSelected(articleId, saveArticle, option)
    }

    /** The listener given to [newInstance]; the parent fragment takes its place after a re-creation. */
    private var listener: Listener? = null

    companion object {
        /** A sheet for saving the article [articleId] ([title], of the feed [feedId]); the choice goes to [listener]. */
        @JvmStatic
        fun newInstance(listener: Listener, articleId: Int, title: String?, feedId: Long): SaveArticleOptionsFragment =
            SaveArticleOptionsFragment().apply {
                this.listener = listener
                arguments = Bundle().apply {
                    putInt("articleId", articleId)
                    putString("title", title)
                    putLong("feedId", feedId)
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_save_article_options, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.tvSaveArticle).setOnClickListener { choose(SaveMode.Save) }
        view.findViewById<View>(R.id.tvSaveWithMedia).setOnClickListener { choose(SaveMode.SaveWithMedia) }
    }

    private fun choose(option: SaveMode) {
        val args = arguments ?: Bundle()
        if (args.containsKey("articleId")) {
            // Opened for one article by its id: save it with the chosen option.
            (listener ?: parentFragment as? Listener)?.onSaveOptionChanged(args.getInt("articleId"), true, option)
            dismiss()
            return
        }
        (parentFragment as? Listener)?.onSaveOptionSelected(args.getInt("position", -1), args.getBoolean("forced"), option)
        dismiss()
    }
}
