/*
 * Works out which parking-rules link to show for a flex rental. It picks a position, asks the
 * rules repository about it, and maps the answer to a local URL or a generic fallback. The request
 * type chooses the position: none for generic, the saved drop-off estimate for cost estimator
 * (falling back to the device's last position), or the last position directly. A missing position,
 * a failed result, null data or no URL all end in Generic. The municipality and the request's own
 * tracking attribute are kept only when the feature flag is on.
 */
package com.dranoza.dranoza.ui.flex

import com.dranoza.dranoza.api.repositories.FloatingParkingRulesRepository
import com.dranoza.dranoza.api.repositories.FusedLocationRepository
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.helpers.SavedReservationHelper
import com.dranoza.dranoza.model.FloatingParkingRules
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.tracking.FlexParkingRulesAttribute
import javax.inject.Inject

class ParkingRulesUseCase @Inject constructor(
    private val parkingRulesRepository: FloatingParkingRulesRepository,
    val featureSwitch: FeatureSwitch,
    val savedReservationHelper: SavedReservationHelper,
    private val locationRepository: FusedLocationRepository
) {

    /**
     * Each request type carries the tracking attribute reported when its lookup yields a
     * municipality-specific link.
     */
    enum class RequestType(val linkTypeAttribute: FlexParkingRulesAttribute) {
        GENERIC(linkTypeAttribute = FlexParkingRulesAttribute.GENERIC),
        DEVICE_POSITION(linkTypeAttribute = FlexParkingRulesAttribute.DYNAMIC_POSITION),
        COST_ESTIMATOR(linkTypeAttribute = FlexParkingRulesAttribute.DYNAMIC_ESTIMATOR)
    }

    /**
     * Local carries a rules URL plus an optional municipality, while Generic has no URL and always
     * tracks as GENERIC.
     */
    sealed class ResultType {
        abstract val linkTypeTrackingAttribute: FlexParkingRulesAttribute

        data class Local(
            val url: String,
            val municipality: String?,
            override val linkTypeTrackingAttribute: FlexParkingRulesAttribute
        ) : ResultType()

        object Generic : ResultType() {
            override val linkTypeTrackingAttribute: FlexParkingRulesAttribute = FlexParkingRulesAttribute.GENERIC
        }
    }

    suspend fun parkingRulesForLocation(requestType: RequestType) = when (requestType) {
        RequestType.GENERIC -> ResultType.Generic
        RequestType.COST_ESTIMATOR -> getCostEstimatorRules()
        RequestType.DEVICE_POSITION -> getCurrentPositionRules()
    }

    /**
     * The device position is used only when no drop-off estimate is saved; a lookup at the
     * estimate that returns Generic is not retried at the device position.
     */
    private suspend fun getCostEstimatorRules(): ResultType =
        savedReservationHelper.getFloatingEstimateDropOffPosition()?.let {
            getParkingRules(RequestType.COST_ESTIMATOR, it)
        } ?: getCurrentPositionRules()


    private suspend fun getCurrentPositionRules(): ResultType {
        // With no last known position, no repository call is made.
        val lastPosition = locationRepository.getLastPosition() ?: return ResultType.Generic
        return getParkingRules(RequestType.DEVICE_POSITION, lastPosition) ?: ResultType.Generic
    }

    private suspend fun getParkingRules(
        requestType: RequestType,
        position: GeoPosition
    ): ResultType {
        // The chosen position is sent as the end position of the rules query.
        val result = parkingRulesRepository.getParkingRules(endPosition = position)
        return if (result is Result.Success) {
            result.data?.let { rulesFor(requestType, it) } ?: ResultType.Generic
        } else return ResultType.Generic
    }

    private fun rulesFor(
        requestType: RequestType,
        result: FloatingParkingRules
    ): ResultType? {
        // The drop-off URL wins over the airport URL, so with both set the drop-off one is shown;
        // with neither set the result is Generic.
        val anyRulesWebsite = result.dropOffRulesUrl
            ?: result.airportRulesUrl
            ?: return ResultType.Generic

        val municipality = result.dropOffMunicipality

        // At least one URL exists by this point, so this branch depends on the municipality being
        // present and the flag being on.
        if (municipality != null &&
            (result.dropOffRulesUrl != null || result.airportRulesUrl != null) &&
            featureSwitch.isEnabled(FeatureFlag.BOROUGH_NAMES_IN_PARKING)
        ) {
            return ResultType.Local(anyRulesWebsite, municipality, requestType.linkTypeAttribute)
        }

        // The URL is still shown but tracked as generic, so a COST_ESTIMATOR request with the flag
        // off reports GENERIC.
        return ResultType.Local(
            url = anyRulesWebsite,
            municipality = null,
            linkTypeTrackingAttribute = FlexParkingRulesAttribute.GENERIC
        )
    }
}
