package com.dranoza.dranoza.ui.alternativevehicle

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.AlternativeVehiclesRepository
import com.dranoza.dranoza.api.repositories.AlternativesVehiclesResult
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.ui.drive.cancel.CancelLateReturnNavigationRequest
import com.dranoza.dranoza.ui.mvp.BaseViewModel
import com.dranoza.dranoza.ui.mvp.BaseViewModelTools
import javax.inject.Inject
import kotlin.properties.Delegates

class AlternativeVehicleViewModel @Inject constructor(
    tools: BaseViewModelTools,
    private val alternativeVehiclesRepository: AlternativeVehiclesRepository
) : BaseViewModel(tools) {

    val viewStateLiveData: MutableLiveData<AlternativeVehicleViewState> = MutableLiveData()

    /**
     * Every assignment posts the new state, so always replace it with copy(). postValue may merge
     * quick successive posts into the last one.
     */
    var viewState by Delegates.observable(AlternativeVehicleViewState()) { _, _, newState ->
        viewStateLiveData.postValue(newState)
    }

    private var isAlternativeVehiclesAvailable: Boolean = false
    private lateinit var trip: Trip
    private lateinit var sourceAttribute: String

    override fun initialize(intent: Intent) {
        super.initialize(intent)
        // The intent must carry a non-null Trip and a String source attribute; these casts throw
        // otherwise.
        trip = intent.getSerializableExtra(VEHICLE_RESERVATION_TRIP_EXTRA) as Trip
        sourceAttribute = intent.getSerializableExtra(EXTRA_SOURCE_ATTRIBUTE) as String

        // Called after both fields are set because the request needs the trip's reservation id.
        getAlternativeVehicleData()
    }

    private fun getAlternativeVehicleData() {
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
     * Loading is cleared before the branch so that failures end loading too.
     */
    private fun handleAlternativesResult(result: AlternativesVehiclesResult) {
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
                // Stays false unless a success reports at least one vehicle. The cancel request
                // forwards it.
                isAlternativeVehiclesAvailable = alternativeVehicles.numberOfVehicles > 0
            }
            is AlternativesVehiclesResult.Failure -> {
                // Failures only clear the loading state
            }
        }
    }

    /**
     * Uses the plural text for every count except 1, including 0.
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
        fun getStartingIntent(context: Context, trip: Trip?, driveSourceAttribute: String): Intent {
            val intent = Intent(context, AlternativeVehicleActivity::class.java)
            intent.putExtra(VEHICLE_RESERVATION_TRIP_EXTRA, trip)
            intent.putExtra(EXTRA_SOURCE_ATTRIBUTE, driveSourceAttribute)
            return intent
        }
    }
}
