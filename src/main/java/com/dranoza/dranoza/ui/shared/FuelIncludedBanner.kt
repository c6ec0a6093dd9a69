/*
 * A card view banner that shows fuel-included text for either UK or US vehicles and reports taps
 * to a single listener. Callers must call initView after construction. Until then the title and
 * description are unset and no click listeners are attached.
 */
package com.dranoza.dranoza.ui.shared

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.ViewFuelIncludedBannerBinding
import com.dranoza.dranoza.helpers.layoutInflater

class FuelIncludedBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Inflates the layout with this card as its parent, so the views exist as soon as the card is
     * constructed.
     */
    val binding: ViewFuelIncludedBannerBinding = ViewFuelIncludedBannerBinding.inflate(
        layoutInflater,
        this
    )

    private fun setActionListener(actionListener: (FuelBannerAction) -> Unit) {
        // The close button has its own listener, so its taps report CloseAction and do not reach
        // the root's InfoAction listener.
        binding.root.setOnClickListener { actionListener(FuelBannerAction.InfoAction) }
        binding.closeButton.setOnClickListener { actionListener(FuelBannerAction.CloseAction) }
    }

    fun initView(isForUkVehicle: Boolean, actionListener: (FuelBannerAction) -> Unit) {
        binding.title.setText(
            when (isForUkVehicle) {
                true -> R.string.fuel_banner_included_title_UK
                false -> R.string.fuel_banner_included_title_US
            }
        )
        // The resource string is parsed as HTML, so any markup in it is shown as styled text.
        binding.description.text = Html.fromHtml(
            context.getString(
                when (isForUkVehicle) {
                    true -> R.string.fuel_banner_included_description_UK
                    false -> R.string.fuel_banner_included_description_US
                }
            ), Html.FROM_HTML_MODE_LEGACY
        )
        setActionListener(actionListener)
    }
}
