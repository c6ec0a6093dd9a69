/*
 * Compound view that inflates payment_error_view into itself and shows one message on a background
 * chosen by the PaymentErrorViewStatus passed in.
 */
package com.dranoza.dranoza.ui.account

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranoza.dranoza.R

class PaymentErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // Inflating with this view as root attaches the layout's views as children, which is what
        // lets findViewById in the setters find them.
        LayoutInflater.from(context).inflate(R.layout.payment_error_view, this)
    }

    fun setErrorMessage(description: String?) {
        val errorDetailLabelTextView: TextView = findViewById(R.id.label_view)
        // A null description clears the label to an empty string instead of leaving the old text.
        errorDetailLabelTextView.text = description ?: ""
    }

    fun setPaymentErrorViewBackgroundColor(viewStatus: PaymentErrorViewStatus) {
        // Both statuses restyle the outer container and the image box together, so switching
        // between WARNING and ERROR swaps the whole look.
        when (viewStatus) {
            PaymentErrorViewStatus.WARNING -> {
                findViewById<ConstraintLayout>(R.id.payment_view).setBackgroundResource(R.drawable.bordered_yellow_light_background)
                findViewById<RelativeLayout>(R.id.payment_image_view).setBackgroundResource(R.drawable.bordered_highlight_yellow_background)
            }
            PaymentErrorViewStatus.ERROR -> {
                findViewById<ConstraintLayout>(R.id.payment_view).setBackgroundResource(R.drawable.bordered_red_light_background)
                findViewById<RelativeLayout>(R.id.payment_image_view).setBackgroundResource(R.drawable.bordered_highlight_red_background)
            }
        }
    }
}
