/*
 * Shows one notice's addendum title and message as a single row, in a layout inflated into this
 * LinearLayout.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dranoza.dranoza.databinding.UberAddendumPolicyBinding
import com.dranoza.dranoza.model.Notice

class AddendumPolicyItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent attaches the inflated layout at construction, so the binding's
     * views exist before setData is first called.
     */
    private val uberAddendumPolicyItemView =
        UberAddendumPolicyBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Each call overwrites both texts with the given notice's values.
     */
    fun setData(notice: Notice) {

        uberAddendumPolicyItemView.titleText.text = notice.addendumTitle
        uberAddendumPolicyItemView.messageText.text = notice.addendumMessage
    }
}
