/*
 * Builds its layout in code: a seek bar above a row of two equal-width labels. init reads the
 * styled attributes once for the range, tints, label texts, label colour and label size. The seek
 * bar listener turns the member's moves into NpsEvent values on a state flow. The range is fixed
 * after construction, so setSelectedValue clamps against the value read from attributes.
 */
package com.dranoza.sharedui.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import com.dranoza.sharedui.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Net promoter score slider from 0 to [maxValue] (10 unless set). Every move the member makes is
 * published on [value]: while dragging as `changing = true`, and once more as `changing = false`
 * when the thumb is let go. Values set through [setSelectedValue] are not published.
 */
class NpsSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Starts at null, so collectors can tell that no score has been chosen yet.
     */
    private val _value = MutableStateFlow<NpsEvent?>(null)

    /**
     * The last score the member chose, or null before the first move.
     */
    val value: StateFlow<NpsEvent?> = _value.asStateFlow()

    private val seekBar = AppCompatSeekBar(context)
    private val minLabel = TextView(context)
    private val maxLabel = TextView(context)

    /**
     * Only init assigns it, from nps_max_value, so it stays fixed for the view's life.
     */
    var maxValue: Int = DEFAULT_MAX_VALUE
        private set

    init {
        orientation = VERTICAL
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.NpsSlider, defStyleAttr, 0)
        try {
            maxValue = attributes.getInt(R.styleable.NpsSlider_nps_max_value, DEFAULT_MAX_VALUE)
            attributes.getColorStateList(R.styleable.NpsSlider_nps_active_color)?.let { seekBar.progressTintList = it }
            attributes.getColorStateList(R.styleable.NpsSlider_nps_inactive_color)?.let { seekBar.progressBackgroundTintList = it }
            attributes.getColorStateList(R.styleable.NpsSlider_nps_thumb_color)?.let { seekBar.thumbTintList = it }
            val labelColor: ColorStateList? = attributes.getColorStateList(R.styleable.NpsSlider_nps_label_color)
            // 0 means unset, and the labels then keep their default text size.
            val labelSize = attributes.getDimension(R.styleable.NpsSlider_nps_label_size, 0f)
            minLabel.text = attributes.getString(R.styleable.NpsSlider_nps_min_label) ?: "0"
            // Without a label attribute the max label shows the number, e.g. 10 for the default
            // range.
            maxLabel.text = attributes.getString(R.styleable.NpsSlider_nps_max_label) ?: maxValue.toString()
            listOf(minLabel, maxLabel).forEach { label ->
                labelColor?.let { label.setTextColor(it) }
                if (labelSize > 0f) label.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelSize)
            }
        } finally {
            // The TypedArray is recycled even if a read throws.
            attributes.recycle()
        }

        // Set after the attributes are read so the range matches maxValue, while the seek bar's
        // minimum stays 0.
        seekBar.max = maxValue
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                // Changes with fromUser false, such as those from setSelectedValue, are filtered
                // out here.
                if (fromUser) _value.value = NpsEvent(progress, true)
            }

            override fun onStartTrackingTouch(bar: SeekBar) = Unit

            override fun onStopTrackingTouch(bar: SeekBar) {
                // Publishes the final position with changing false, even when the thumb was
                // touched without moving.
                _value.value = NpsEvent(bar.progress, false)
            }
        })

        addView(seekBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val labels = LinearLayout(context).apply {
            orientation = HORIZONTAL
            // The weight gives each label half the row; the max label is end-aligned in its half,
            // so the two sit at opposite ends.
            addView(minLabel, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            maxLabel.gravity = Gravity.END
            addView(maxLabel, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        addView(labels, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Moves the thumb to [selectedValue] (clamped to 0..[maxValue]) without publishing it.
     */
    fun setSelectedValue(selectedValue: Int) {
        // With a max of 10, 12 becomes 10 and -1 becomes 0.
        seekBar.progress = selectedValue.coerceIn(0, maxValue)
    }

    private companion object {
        const val DEFAULT_MAX_VALUE = 10
    }
}
