/*
 * Renders a list of notices as stacked AddendumPolicyItemView rows, creating a new row for every
 * notice on each setData call.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.dranoza.dranoza.model.Notice

class AddendumPolicyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyleAttr
) {

    fun setData(dataList: List<Notice>) {

        // Clearing first keeps repeated calls from adding duplicate rows; an empty list leaves the
        // view with no children.
        removeAllViews()

        for (i in dataList) {

            val uberAddendumPolicyItemView = AddendumPolicyItemView(context)
            uberAddendumPolicyItemView.setData(i)

            addView(uberAddendumPolicyItemView)
        }
    }
}
