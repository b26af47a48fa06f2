package util

import androidx.recyclerview.widget.RecyclerView

/** Shows the given position of the list at once, without a scroll animation. */
fun RecyclerView.snapToPosition(position: Int) {
    if (position >= 0) {
        scrollToPosition(position)
    }
}
