package com.dradedex.mrga.feature.assistant.substack

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.observers.LiveDataObserver
import app.ui2.ChangeObserver
import app.ui2.NavigationClickListener
import com.dradedex.plenary.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding4.widget.textChanges
import feature.substack.InjectingNewslettersActivity
import feature.substack.SubstackNewsletterAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/** The newsletters of one Substack category (the "category" extra); a tap hands the newsletter's feed to CreateFeedActivity. */
class SubstackNewslettersActivity : InjectingNewslettersActivity() {

    @Inject lateinit var preferences: SharedPreferences

    val viewModel: SubstackNewslettersVm by viewModels()

    val adapter by lazy { SubstackNewsletterAdapter(prefs) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_substack_newsletters)
        findViewById<MaterialToolbar>(R.id.toolbar).apply {
            setNavigationOnClickListener(NavigationClickListener(this@SubstackNewslettersActivity))
            title = viewModel.category?.title ?: getString(R.string.substack)
        }
        findViewById<RecyclerView>(R.id.rvNewsletters).adapter = adapter

        disposables.add(
            findViewById<TextInputEditText>(R.id.tieSearch).textChanges()
                .skipInitialValue()
                .debounce(250, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { viewModel.filter(it) }
        )
        disposables.add(
            adapter.clicks
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ChangeObserver(this))
        )
        viewModel.newsletters.observe(this, LiveDataObserver(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 108 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
