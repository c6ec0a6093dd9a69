/*
 * Loads alternative vehicles for a reservation and lets the user either switch the trip to one of
 * them or cancel. initialize reads the trip and source attribute from the intent extras, then
 * requests alternatives. A successful result fills the view state, whose every assignment is
 * posted to viewStateLiveData, and preselects the first vehicle across all locations. The switch
 * button sends an update request for that vehicle in viewModelScope and finishes on success, while
 * cancel navigates with whether any alternatives were found. initialize must run before either
 * button, since trip and sourceAttribute are lateinit.
 */
package com.dranoza.dranoza.ui.alternativevehicle

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.AlternativeVehiclesRepository
import com.dranoza.dranoza.api.repositories.AlternativesVehiclesResult
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository
import com.dranoza.dranoza.api.repositories.reservation.TripUpdateResult
import com.dranoza.dranoza.events.update.UpdateReservationRequest
import com.dranoza.dranoza.helpers.EstimateIdentifierHelper
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.model.Vehicle
import com.dranoza.dranoza.ui.drive.cancel.CancelLateReturnNavigationRequest
import com.dranoza.dranoza.ui.mvp.BaseViewModel
import com.dranoza.dranoza.ui.mvp.BaseViewModelTools
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.launch

class AlternativeVehicleViewModel @Inject constructor(
    tools: BaseViewModelTools,
    private val alternativeVehiclesRepository: AlternativeVehiclesRepository,
    private val reservationRepository: ReservationRepository,
    private val estimateIdentifierHelper: EstimateIdentifierHelper
) : BaseViewModel(tools) {

    val viewStateLiveData: MutableLiveData<AlternativeVehicleViewState> = MutableLiveData()

    /**
     * Each assignment, including every copy made in this class, is posted with postValue, so
     * observers may see only the latest of several quick changes.
     */
    var viewState by Delegates.observable(AlternativeVehicleViewState()) { _, _, newState ->
        viewStateLiveData.postValue(newState)
    }

    /**
     * Stays false until a successful result reports at least one vehicle, and is passed to the
     * cancel navigation request.
     */
    private var isAlternativeVehiclesAvailable: Boolean = false
    private lateinit var trip: Trip
    private lateinit var sourceAttribute: String

    /**
     * The card the switch button moves the trip to: the list's first car until another is tapped.
     */
    var selectedVehicle: Vehicle? = null

    override fun initialize(intent: Intent) {
        super.initialize(intent)
        // Both as-casts fail if the extra is missing or holds another type, so the starting intent
        // must carry a non-null trip and a String source attribute.
        trip = intent.getSerializableExtra(VEHICLE_RESERVATION_TRIP_EXTRA) as Trip
        sourceAttribute = intent.getSerializableExtra(EXTRA_SOURCE_ATTRIBUTE) as String

        getAlternativeVehicleData()
    }

    private fun getAlternativeVehicleData() {
        // Loading is set before the request, so progress shows until handleAlternativesResult
        // clears it.
        viewState = viewState.copy(
            loading = true
        )
        alternativeVehiclesRepository.requestData(trip.reservationId).subscribe(
            ::handleAlternativesResult
        )
    }

    fun cancelTripButtonClicked() {
        doNavigationRequest(
            CancelLateReturnNavigationRequest(
                trip,
                isAlternativeVehiclesAvailable,
                sourceAttribute
            )
        )
    }

    /**
     * Moves the reservation to the selected car for the same times; the screen closes once it is
     * moved, or shows why not.
     */
    fun switchVehicleButtonClicked() {
        // Does nothing when no vehicle is selected, for example before the alternatives load or
        // when none were returned.
        val vehicle = selectedVehicle ?: return
        // Only the vehicle changes: start time, end time, end location, memo and device are left
        // null, while service type and products come from the current trip.
        val request = UpdateReservationRequest(
            vehicleId = vehicle.id,
            serviceType = trip.vehicle.serviceType,
            reservationId = trip.reservationId,
            startTime = null,
            endTime = null,
            endLocationId = null,
            memo = null,
            deviceId = null,
            products = trip.products,
            estimateId = estimateIdentifierHelper.estimateId,
            allowVehicleChange = true,
            originalTripDetails = trip,
            isImpactedByLateness = true
        )
        viewModelScope.launch {
            // A Failure shows the repository's detail text, and any other result falls back to the
            // generic failure message.
            when (val result = reservationRepository.updateReservation(request)) {
                is TripUpdateResult.Success -> finish()
                is TripUpdateResult.Failure -> showMessage(result.detail)
                else -> showMessage(resourceHelper.genericFailureMessage)
            }
        }
    }

    private fun handleAlternativesResult(result: AlternativesVehiclesResult) {
        // Loading is cleared first for both outcomes, so a failure leaves the rest of the state
        // unchanged.
        viewState = viewState.copy(
            loading = false
        )
        when (result) {
            is AlternativesVehiclesResult.Success -> {
                val alternativeVehicles = result.alternativeVehicles
                viewState = viewState.copy(
                    header = alternativeVehicles.messageHeader,
                    message = alternativeVehicles.messageBody,
                    currencyIso = alternativeVehicles.creditCurrencyISO,
                    creditAmount = alternativeVehicles.creditAmount,
                    numberOfVehiclesMessage = getNumberOfVehicleMessage(alternativeVehicles.numberOfVehicles),
                    locations = alternativeVehicles.locations,
                    showSwitchButton = alternativeVehicles.numberOfVehicles > 0
                )
                // Uses the same numberOfVehicles test as showSwitchButton, not the size of the
                // locations list.
                isAlternativeVehiclesAvailable = alternativeVehicles.numberOfVehicles > 0
                // Flattens vehicles across locations in their order; if no location has vehicles
                // this becomes null and the switch button does nothing.
                selectedVehicle = alternativeVehicles.locations.flatMap { it.vehicles }.firstOrNull()
            }
            is AlternativesVehiclesResult.Failure -> {
                // Failures only clear the loading state
            }
        }
    }

    /**
     * Any count other than 1 uses the plural string, so 0 and 3 get the plural text and 1 gets the
     * singular, with the count passed as text to both.
     */
    private fun getNumberOfVehicleMessage(numberOfVehicle: Int): String = if (numberOfVehicle != 1)
        resourceHelper.getString(
            R.string.alternative_vehicle_available_text,
            numberOfVehicle.toString()
        )
    else
        resourceHelper.getString(
            R.string.alternative_single_vehicle_available_text,
            numberOfVehicle.toString()
        )

    companion object {
        // Builds the intent that initialize reads, putting the trip and source attribute under the
        // shared extra keys; a null trip makes initialize's cast fail.
        fun getStartingIntent(context: Context, trip: Trip?, driveSourceAttribute: String): Intent {
            val intent = Intent(context, AlternativeVehicleActivity::class.java)
            intent.putExtra(VEHICLE_RESERVATION_TRIP_EXTRA, trip)
            intent.putExtra(EXTRA_SOURCE_ATTRIBUTE, driveSourceAttribute)
            return intent
        }
    }
}
