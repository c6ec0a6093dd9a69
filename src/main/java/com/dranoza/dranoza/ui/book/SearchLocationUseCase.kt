/*
 * Gathers the search screen's location work behind one injectable class: the saved searched
 * location, whether location services are on, the last known position, whether the camera moved
 * far enough to search again, and location permission requests. Most members simply delegate to an
 * injected helper. The system-dialog permission request also sends a tracker event tagged with the
 * search-screen source and with whether access was granted or denied.
 */
package com.dranoza.dranoza.ui.book

import com.dranoza.libui.livedata.CompletableLiveEvent
import com.dranoza.dranoza.api.notifiers.LocationNotifier
import com.dranoza.dranoza.helpers.LocationHelper
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.NamedLocation
import com.dranoza.dranoza.shared.PermissionsRequest
import com.dranoza.dranoza.shared.helpers.PermissionsHelper
import com.dranoza.dranoza.shared.helpers.locationPermissions
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.shared.SearchedLocationKeeper
import javax.inject.Inject

class SearchLocationUseCase @Inject constructor(
    private val locationHelper: LocationHelper,
    private val permissionsHelper: PermissionsHelper,
    private val searchedLocationKeeper: SearchedLocationKeeper,
    private val locationNotifier: LocationNotifier,
    private val tracker: Tracker
) {

    /**
     * Exposes the notifier itself, so callers subscribe to it directly.
     */
    val locationNotifications get() = locationNotifier

    /**
     * Reads element 0 on each access, so callers assume at least one saved location exists.
     */
    val savedLocation: NamedLocation get() = searchedLocationKeeper.loadSavedLocations()[0]

    /**
     * Read fresh on each access, not cached.
     */
    val isLocationServicesEnabled get() = locationHelper.activeLocationServicesEnabled()

    /**
     * The device's last known position, where the map is centred when the screen opens; null when
     * there is none (no permission or no fix yet).
     */
    suspend fun defineCenteredCameraLocation(): GeoPosition? =
        locationHelper.bestLastKnownPosition().orElse(null)

    /**
     * Passes CLOSE_ENOUGH_TO_NOT_SEARCH_AGAIN (25) as the tolerance. A true result means the move
     * is small enough to skip a new search.
     */
    fun isNearEnough(newPosition: GeoPosition, searchPosition: GeoPosition): Boolean =
        locationHelper.areNearWithinTolerance(
            newPosition,
            searchPosition,
            CLOSE_ENOUGH_TO_NOT_SEARCH_AGAIN
        )

    /**
     * Uses the same locationPermissions set as the dialog path, but sends no tracker event.
     */
    suspend fun requestLocationPermissionInSettings(goToSettingsAction: CompletableLiveEvent<PermissionsRequest>) =
        permissionsHelper.requestPermissionsInSettings(goToSettingsAction, locationPermissions())

    /**
     * Grant and denial both send LOCATION_PERMISSION_REQUESTED. Only the second attribute,
     * PERMISSION_GRANTED or PERMISSION_DENIED, tells them apart.
     */
    suspend fun requestLocationPermissions(
        requestPermissionsAction: CompletableLiveEvent<PermissionsRequest>
    ) = permissionsHelper.requestPermissionsViaSystemDialog(
        requestPermissionsAction,
        locationPermissions(),
        onApprove = {
            tracker.track(
                Tracker.TrackableAction.LOCATION_PERMISSION_REQUESTED,
                listOf(
                    EventAttribute.SOURCE_SEARCH_SCREEN,
                    EventAttribute.PERMISSION_GRANTED
                )
            )
        },
        onDeny = {
            tracker.track(
                Tracker.TrackableAction.LOCATION_PERMISSION_REQUESTED,
                listOf(
                    EventAttribute.SOURCE_SEARCH_SCREEN,
                    EventAttribute.PERMISSION_DENIED
                )
            )
        }
    )
}

// How far a user has to move their screen around before the Search Endpoint is hit again
const val CLOSE_ENOUGH_TO_NOT_SEARCH_AGAIN = 25
