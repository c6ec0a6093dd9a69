/*
 * Asks chargingRepository whether the trip's vehicle has a charging session, then posts the answer
 * to showEvChargingButtonView and updates the stop-charging tooltip.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.events.zapmap.ChargingSessionStatusRequest
import com.dranoza.dranoza.model.Trip

import java.util.Locale

internal suspend fun DriveViewModel.runEvChargingStatusCheck(trip: Trip, onError: ((Throwable) -> Unit)? = null, finally: (() -> Unit)? = null) {
    try {
        // Locale.ROOT keeps the lowercased country code the same on every device locale, for
        // example avoiding the Turkish dotless i.
        val request = ChargingSessionStatusRequest(
            trip.vehicle.id,
            trip.vehicle.communityId,
            trip.country.countryCode.lowercase(Locale.ROOT)
        )
        val result = chargingRepository.getChargingSessionStatus(request)
        // Only a Success whose data reports charging counts, so failures and null data both hide
        // the button.
        val isCharging = result is Result.Success && result.data?.isCharging() == true
        showEvChargingButtonView.postValue(isCharging)
        showStopChargingTooltipIfNeeded(isCharging)
    } catch (error: Throwable) {
        onError?.invoke(error)
    } finally {
        finally?.invoke()
    }
}
