/*
 * Shows one cost row as a label, an amount and an optional info icon inflated into this layout.
 * The init block reads the XML attributes once and sets emphasis before it styles the label, so
 * styleText sees the right flag; labelText is also given styleText through its delegate. Info
 * clicks go to infoOnClick, which forwards a CostLineItemModifierValue to whatever callback
 * setInfoClickListener last stored.
 */
package com.dranoza.sharedui.components

import android.content.Context
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.dranoza.sharedui.R
import com.dranoza.sharedui.TextViewDelegate
import com.dranoza.sharedui.VisibilityDelegate
import com.dranoza.sharedui.databinding.CostLineItemBinding
import com.dranoza.sharedui.extensions.getColorCompat
import com.dranoza.sharedui.text.normal
import com.dranoza.sharedui.text.styled
import kotlin.jvm.JvmOverloads

class CostLineItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: CostLineItemBinding =
        CostLineItemBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: ((CostLineItemModifierValue) -> Unit)? = null
    private var emphasis: Boolean = false

    var labelText: CharSequence by TextViewDelegate(
        binding.label,
        false,
        ::styleText
    )

    var amountText: CharSequence by TextViewDelegate(
        binding.amount
    )

    var infoButton: Boolean by VisibilityDelegate(
        binding.info
    )

    /**
     * Only swaps the drawable; whether the icon shows is still controlled by infoButton.
     */
    fun setInfoIcon() {
        binding.info.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.ic_info_fill_dark
            )
        )
    }

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CostLineItem,
            0,
            0
        ).apply {
            // Read before the label is set on the next line, because styleText checks this flag
            // when it formats the label.
            emphasis = getBoolean(R.styleable.CostLineItem_emphasis, false)

            binding.label.text = styleText(getString(R.styleable.CostLineItem_label).orEmpty())
            binding.info.visibility =
                if (getBoolean(
                        R.styleable.CostLineItem_info_button_visible,
                        false
                    )
                ) View.VISIBLE else View.GONE
            // Frees the TypedArray, so all attribute reads above must happen before this call.
            recycle()
        }

        binding.info.setOnClickListener {
            // Uses the default arguments, so a click on the icon always sends a value built from
            // false and false.
            infoOnClick()
        }
    }

    /**
     * With no listener stored, a click builds no value and does nothing.
     */
    private fun infoOnClick(isFromTotalPriceModifier: Boolean = false, isFromCoupon: Boolean = false) {
        listener?.let {
            val modifier = CostLineItemModifierValue(
                isFromTotalPriceModifier, isFromCoupon
            )
            it(modifier)
        }
    }

    /**
     * Passing null clears the callback, so later info clicks do nothing.
     */
    fun setInfoClickListener(listener: ((CostLineItemModifierValue) -> Unit)?) {
        this.listener = listener
    }

    /**
     * The same converted color goes to both the label and the amount, so the two stay matched.
     */
    fun setTextColor(color: Int) {
        binding.label.setTextColor(context.getColorCompat(color))
        binding.amount.setTextColor(context.getColorCompat(color))
    }

    /**
     * With emphasis on, "Total" gets a Label_2 TextAppearanceSpan over its five appended
     * characters. Null text, or emphasis off, returns the input unchanged.
     */
    private fun styleText(text: CharSequence?): CharSequence? {
        return if (text != null && emphasis) {
            styled {
                // The emphasis appearance covers only the appended text
                val start = length
                normal(text)
                setSpan(
                    TextAppearanceSpan(context, R.style.Label_2),
                    start,
                    length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        } else text
    }
}
