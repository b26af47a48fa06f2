package app.settings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.ui.sheet.BaseActivity
import com.dradedex.common.ThemeChangeHelper
import java.util.WeakHashMap

private val themeChangeHelpers = WeakHashMap<BaseActivity, ThemeChangeHelper>()

/**
 * The screen's theme-change helper, made on first use and kept as long as the screen: a theme picked in the
 * settings reaches the screen through its `themeChanges`, and the screen is re-created when it comes back
 * after the theme changed. The helper holds its screen, so its entry goes when the screen is destroyed.
 */
val BaseActivity.themeChangeHelper: ThemeChangeHelper
    get() = themeChangeHelpers.getOrPut(this) {
        lifecycleRegistry.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) themeChangeHelpers.remove(this)
        })
        ThemeChangeHelper(prefs, this)
    }
