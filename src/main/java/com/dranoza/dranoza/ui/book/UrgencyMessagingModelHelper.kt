/*
 * Keeps the latest urgency hotspots for a search and reports when urgency messaging is shown.
 * setUrgencyHotspots returns the repository's observable with a side effect: once subscribed and
 * on success, it replaces the shared hotspots list. On failure it logs and leaves the old list in
 * place. The lookup and tracking methods read that list, so what they return depends on an earlier
 * successful fetch.
 */
package com.dranoza.dranoza.ui.book

import android.util.Log
import com.dranoza.dranoza.api.repositories.UrgencyHotspotRepository
import com.dranoza.dranoza.api.repositories.UrgencyLocationResult
import com.dranoza.dranoza.helpers.SearchTrackingHelper
import com.dranoza.dranoza.model.UrgencyHotspot
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.search.SearchCriteria
import javax.inject.Inject
import javax.inject.Singleton
import rx.Observable

@Singleton
class UrgencyMessagingModelHelper @Inject constructor(
    private val urgencyHotspotRepository: UrgencyHotspotRepository,
    private val searchTrackingHelper: SearchTrackingHelper,
    private val tracker: Tracker
) {

    /**
     * Starts empty, so lookups give null or 0 until a fetch succeeds. Callers can also replace it
     * directly.
     */
    var hotspots: List<UrgencyHotspot> = listOf()


    fun findUrgencyViewsForLocationId(locationId: String): Int {
        // The first hotspot with a matching id wins, and no match gives 0 views.
        return hotspots.firstOrNull { it.hotspotId ==  locationId }?.sumOfTimesAllVehiclesViewed ?: 0
    }

    fun setUrgencyHotspots(searchCriteria: SearchCriteria): Observable<UrgencyLocationResult> {
        return urgencyHotspotRepository.getUrgencyLocation(searchCriteria)
            .doOnNext { handleUrgencyLocationResult(it) }
    }

    fun trackUrgencyMessaging(locationId: String, screenName: String, vehicleId: String = "", includeVehicleId: Boolean = false) {
        val hotspotWrapper = getUrgencyHotspots(locationId)

        // Nothing is tracked for unknown locations or for hotspots with zero views.
        if (hotspotWrapper == null || hotspotWrapper.sumOfTimesAllVehiclesViewed == 0) {
            return
        }

        val extras = mutableMapOf(
            "Screen name" to screenName,
            "Session ID" to searchTrackingHelper.sessionId,
            "Hotspot ID" to hotspotWrapper.hotspotId,
            "View Count" to hotspotWrapper.sumOfTimesAllVehiclesViewed,
            "search-id" to searchTrackingHelper.searchId,
            "in-urgency-messaging-test" to searchTrackingHelper.urgencyMessaging,
            "had-urgency-hotspots" to (hotspots.isNotEmpty())
        )

        // vehicleId defaults to an empty string, so it is sent blank unless the caller passes one.
        if (includeVehicleId) {
            extras["Vehicle ID"] = vehicleId
        }

         // toMap passes the tracker a read-only copy of the extras.
         tracker.track(
            Tracker.TrackableAction.URGENCY_MESSAGE_DISPLAYED,
            extras.toMap()
        )
    }

    fun getUrgencyHotspots(locationId: String): UrgencyHotspot? {
        return hotspots.firstOrNull { it.hotspotId == locationId }
    }

    private fun handleUrgencyLocationResult(result: UrgencyLocationResult) {
        if (result is UrgencyLocationResult.Success) {
            onUrgencyLocationSuccess(result)
        } else if (result is UrgencyLocationResult.Failure) {
            Log.e("UrgencyMessagineHelper", "handleUrgencyResult ${result.reason} Failure!")
        }
    }

    private fun onUrgencyLocationSuccess(success: UrgencyLocationResult.Success) {
        hotspots = success.location.hotspots
    }
}
