package com.dradedex.mrga.feature.managecategories

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.background.CategoryAdapter
import app.background.CategoryFooterAdapter
import app.background.InjectableActivity
import app.binding.ArticleBinding
import com.dradedex.mrga.store.entities.CategoryEntity
import com.dradedex.plenary.R
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import touch.DragItemCallback

/**
 * Manage categories: the user drags them into another order and saves it, or deletes one; a category
 * that feeds are still subscribed to is deleted only after a confirmation that names how many.
 */
class ManageCategoriesActivity : InjectableActivity() {
    @JvmField var preferences: SharedPreferences? = null

    @JvmField var binding: ArticleBinding? = null
    @JvmField var adapter: CategoryAdapter? = null
    @JvmField var footerAdapter: CategoryFooterAdapter? = null

    val viewModel: ManageCategoriesViewModel by viewModels()

    /** The categories as last shown, in the order shown. */
    private var shown: List<CategoryEntity> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_manage_categories, null, false)
        val binding = ArticleBinding(
            root as CoordinatorLayout,
            root.findViewById<AppBarLayout>(R.id.appBar),
            root.findViewById<MaterialButton>(R.id.btnSaveCategories),
            root.findViewById<LinearLayout>(R.id.llContent),
            root.findViewById<SpinKitView>(R.id.progressBar),
            root.findViewById<RecyclerView>(R.id.rvManageCategories),
            root.findViewById<MaterialToolbar>(R.id.toolbar),
        )
        this.binding = binding
        setContentView(root)
        val toolbar = binding.titleText as MaterialToolbar
        toolbar.setNavigationOnClickListener { close() }

        val saveButton = binding.contentText as MaterialButton
        saveButton.visibility = View.GONE
        val categoryAdapter = CategoryAdapter { saveButton.visibility = View.VISIBLE }
        adapter = categoryAdapter
        val footer = CategoryFooterAdapter(prefs, FOOTER_DISMISSED_KEY)
        footerAdapter = footer
        val list = binding.timeText as RecyclerView
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = ConcatAdapter(categoryAdapter, footer)
        ItemTouchHelper(DragItemCallback(categoryAdapter)).attachToRecyclerView(list)

        saveButton.setOnClickListener { viewModel.saveOrder(categoryAdapter.currentList) }

        disposables += viewModel.state.observeOn(AndroidSchedulers.mainThread()).subscribe { render(it) }
        disposables += categoryAdapter.events.subscribe { event ->
            if (event is CategoryAdapter.Event.ItemClick && event.position in categoryAdapter.currentList.indices) {
                viewModel.deleteCategory(event.position, categoryAdapter.currentList[event.position])
            }
        }
        disposables += viewModel.deleteConfirmationFlow.subscribe { confirmDelete(it) }
        disposables += viewModel.deletedPositionFlow.subscribe { position ->
            val remaining = categoryAdapter.currentList.toMutableList()
            if (position in remaining.indices) {
                remaining.removeAt(position)
            }
            onCategoriesChanged(remaining)
            categoryAdapter.submitList(remaining)
        }
        disposables += viewModel.savedFlow.subscribe { saved ->
            if (saved) {
                Toast.makeText(applicationContext, R.string.changes_saved, Toast.LENGTH_SHORT).show()
                close()
            }
        }
    }

    private fun render(state: ManageCategoriesViewModel.State) {
        val binding = binding ?: return
        (binding.domainText as View).visibility =
            if (state is ManageCategoriesViewModel.State.Loading) View.VISIBLE else View.GONE
        (binding.timeText as View).visibility =
            if (state is ManageCategoriesViewModel.State.Content) View.VISIBLE else View.GONE
        if (state is ManageCategoriesViewModel.State.Content) {
            onCategoriesChanged(state.categories)
            adapter?.submitList(state.categories.toList())
            footerAdapter?.notifyDataSetChanged()
            (binding.contentText as View).visibility = View.GONE
        }
    }

    private fun confirmDelete(state: ManageCategoriesViewModel.DeleteConfirmationDialogState) {
        val dialog: AlertDialog = MaterialAlertDialogBuilder(this)
            .setTitle(R.string.delete_category_confirm_title)
            .setMessage(resources.getQuantityString(R.plurals.delete_category_confirm_msg, state.subscribedFeeds,
                state.category.name, state.subscribedFeeds))
            .setPositiveButton(R.string.yes) { d, _ ->
                d.dismiss()
                viewModel.deleteWithFeeds(state.position, state.category)
            }
            .setNegativeButton(R.string.no) { d, _ -> d.dismiss() }
            .create()
        dialog.show()
    }

    /** Keeps the list that is shown, so that the result handed back names the categories left. */
    fun onCategoriesChanged(categories: List<CategoryEntity>) {
        shown = categories
    }

    /** Hands the categories left back to the caller and closes the screen. */
    fun close() {
        setResult(RESULT_OK, intent.putExtra(EXTRA_CATEGORY_COUNT, shown.size))
        finish()
    }

    companion object {
        const val REQUEST_CODE = 4352
        const val EXTRA_CATEGORY_COUNT = "category_count"
        const val FOOTER_DISMISSED_KEY = "manage_categories_hint_dismissed"
    }
}
