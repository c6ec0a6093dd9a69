/*
 * Header card above a group of vehicles that shows a location's description and how far it is to
 * walk there. The distance comes in metres, is converted to miles and is formatted to two
 * decimals. A value that rounds to 0.00 is shown as a same-location message instead of a distance.
 */
package com.dranoza.dranoza.ui.alternativevehicle

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.Location
import java.util.Locale

private const val DISTANCE_ZERO_MILES = "0.00"

/**
 * Miles per metre; for example, 500 m × 0.000621371 ≈ 0.31 miles.
 */
private const val METRES_TO_MILES = 0.000621371f

class AlternativeVehicleCardHeaderDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.alternate_vehicle_card_header_content, this)
    }

    /**
     * A null description and a null distance are passed on as they are; only the distance step
     * skips null.
     */
    fun setData(location: Location) {
        with(location) {
            findViewById<TextView>(R.id.description).text = description
            updateWalkingTime(distanceInMeters)
        }
    }

    // Update Walking distance based on origin vehicle location
    private fun updateWalkingTime(distanceInMeters: Float?) {
        // With a null distance the walking text and its visibility are left as they were.
        distanceInMeters?.let { distanceMeters ->
            val distanceInMiles = String.format("%.2f", metersToMiles(distanceMeters))
            // Don't show the miles(walking distance) if source vehicle & current vehicle are on same location.
            if (String.format(Locale.ROOT, "%.2f", metersToMiles(distanceMeters)) != DISTANCE_ZERO_MILES) {
                findViewById<TextView>(R.id.walking_distance).text = context.getString(
                    R.string.alternative_vehicle_distance_text,
                    distanceInMiles
                )
            } else {
                findViewById<TextView>(R.id.walking_distance).text = context.getString(
                    R.string.alternative_vehicle_same_location_text
                )
            }
            findViewById<TextView>(R.id.walking_distance).visibility = View.VISIBLE
        }
    }

    private fun metersToMiles(meters: Float): Float = meters * METRES_TO_MILES
}
