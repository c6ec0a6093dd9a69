/*
 * Card view that inflates its own layout and, once initView is called, fills the title,
 * description, icon and background from a view state. Taps are reported to the caller as
 * TotalPriceModifierBottomSheetData. The card only shows content after initView has run.
 */
package com.dranoza.dranoza.ui.shared

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.dranoza.libui.ViewHelper
import com.dranoza.dranoza.databinding.ViewTotalPriceModifierBannerBinding
import com.dranoza.dranoza.helpers.show
import com.dranoza.dranoza.tracking.trackingName
import com.dranoza.dranoza.ui.book.review.update.TotalPriceModifierBannerViewState

class TotalPriceModifierBanner @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(
    context,
    attributeSet,
    defStyleAttr
) {

    /**
     * The layout is inflated into this card when the view is built, so the binding exists before
     * initView is called.
     */
    val binding: ViewTotalPriceModifierBannerBinding = ViewTotalPriceModifierBannerBinding
        .inflate(ViewHelper.layoutInflater(this), this)

    fun initView(
        viewState: TotalPriceModifierBannerViewState,
        disclaimerText: String,
        listener: (TotalPriceModifierBottomSheetData) -> Unit
    ) {

        with(binding) {
            totalPriceModifierView.show()

            title.text = viewState.titleText
            description.text = viewState.statusMessage
            infoIcon.setImageResource(viewState.statusIcon)

            // backgroundColor is a color resource id, resolved against the context before it is
            // applied.
            totalPriceModifierView.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    viewState.backgroundColor
                )
            )

            // Each call to initView replaces the previous click listener. The data sent holds the
            // viewState and disclaimer passed to the latest call.
            totalPriceModifierView.setOnClickListener {
                // Inside with(binding), this refers to the binding, so the tracking name comes
                // from it. A null localyticsName becomes an empty string.
                listener.invoke(
                    TotalPriceModifierBottomSheetData(
                        this.trackingName().localyticsName.orEmpty(),
                        viewState.type,
                        viewState.tpmValue,
                        disclaimerText
                    )
                )
            }
        }
    }
}
