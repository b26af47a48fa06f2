package app.reader2

import com.dradedex.mrga.feature.view.SeekbarWithIntervals

/** Moves the text-size bar of the display settings to this step. */
fun SeekbarWithIntervals.setProgress(step: Int) {
    progress = step
}
