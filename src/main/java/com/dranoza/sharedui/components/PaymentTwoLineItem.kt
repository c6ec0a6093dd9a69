/*
 * A FrameLayout row that shows a payment method as a card image, a label line, a detail line and
 * an account line, and can be redrawn from a PaymentDetailsViewState. The constructor inflates the
 * layout, binds it and fills the three texts from XML attributes. updateView sets the image, then
 * setDetailText picks which line carries the card label, then any error text overwrites the detail
 * line with its own style and colour. A present click listener shows the disclosure arrow and
 * makes the whole row clickable.
 */
package com.dranoza.sharedui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.zc.android.R
import com.dranoza.sharedui.ImageViewDelegate
import com.dranoza.sharedui.R.styleable
import com.dranoza.sharedui.TextViewDelegate
import com.dranoza.sharedui.databinding.PaymentTwoLineItemBinding

class PaymentTwoLineItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: PaymentTwoLineItemBinding

    init {
        // Inflated with attachToRoot false and added by hand, so the binding wraps the inflated
        // child rather than this FrameLayout.
        val childView = LayoutInflater.from(context).inflate(R.layout.payment_two_line_item, this, false)
        addView(childView)
        binding = PaymentTwoLineItemBinding.bind(childView)

        val attributes = context.theme.obtainStyledAttributes(attrs, styleable.PaymentTwoLineItem, 0, 0)
        // Arguments are positions in styleable.PaymentTwoLineItem; an attribute missing from XML
        // yields an empty string.
        binding.labelView.text = attributes.getString(2) ?: ""
        binding.detailView.text = attributes.getString(1) ?: ""
        binding.accountName.text = attributes.getString(0) ?: ""

        attributes.recycle()
    }

    /**
     * Declared after init because property initializers and init blocks run in source order, so
     * binding is assigned before these delegates read it.
     */
    private var cardDrawable by ImageViewDelegate(binding.paymentCardTypeDrawable)
    private var detailText by TextViewDelegate(binding.detailView)
    private var accountText by TextViewDelegate(binding.accountName, R.style.Label_2)

    fun updateView(paymentDetailsViewState: PaymentDetailsViewState) {
        cardDrawable = paymentDetailsViewState.cardImageResource

        setDetailText(paymentDetailsViewState)

        val errorText = paymentDetailsViewState.errorText
        // Runs after setDetailText, so the error's Body_2 appearance and colour replace the
        // Label_2 and neutral colour just applied there.
        if(errorText.isNotEmpty()){
            detailText = errorText
            binding.detailView.setTextAppearance(R.style.Body_2)
            binding.detailView.setTextColor(context.getColor(paymentDetailsViewState.errorTextColor))
        }

        paymentDetailsViewState.clickListener?.let { clickListener ->
            binding.disclosureArrow.visibility = View.VISIBLE
            setOnClickListener { clickListener() }
            this.isClickable = true
        }
    }

    // With an error the card label goes to the account line, otherwise to the detail line
    private fun setDetailText(paymentDetailsViewState: PaymentDetailsViewState){
        // Example: cardNumber "" and accountName "Checking" gives label "Checking"; a non-empty
        // cardNumber always wins.
        val label = paymentDetailsViewState.cardNumber.ifEmpty {
            paymentDetailsViewState.accountName
        }

        if(paymentDetailsViewState.errorText.isNotEmpty()){
            setAccountText(label)
        } else{
            // Clearing the account line stops a label from an earlier error state staying visible.
            setAccountText("")
            setDetailText(label)
        }
    }

    private fun setDetailText(text: String) {
        detailText = text
        binding.detailView.setTextAppearance(R.style.Label_2)
        binding.detailView.setTextColor(context.getColor(R.color.color_text_neutral))
    }

    private fun setAccountText(text: String) {
        accountText = text
        binding.accountName.setTextAppearance(R.style.Label_2)
    }

}
