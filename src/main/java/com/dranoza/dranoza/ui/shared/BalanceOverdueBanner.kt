/*
 * Custom ConstraintLayout that inflates the overdue-balance banner layout into itself, then fills
 * in its text, pay-button visibility and click callback from a view state.
 */
package com.dranoza.dranoza.ui.shared

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.dranoza.dranoza.helpers.layoutInflater
import com.dranoza.dranoza.helpers.setSingleOnClickListener
import com.dranoza.dranoza.databinding.ViewBalanceOverdueBannerBinding

class BalanceOverdueBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * The view is passed as the parent, so the layout's views belong to the banner from
     * construction and binding is ready before initView.
     */
    val binding = ViewBalanceOverdueBannerBinding.inflate(layoutInflater, this)

    /**
     * isVisible from the view state is not applied here.
     */
    fun initView(viewState: BalanceOverdueBannerViewState, listener: () -> Unit) {
        with(binding) {
            bannerText.text = viewState.bannerText
            // The click listener is set even when the button is hidden.
            reviewPayButton.setSingleOnClickListener { listener() }
            reviewPayButton.isVisible = viewState.reviewPayButtonVisible
        }
    }
}
