/*
 * Stands in for SmoothBottomBar (me.ibrahimsn.lib, on JitPack, served by no Maven registry): the bottom
 * navigation of the main screen. Here the tabs are the bar's child views (the library draws them from a
 * menu); a tap on one makes it the active item and tells onItemSelected.
 */
package me.ibrahimsn.lib

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class SmoothBottomBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Called with the index of the tab the user picks. */
    var onItemSelected: (Int) -> Unit = {}

    /** The index of the active tab. */
    var itemActiveIndex: Int = 0
        set(value) {
            field = value
            for (i in 0 until childCount) {
                getChildAt(i).isSelected = i == value
            }
        }

    /** The index of the active tab (the name older versions of the library use). */
    var activeItem: Int
        get() = itemActiveIndex
        set(value) {
            itemActiveIndex = value
        }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        val index = indexOfChild(child)
        child.isSelected = index == itemActiveIndex
        child.setOnClickListener {
            val position = indexOfChild(it)
            itemActiveIndex = position
            onItemSelected(position)
        }
    }
}
