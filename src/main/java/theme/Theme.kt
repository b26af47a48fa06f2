package theme

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes

/** The colour that the context's theme gives to the attribute. */
fun getColor(context: Context, @AttrRes attr: Int): Int {
    val value = TypedValue()
    context.theme.resolveAttribute(attr, value, true)
    return value.data
}
