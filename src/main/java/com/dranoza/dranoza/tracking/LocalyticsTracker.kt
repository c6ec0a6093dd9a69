/*
 * Sends analytics events and screen views to Localytics through LocalyticsHelper, adding shared
 * context to events only. track turns the caller's attributes into strings, then addTrackingIds
 * adds a fixed chain of search, customer, session, account, latest-trip and build attributes. Each
 * step uses plus, which replaces an existing key, so a caller attribute with the same name as a
 * context key is overwritten by the context value.
 */
package com.dranoza.dranoza.tracking

import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.helpers.SearchTrackingHelper
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.shared.BuildConfigAdapter
import com.dranoza.dranoza.shared.SessionManager
import com.dranoza.dranoza.tracking.Tracker.Companion.CUSTOMER_ID_TRACKING_ATTRIBUTE
import com.dranoza.dranoza.tracking.Tracker.TrackableAction

import javax.inject.Inject

class LocalyticsTracker @Inject constructor(
    private val localyticsHelper: LocalyticsHelper,
    private val searchTrackingHelper: SearchTrackingHelper,
    val sessionManager: SessionManager,
    private val driverRepository: DriverRepository,
    private val accountRepository: AccountRepository,
    private val latestTripHolder: LatestTripHolder,
    private val buildConfigAdapter: BuildConfigAdapter,
) {

    private fun Map<String, String>.addBuildVersion(): Map<String, String> =
        plus("Build version" to buildConfigAdapter.buildType)

    /**
     * Gives an empty string when there is no latest trip or it has no reservation ID, so the key
     * is still present.
     */
    private fun Map<String, String>.addCurrentReservationId(): Map<String, String> {
        val reservationId = latestTripHolder.getLatestTrip()?.reservationId ?: ""
        return plus("Current Reservation ID" to reservationId)
    }

    /**
     * Reads the latest trip separately from addCurrentReservationId and falls back to an empty
     * string when the trip or its vehicle is missing.
     */
    private fun Map<String, String>.addCurrentReservationVehicleId(): Map<String, String> {
        val vehicleId = latestTripHolder.getLatestTrip()?.vehicle?.id ?: ""
        return plus("Current Reservation Vehicle ID" to vehicleId)
    }

    private fun Map<String, String>.addCustomerId(): Map<String, String> =
        plus(CUSTOMER_ID_TRACKING_ATTRIBUTE to (sessionManager.userId ?: ""))

    private fun Map<String, String>.addSessionId(): Map<String, String> =
        plus("Dranoza Session ID" to sessionManager.sessionId)

    /**
     * Without a cached driver result, User Access, User Eligibility and Account Statuses all
     * become "Not Available", while Account Id is still sent. If the selected ID, say "A2", is not
     * in the driver's account list, only Account Statuses falls back.
     */
    private fun Map<String, String>.addUserParams(): Map<String, String> {
        val accountId = accountRepository.selectedAccountId
        val driver: Driver? =
            driverRepository.getCachedResult()?.driver
        val selectedAccount = driver?.accountList?.find { it.id == accountId }

        return plus("User Access" to (driver?.userAccessStatus?.localyticsName
            ?: "Not Available"))
            .plus("Account Id" to accountId)
            .plus("User Eligibility" to (driver?.eligibilityStatus?.localyticsName
                ?: "Not Available"))
            .plus("Account Statuses" to (selectedAccount?.accountStatusesAsCommaString
                ?: "Not Available"))
    }

    /**
     * The search ID is added only for actions in SEARCH_ID_AWARE_ACTIONS. The rest of the chain
     * runs for every event, so those context keys win over any caller key of the same name.
     */
    private fun Map<String, String>.addTrackingIds(event: TrackableAction): Map<String, String> {
        return if (SEARCH_ID_AWARE_ACTIONS.contains(event)) {
            plus("Dranoza Search ID" to searchTrackingHelper.searchId)
        } else {
            this
        }.addCustomerId()
            .addSessionId()
            .addUserParams()
            .addCurrentReservationId()
            .addCurrentReservationVehicleId()
            .addBuildVersion()
    }

    /**
     * Null values are dropped rather than sent as "null". For example, {"Source" to "map", "Count"
     * to 3, "Note" to null} becomes {"Source" to "map", "Count" to "3"}.
     */
    private fun Map<String, Any?>.mapOfObjectsToMapOfStrings(): Map<String, String> {
        val newMap = mutableMapOf<String, String>()
        for ((key, value) in this) {
            value?.let {
                newMap[key] = value.toString()
            }
        }
        return newMap
    }

    fun track(
        action: TrackableAction?, customAttributes: Map<String, Any?>
    ) {
        // Nothing is sent when the action is null or has no localyticsEventName.
        val eventName = action?.localyticsEventName
        if (eventName != null) {
            val attributeMap = customAttributes.mapOfObjectsToMapOfStrings()
            localyticsHelper.tagEvent(eventName, attributeMap.addTrackingIds(action))
        }
    }

    fun trackScreenView(trackedScreen: TrackedScreen) {
        // Screens without a localyticsName are not tagged.
        trackedScreen.localyticsName?.let {
            localyticsHelper.tagScreen(it)
        }
    }

    /**
     * Tags the given string as is, with no context attributes added.
     */
    fun trackScreenView(tag: String) {
        localyticsHelper.tagScreen(tag)
    }
}
