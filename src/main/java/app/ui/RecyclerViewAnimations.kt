package app.ui

import android.content.SharedPreferences
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import app.util2.ReaderPrefs
import com.dradedex.plenary.R

/** Runs the list's layout animation once more (rows fade in) unless list animations are off in the settings. */
fun RecyclerView.applyDefaultLayoutAnimation(prefs: SharedPreferences) {
    if (ReaderPrefs.isListAnimEnabled(prefs)) {
        layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)
        scheduleLayoutAnimation()
    }
}
