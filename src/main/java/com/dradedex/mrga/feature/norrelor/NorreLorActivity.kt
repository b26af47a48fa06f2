package com.dradedex.mrga.feature.norrelor

import android.content.SharedPreferences
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.norrelor.BlockedArticleConsumer
import app.norrelor.DialogClickListener
import app.norrelor.DismissDialogListener
import app.norrelor.NorreLorAdapter
import app.norrelor.NorreLorBaseActivity
import app.observers.LiveDataObserver
import app.util5.ArticleHelpers
import com.dradedex.plenary.R
import com.f2prateek.rx.preferences3.RxSharedPreferences
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import databinding.ActivityNorreLorBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import links.LinkManagerFactory

/**
 * The log of articles that the keyword filters kept out of the feeds ('NorreLor'): each row names the
 * article, its feed and the keywords that blocked it; a tap opens the article, one on the feed's name the feed, and
 * the menu clears the log.
 */
class NorreLorActivity : NorreLorBaseActivity() {
    @JvmField var preferences: SharedPreferences? = null
    @JvmField var rxPreferences: RxSharedPreferences? = null
    @JvmField var linkManagerFactory: LinkManagerFactory? = null

    @JvmField val viewModelDelegate: Lazy<NorreLorViewModel> = viewModels<NorreLorViewModel>()

    lateinit var binding: ActivityNorreLorBinding
    lateinit var norreLorAdapter: NorreLorAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNorreLorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { finish() }

        norreLorAdapter = NorreLorAdapter(ArticleHelpers.createArticleSettings(rxPreferences), prefs)
        binding.rvNorreLor.layoutManager = LinearLayoutManager(this)
        binding.rvNorreLor.adapter = norreLorAdapter
        disposables += norreLorAdapter.itemSelection
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BlockedArticleConsumer(this, 0))
        disposables += norreLorAdapter.articleSelection
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BlockedArticleConsumer(this, 1))

        viewModelDelegate.value.norreLor.observe(this, LiveDataObserver(this))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_norre_lor, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_clear_all) {
            MaterialAlertDialogBuilder(this)
                .setTitle(R.string.clear_blocked_articles)
                .setMessage(R.string.clear_blocked_articles_message)
                .setPositiveButton(R.string.clear, DialogClickListener(this))
                .setNegativeButton(android.R.string.cancel, DismissDialogListener.BLOCKED_DISMISS)
                .show()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
