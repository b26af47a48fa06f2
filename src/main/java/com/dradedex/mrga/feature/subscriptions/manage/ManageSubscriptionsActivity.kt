package com.dradedex.mrga.feature.subscriptions.manage

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ContentBinding
import app.subscriptions.FeedAdapter
import app.subscriptions.ManageSubscriptionsObserver
import app.subscriptions.SubscriptionsBaseActivity
import app.subscriptions.SubscriptionsObserver
import com.dradedex.plenary.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign

/**
 * Manage subscriptions: every category with its feeds, each feed subscribed there or not. A feed's switch
 * subscribes or unsubscribes it, its edit button opens the feed's settings, a tap opens the feed; the
 * search box filters the feeds, the add button adds one (from 100 feeds on only with the pro version) and
 * the menu exports the subscriptions to an OPML file.
 */
class ManageSubscriptionsActivity : SubscriptionsBaseActivity() {
    @JvmField var preferences: SharedPreferences? = null

    /** The number of feeds subscribed to, as last counted. */
    @JvmField var feedCount = 0

    lateinit var binding: ContentBinding
    lateinit var adapter: FeedAdapter

    val viewModel: ManageSubscriptionsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_manage_subscriptions, null, false) as LinearLayout
        val empty = ContentBinding(
            root.findViewById<LinearLayout>(R.id.llEmpty),
            root.findViewById<ScrollView>(R.id.svEmpty),
        )
        binding = ContentBinding(
            root,
            root.findViewById<FloatingActionButton>(R.id.fabAdd),
            root.findViewById<RecyclerView>(R.id.rvFeeds),
            root.findViewById<MaterialToolbar>(R.id.toolbar),
            root.findViewById<ConstraintLayout>(R.id.clContent),
            empty,
        )
        setContentView(root)
        val toolbar = binding.fifth as MaterialToolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { finish() }

        adapter = FeedAdapter()
        val list = binding.fourth as RecyclerView
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter

        val fab = binding.third as FloatingActionButton
        fab.setOnClickListener { ManageSubscriptionsObserver(this, 1).accept(Unit) }

        root.findViewById<SearchView>(R.id.svFeeds).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                ManageSubscriptionsObserver(this@ManageSubscriptionsActivity, 3).accept(query)
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                ManageSubscriptionsObserver(this@ManageSubscriptionsActivity, 3).accept(newText)
                return true
            }
        })

        disposables += adapter.events.observeOn(AndroidSchedulers.mainThread())
            .subscribe(ManageSubscriptionsObserver(this, 0))
        disposables += viewModel.snackbar.observeOn(AndroidSchedulers.mainThread())
            .subscribe(ManageSubscriptionsObserver(this, 2))
        viewModel.count.observe(this, SubscriptionsObserver(this, 0))
        viewModel.state.observe(this, SubscriptionsObserver(this, 1))
    }

    /** From 100 feeds on, adding one needs the pro version. */
    fun isProUser(): Boolean = isPremium

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_manage_subscriptions, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_export_opml) {
            val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("text/x-opml")
                .putExtra(Intent.EXTRA_TITLE, "plenary_subscriptions.opml")
            try {
                startActivityForResult(intent, EXPORT_REQUEST)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, R.string.no_app_found_to_handle_request, Toast.LENGTH_SHORT).show()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode == EXPORT_REQUEST && resultCode == Activity.RESULT_OK && uri != null) {
            viewModel.exportOpml(contentResolver, uri, uri.lastPathSegment ?: uri.toString(),
                getString(R.string.app_name), "")
        } else if (requestCode == MANAGE_REQUEST && resultCode == Activity.RESULT_OK) {
            viewModel.loadSubscriptions()
        }
    }

    companion object {
        /** The request code of the screens opened from here whose changes reload the list (editing a feed). */
        const val MANAGE_REQUEST = 3841
        const val EXPORT_REQUEST = 3842
    }
}
