/*
 * Edits a set of allowed or blocked keywords passed in by the caller and hands the edited set
 * back. onCreate draws one chip per incoming keyword, wires the throttled Add and Save buttons,
 * attaches a key listener to the input, focuses it and tries to open the keyboard. addKeyword
 * trims the input and appends a chip only for a new keyword. Save returns the set under the same
 * "current_keywords" key it was read from, then finishes.
 */
package com.dradedex.mrga.feature.keywordsfilter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.chip.Chip
import com.dradedex.plenary.R
import com.jakewharton.rxbinding4.view.clicks
import databinding.ActivityKeywordsFilterBinding
import filter.KeywordKeyListener
import filter.ThemedActivity
import app.ui2.DialogDeleteListener
import app.ui2.NavigationClickListener
import sheet.Sheet
import theme.getColor
import util.dipToPx
import java.util.concurrent.TimeUnit

class KeywordsFilterActivity : ThemedActivity(), Sheet.SheetListener {

    private val binding by lazy {
        ActivityKeywordsFilterBinding.inflate(layoutInflater)
    }

    /**
     * "type" must hold the exact name of a KeywordFilterType constant; a missing extra or any
     * other name throws on first access, which is the title code in onCreate.
     */
    private val filterType by lazy {
        KeywordFilterType.valueOf(intent.getStringExtra("type")!!)
    }

    /**
     * The incoming list becomes an insertion-ordered set, so duplicates collapse and chips keep
     * the caller's order.
     */
    val keywords by lazy {
        intent.getStringArrayListExtra("current_keywords")!!.toMutableSet()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener(NavigationClickListener(this))

        // Clearing first keeps the chip group matching keywords exactly.
        binding.flKeywords.removeAllViews()

        keywords.forEach { keyword ->
            val it = createChip(keyword)
            binding.flKeywords.addView(it)
        }

        // Only the first tap in each 400 ms window saves, so a double tap cannot set the result
        // and finish twice.
        disposables.add(
            binding.btnSave.clicks()
                .throttleFirst(400L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(::onSaveClicked, io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION)
        )

        binding.tieKeyword.setOnKeyListener(KeywordKeyListener(this))

        disposables.add(
            binding.btnAdd.clicks()
                .throttleFirst(400L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(::onAddClicked, io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION)
        )

        binding.tieKeyword.requestFocus()
        val keywordInput: View? = binding.tieKeyword
        try {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (keywordInput == null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
            } else {
                imm.showSoftInput(keywordInput, InputMethodManager.SHOW_IMPLICIT)
            }
        } catch (e: Exception) {
            // the keyboard is optional, failures are ignored
        }

        binding.toolbar.setTitle(
            if (filterType == KeywordFilterType.Allowed) {
                R.string.allowed_keywords
            } else {
                R.string.blocked_keywords
            }
        )
    }

    // Returns true when the input holds no keyword
    fun addKeyword(): Boolean {
        val keyword = binding.tieKeyword.text?.toString()?.trim()
        // Example: "  news  " is trimmed to "news"; input of only spaces trims to blank and
        // returns true.
        if (keyword == null || keyword.isBlank()) {
            return true
        }
        // A keyword already in the set is left in the input and gets no second chip, yet false is
        // still returned.
        if (keywords.add(keyword)) {
            binding.tieKeyword.setText("")
            binding.flKeywords.addView(createChip(keyword))
        }
        return false
    }

    private fun onAddClicked(ignored: Unit) {
        addKeyword()
    }

    private fun createChip(obj: String): Chip {
        return Chip(this).apply {
            // The listener receives the activity, the keyword and the chip itself.
            setOnCloseIconClickListener(DialogDeleteListener(this@KeywordsFilterActivity, obj, this))
            chipStartPadding = dipToPx(8f)
            chipEndPadding = dipToPx(8f)
            isCloseIconVisible = true
            // Icon and text use colorOnSecondary over a colorAccent background, both resolved from
            // the current theme.
            closeIconTint = ColorStateList.valueOf(getColor(this@KeywordsFilterActivity, R.attr.colorOnSecondary))
            setTextColor(ColorStateList.valueOf(getColor(this@KeywordsFilterActivity, R.attr.colorOnSecondary)))
            text = obj
            chipBackgroundColor = ColorStateList.valueOf(getColor(this@KeywordsFilterActivity, R.attr.colorAccent))
        }
    }

    private fun onSaveClicked(ignored: Unit) {
        // The result is a fresh ArrayList copy of the set at save time.
        setResult(Activity.RESULT_OK, Intent().putStringArrayListExtra("current_keywords", ArrayList(keywords)))
        finish()
    }
}
