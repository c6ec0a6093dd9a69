/*
 * Card body for one alternative vehicle in the list. setData fills the image, names and price
 * difference, and installs a click handler that highlights the card and tells the selection
 * listener. A row flagged as the selected vehicle replays that click during binding, so the
 * listener hears about it without a tap. Every other row is reset to the unselected colours. This
 * matters because recycled rows keep whatever colours they last showed.
 */
package com.dranoza.dranoza.ui.alternativevehicle

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.ImageHelper
import com.dranoza.dranoza.model.AlternativeVehicleWithLocation
import com.dranoza.dranoza.model.createCost

/**
 * Inflates its own content into itself, so it works from XML or code through the overloaded
 * constructors.
 */
class AlternativeVehicleCardDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.alternate_vehicle_card_content, this)
    }

    @SuppressLint("SetTextI18n")
    fun setData(
        vehicleItem: AlternativeVehicleWithLocation?,
        imageHelper: ImageHelper,
        vehicleSelectedListener: AlternativeVehicleSelectedListener?,
        selectedPosition: Int,
        position: Int,
        view: View,
        formatHelper: FormatHelper
    ) {
        // A null item or a null vehicle leaves the card exactly as it was, including any earlier
        // colours and click handler.
        val vehicle = vehicleItem?.vehicle ?: return
        with(vehicle) {
            findViewById<ImageView>(R.id.alternative_vehicle_image).also {
                // Clearing the image first stops a recycled row from showing the previous
                // vehicle's picture while the new one loads.
                it.setImageResource(android.R.color.transparent)
                imageHelper.loadImage(
                    it,
                    imageUrl,
                    R.drawable.vehicle_placeholder
                )
            }
            findViewById<TextView>(R.id.alternative_vehicle_name).text =
                formatHelper.formatVehicleMakeModel(this)
            findViewById<TextView>(R.id.alternative_vehicle_nick_name).text =
                vehicle.name
            // With no price difference, the cost is built from an empty currency code and 0.
            val cost = createCost(
                currencyIso = vehicle.priceDifference?.currencyIso ?: "",
                price = vehicle.priceDifference?.amount ?: 0f
            )
            findViewById<TextView>(R.id.total_cost).text =
                formatHelper.getFormattedCost(cost)
            // The handler captures the position and selectedPosition from this bind, and those
            // values are what the listener receives on each click.
            findViewById<RelativeLayout>(R.id.alternative_vehicle_item).setOnClickListener() {
                setAlternativeVehicleSelected(true, view)
                vehicleSelectedListener?.onVehicleSelected(vehicle, position, selectedPosition)
            }
            if (vehicleItem?.selectedVehicle == true) {
                // callOnClick runs the handler above synchronously, so binding a selected row both
                // highlights it and calls onVehicleSelected.
                findViewById<RelativeLayout>(R.id.alternative_vehicle_item).callOnClick()
            } else {
                setAlternativeVehicleSelected(false, view)
            }
        }
    }

    /**
     * Selected means a primary-coloured card with a green item background; unselected sets both to
     * white.
     */
    private fun setAlternativeVehicleSelected(isSelected: Boolean, view: View) {
        if (isSelected) {
            view.findViewById<CardView>(R.id.vehicle_card_view)
                .setCardBackgroundColor(context.getColor(R.color.colorPrimary))
            findViewById<RelativeLayout>(R.id.alternative_vehicle_item)
                .setBackgroundColor(context.getColor(R.color.on_time_green))
        } else {
            view.findViewById<CardView>(R.id.vehicle_card_view)
                .setCardBackgroundColor(context.getColor(R.color.white))
            findViewById<RelativeLayout>(R.id.alternative_vehicle_item)
                .setBackgroundColor(context.getColor(R.color.white))
        }
    }
}
