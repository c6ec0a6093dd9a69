/*
 * Shows the payment line item layout inside a ConstraintLayout built from code, with its binding
 * public.
 */
package com.dranoza.dranoza.widgets

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranoza.dranoza.helpers.layoutInflater
import com.dranoza.dranoza.databinding.PaymentLineItemBinding

class PaymentTwoLineItemView(
    context: Context
) : ConstraintLayout(context, null, 0) {

    /**
     * Inflates into this view; callers fill the line through bindingItem.
     */
    val bindingItem = PaymentLineItemBinding.inflate(layoutInflater, this, true)
}
