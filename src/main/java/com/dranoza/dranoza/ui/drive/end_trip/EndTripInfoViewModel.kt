/*
 * Chooses the image, title and body text for the end-of-trip screen from a trip's vehicle and
 * charger data, and publishes them as one EndTripViewState. Callers observe viewStateLiveData and
 * call initialize with the trip. Each assignment to viewState posts the new state, so observers
 * receive nothing until initialize runs.
 */
package com.dranoza.dranoza.ui.drive.end_trip

import androidx.lifecycle.MutableLiveData
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.isNotNullOrBlank
import com.dranoza.dranoza.model.ChargerType
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import javax.inject.Inject
import kotlin.properties.Delegates

class EndTripInfoViewModel @Inject constructor(
    val tools: BaseViewModelTools
) : BaseViewModel(tools) {

    /**
     * The observable delegate fires only on assignment, not for its initial value, so using
     * viewStateLiveData, which is declared below, is fine. postValue also lets the assignment
     * happen off the main thread.
     */
    private var viewState: EndTripViewState by Delegates.observable(EndTripViewState()) { _, _, newValue ->
        viewStateLiveData.postValue(newValue)
    }

    val viewStateLiveData = MutableLiveData<EndTripViewState>()

    fun initialize(
        trip: Trip
    ) {

        // Example: an electric vehicle with dedicatedCharger true and chargerType VALET gets the
        // plain electric image. A null dedicatedCharger counts as false.
        val image = when {
            !trip.vehicle.electric -> R.drawable.image_end_non_electric_trip
            trip.dedicatedCharger == true
                    && trip.chargerType != ChargerType.VALET
                    && trip.chargerType != ChargerType.MOBILE_CHARGING -> R.drawable.image_end_electric_chargeable_trip
            else -> R.drawable.image_end_electric_trip
        }

        val title = resourceHelper.getString(
            when {
                // The title also needs a non-blank instruction. So an electric trip with a
                // dedicated charger of another type but a blank instruction gets the chargeable
                // image with the non-chargeable title.
                trip.vehicle.electric
                        && trip.dedicatedCharger == true
                        && trip.chargingInstruction.isNotNullOrBlank()
                        && trip.chargerType != ChargerType.VALET
                        && trip.chargerType != ChargerType.MOBILE_CHARGING ->
                    R.string.title_end_chargeable
                else -> R.string.title_end_non_chargeable
            }
        )

        val body =
            when {
                // Electric trips show the instruction itself when it is non-empty. Because
                // isNotEmpty is used here, a whitespace-only instruction becomes the body even
                // though the title treats it as absent.
                !trip.vehicle.electric -> resourceHelper.getString(R.string.body_end_non_electric)
                else -> trip.chargingInstruction?.takeIf { it.isNotEmpty() }
                    ?: resourceHelper.getString(R.string.body_end_electric_default)
            }

        // copy keeps any other fields of the current state unchanged.
        viewState = viewState.copy(
            imageId = image,
            titleText = title,
            descriptionText = body
        )
    }
}
