/*
 * Compound LinearLayout that inflates a SeekBar with decrease and increase buttons and builds a
 * row of "|" tick labels inside a RelativeLayout, one per interval. setIntervals creates the
 * labels, chains them with RIGHT_OF and sets the SeekBar max to the count minus one. On the first
 * changed layout, onLayout pads the labels so each tick lines up with a thumb position, then
 * re-measures the row using the specs saved by onMeasure. The companion methods move progress by
 * one step within 0..max, so setIntervals must run before the increase button is used.
 */
package com.dradedex.mrga.feature.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import com.dradedex.plenary.R
import feature.view.widgets.SeekbarClickListener
import kotlin.properties.Delegates

class SeekbarWithIntervals(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, R.attr.coordinatorLayoutStyle) {

    /**
     * notNull delegate: reading it before setIntervals throws IllegalStateException, and
     * onIncreaseClick reads it.
     */
    private var seekbarMaxProgress by Delegates.notNull<Int>()
    var progress: Int
        get() = getSeekbarView()!!.progress
        set(value) { getSeekbarView()!!.progress = value }
    private val increaseButton: ImageView
    private val decreaseButton: ImageView
    /**
     * Stored by onMeasure so that onLayout can re-measure the intervals row with the same
     * constraints.
     */
    private var measureWidthSpec: Int = 0
    private var measureHeightSpec: Int = 0
    /**
     * Set after the first padding pass, so the labels are padded only once and later layout
     * changes keep those paddings.
     */
    private var layoutDone: Boolean = false
    private var intervalsLayout: RelativeLayout? = null
    private var seekbar: SeekBar? = null

    /**
     * Lazily caches the lookup; callers apply !! to the result, so the inflated layout must
     * contain R.id.intervals.
     */
    private fun getIntervalsView(): RelativeLayout? {
        if (intervalsLayout == null) {
            intervalsLayout = this.findViewById(R.id.intervals)
        }
        return intervalsLayout
    }

    fun hideIntervals() {
        this.getIntervalsView()!!.visibility = View.GONE
    }

    private fun getSeekbarView(): SeekBar? {
        if (seekbar == null) {
            seekbar = this.findViewById(R.id.seekbar)
        }
        return seekbar
    }

    /**
     * Gets the SeekBar thumb width from the dimension resource
     */
    private fun getSeekbarThumbWidth(): Int {
        return this.resources.getDimensionPixelOffset(R.dimen.seekbar_thumb_width)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed && !layoutDone) {
            if (this.getSeekbarView() != null) {

                val thumbWidth = getSeekbarThumbWidth()
                val startPadding = thumbWidth / 2
                val seekbarWidth = this.getSeekbarView()!!.width
                val labelWidth = this.getIntervalsView()!!.getChildAt(0).width
                // Horizontal room left for the gaps between ticks. For example, a seekbar 500 px
                // wide with a first label 10 px wide and a thumb 20 px wide gives 470.
                val spaceWidth = seekbarWidth - labelWidth - thumbWidth

                // The floor of 1 avoids dividing by zero when max is 0. Continuing the example, a
                // max of 4 gives an offset of 470 / 4 = 117 with integer division.
                val nSpaces = this.getSeekbarView()!!.max.coerceAtLeast(1)
                val offset = spaceWidth / nSpaces

                this.getIntervalsView()!!.getChildAt(0).setPadding(startPadding, 0, 0, 0)
                var previousLabelWidth = 0
                // The first and last children get their own padding, so this loop covers only the
                // middle labels. Each left padding is the offset minus half of this label and half
                // of the previous one, e.g. 117 - 5 - 5 = 107.
                for (i in 1 until this.getIntervalsView()!!.childCount - 1) {
                    val label = this.getIntervalsView()!!.getChildAt(i)
                    val labelWidth = label.width
                    label.setPadding(Math.round((offset - labelWidth / 2 - previousLabelWidth / 2).toFloat()), 0, 0, 0)
                    previousLabelWidth = labelWidth
                }
                val lastIndex = this.getIntervalsView()!!.childCount - 1
                val lastLabel = this.getIntervalsView()!!.getChildAt(lastIndex)
                // The last label's padding subtracts its full width and the start padding, so it
                // ends flush with the thumb's last position. With a single label this overwrites
                // the first label's padding.
                lastLabel.setPadding(Math.round(offset - lastLabel.width - startPadding.toFloat()), 0, 0, 0)
                layoutDone = true
            }

            // Re-measures and re-lays the row in place so the new paddings take effect during this
            // layout pass.
            intervalsLayout!!.measure(measureWidthSpec, measureHeightSpec)
            intervalsLayout!!.layout(intervalsLayout!!.left, intervalsLayout!!.top,
                    intervalsLayout!!.right, intervalsLayout!!.bottom)

        }
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureWidthSpec = widthMeasureSpec
        measureHeightSpec = heightMeasureSpec
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.seekbar_with_intervals, this)
        increaseButton = findViewById(R.id.ivIncreaseOneStep)
        decreaseButton = findViewById(R.id.ivDecreaseOneStep)
        // Both buttons share one listener class, and its second argument is the only thing that
        // tells the two apart.
        decreaseButton.setOnClickListener(SeekbarClickListener(this, 0))
        increaseButton.setOnClickListener(SeekbarClickListener(this, 1))
    }

    fun setIntervals(numIntervals: Int) {
        // Labels are added only while the row is empty, so repeated calls do not duplicate ticks,
        // but the max is still updated on every call.
        if (this.getIntervalsView()!!.childCount == 0 && numIntervals > 0) {
            var previousId = 0
            for (i in 0 until numIntervals) {
                val view = LayoutInflater.from(context).inflate(R.layout.seekbar_with_intervals_labels, null)
                val textView = view.findViewById<TextView>(R.id.textViewInterval)
                // A generated id lets the next label's RIGHT_OF rule refer to this one, while the
                // first label has no rule and sits at the left.
                textView.id = View.generateViewId()
                textView.text = "|"
                textView.textSize = 10f
                val layoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT)
                if (i > 0) {
                    layoutParams.addRule(RelativeLayout.RIGHT_OF, previousId)
                }
                textView.layoutParams = layoutParams
                previousId = textView.id
                this.getIntervalsView()!!.addView(textView)
            }
        }
        // Five intervals give a max of 4, so progress ranges over positions 0..4.
        this.getSeekbarView()!!.max = numIntervals - 1
        seekbarMaxProgress = numIntervals - 1
    }

    companion object {

        @JvmStatic
        fun onDecreaseClick(seekbarWithIntervals: SeekbarWithIntervals, v: View) {
            // Steps down only while above 0; on API 24 and later the move is animated.
            if (seekbarWithIntervals.getSeekbarView()!!.progress > 0) {
                if (Build.VERSION.SDK_INT >= 24) {
                    seekbarWithIntervals.getSeekbarView()!!.setProgress(seekbarWithIntervals.getSeekbarView()!!.progress - 1, true)
                } else {
                    seekbarWithIntervals.getSeekbarView()!!.progress = seekbarWithIntervals.getSeekbarView()!!.progress - 1
                }
            }
        }

        @JvmStatic
        fun onIncreaseClick(seekbarWithIntervals: SeekbarWithIntervals, v: View) {
            // The upper bound is the value stored by setIntervals, which is numIntervals - 1.
            if (seekbarWithIntervals.getSeekbarView()!!.progress < seekbarWithIntervals.seekbarMaxProgress) {
                if (Build.VERSION.SDK_INT >= 24) {
                    seekbarWithIntervals.getSeekbarView()!!.setProgress(seekbarWithIntervals.getSeekbarView()!!.progress + 1, true)
                } else {
                    seekbarWithIntervals.getSeekbarView()!!.progress = seekbarWithIntervals.getSeekbarView()!!.progress + 1
                }
            }
        }
    }

    /**
     * Forwards each callback unchanged to the wrapped listener.
     */
    class SeekBarListenerWrapper(private val listener: SeekBar.OnSeekBarChangeListener) : SeekBar.OnSeekBarChangeListener {

        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            listener.onProgressChanged(seekBar, progress, fromUser)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            listener.onStartTrackingTouch(seekBar)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            listener.onStopTrackingTouch(seekBar)
        }
    }

    fun setOnSeekBarChangeListener(onSeekBarChangeListener: SeekBar.OnSeekBarChangeListener) {
        this.getSeekbarView()!!.setOnSeekBarChangeListener(SeekBarListenerWrapper(onSeekBarChangeListener))
    }

}
