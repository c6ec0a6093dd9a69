/*
 * Shows a negative and a positive button. Their texts and the positive button's enabled state come
 * from XML attributes, and the public binding lets callers attach click handlers and change these
 * values later.
 */
package com.dranoza.dranoza.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranoza.dranoza.helpers.layoutInflater
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.TwoButtonBarLayoutBinding

class TwoButtonBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument inflate adds the layout's buttons straight into this bar.
     */
    val binding = TwoButtonBarLayoutBinding.inflate(layoutInflater, this)

    init {
        var negativeText = ""
        var positiveText = ""
        // The positive button starts disabled unless the attribute turns it on, and both texts
        // default to empty.
        var positiveEnabled = false

        attrs?.run {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TwoButtonBar, 0, 0)

            negativeText =
                typedArray.getString(R.styleable.TwoButtonBar_negative_button_text)
                    ?: negativeText
            positiveText =
                typedArray.getString(R.styleable.TwoButtonBar_positive_button_text)
                    ?: positiveText
            positiveEnabled =
                typedArray.getBoolean(R.styleable.TwoButtonBar_positive_button_enabled, false)
            typedArray.recycle()
        }

        binding.negativeButton.text = negativeText
        binding.positiveButton.text = positiveText
        binding.positiveButton.isEnabled = positiveEnabled
    }
}
