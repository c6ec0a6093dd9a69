/*
 * Backs a small static map that shows where a vehicle is parked. A caller first passes the vehicle
 * position, service type, address, tracking source and zoom to initialize, and then forwards the
 * map's ready and loaded callbacks. onMapReady stores the GoogleMap with gestures, toolbar and
 * my-location button turned off, adds a parking marker and an invisible marker at the user's last
 * known position, and, for FLOATING service, requests the home zone around the vehicle to draw.
 * onMapLoaded then either zooms on the vehicle or fits all collected markers into view. A tap
 * opens the position in an external maps app, and a long press copies the street address.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail

import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.dranoza.libui.SharingHelper
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.CommunityHomeZoneRepository
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.helpers.ExternalAppHelper
import com.dranoza.dranoza.helpers.HomeZoneHelper
import com.dranoza.dranoza.helpers.LocationHelper
import com.dranoza.dranoza.helpers.MapHelper
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.HomeZone
import com.dranoza.dranoza.model.ServiceType
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LocationMapViewModel @Inject constructor(
    baseViewModelTools: BaseViewModelTools,
    private val mapHelper: MapHelper,
    private val locationHelper: LocationHelper,
    private val homeZoneHelper: HomeZoneHelper,
    private val communityHomeZoneRepository: CommunityHomeZoneRepository,
    private val sharingHelper: SharingHelper,
    private val externalAppHelper: ExternalAppHelper
) : BaseViewModel(baseViewModelTools) {

    /**
     * Set by configureMap and read by every map method, so calling onMapLoaded before configureMap
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var googleMap: GoogleMap
    /**
     * serviceType and vehiclePosition have no default, so initialize must run before any map
     * callback, tap or long press.
     */
    private lateinit var serviceType: ServiceType
    private lateinit var vehiclePosition: GeoPosition
    private var streetAddress: String? = null
    /**
     * A value above zero makes onMapLoaded zoom on the vehicle, while zero, the default, makes it
     * fit all markers instead.
     */
    private var zoomLevel: Float = 0f
    private var trackingSource: com.dranoza.dranoza.tracking.EventAttribute = EventAttribute("", "")

    /**
     * Holds the markers placed by setUpMarkers, which onMapLoaded later fits into view.
     */
    private val markers: MutableList<Marker> = mutableListOf()

    fun initialize(vehiclePosition: GeoPosition, serviceType: ServiceType, streetName: String?, trackingSource: com.dranoza.dranoza.tracking.EventAttribute, zoomLevel: Float) {
        this.vehiclePosition = vehiclePosition
        this.serviceType = serviceType
        this.streetAddress = streetName
        this.trackingSource = trackingSource
        this.zoomLevel = zoomLevel
    }

    fun onMapClicked() {
        track(Tracker.TrackableAction.TAPPED_FOR_MAP, trackingSource)
        externalAppHelper.sendToMaps(vehiclePosition)
    }

    fun onMapLongPressed() {
        // Without an address, a long press does nothing.
        streetAddress?.let {
            sharingHelper.copyPlainText(it)
            showMessage(resourceHelper.getString(R.string.copy_address, it))
        }
    }

    /**
     * The order matters because configureMap stores the map that the next two steps use.
     */
    fun onMapReady(googleMap: GoogleMap) {
        configureMap(googleMap)
        setUpMarkers()
        showHomezonesOnMap()
    }

    fun onMapLoaded() {
        // When my-location is off, setUpMarkers has already centred the camera on the vehicle at
        // zoom 18, so nothing happens here.
        if (googleMap.isMyLocationEnabled) {
            // For zoomLevel 15 the camera centres on the vehicle at 15, and for 0 it fits the
            // parking and user markers.
            if (isZoomWanted()) {
                mapHelper.moveCameraToLatLngWithZoom(googleMap, vehiclePosition, zoomLevel)
            } else {
                mapHelper.moveCameraToShowAllMarkers(markers, googleMap, false, 6e-05)
            }
        }
    }

    fun configureMap(googleMap: GoogleMap) {
        this.googleMap = googleMap
        googleMap.isBuildingsEnabled = false
        mapHelper.disableAllGestures(googleMap)
        mapHelper.disableMapToolbar(googleMap)
        mapHelper.disableMyLocationButton(googleMap)
    }

    /**
     * Adds the parking marker and, when my-location is enabled, an invisible marker at the
     * user's last known position; otherwise the camera is moved to the vehicle.
     */
    fun setUpMarkers() {

        // The block is posted to the main thread, and runCatching discards any exception, so a
        // failing step silently skips the steps after it.
        viewModelScope.launch(Dispatchers.Main) {
            runCatching {
                addParkingMarkerForServiceType(serviceType, vehiclePosition)
                val myLocationIsEnabled = googleMap.isMyLocationEnabled
                if (myLocationIsEnabled.not()) {
                    moveMapCameraToVehicle(vehiclePosition)
                } else {
                    val position = locationHelper.bestLastKnownPosition()

                    // With no last known position, the vehicle is shown alone at zoom 18.
                    if (position.isPresent) {
                        addMarkerForUser(position.get())
                    } else {
                        moveMapCameraToVehicle(vehiclePosition)
                    }
                }
            }
        }
    }

    private fun addMarkerForUser(customPosition: GeoPosition) {
        val marker = mapHelper.addInvisibleMarker(googleMap, customPosition)

        // The helper may return null, and in that case no marker is kept for camera fitting.
        marker?.let {
            markers.add(it)
        }
    }

    private fun addParkingMarkerForServiceType(serviceType: ServiceType, position: GeoPosition) {
        // FLOATING gets the flex trip marker, and every other service type gets the round trip
        // marker.
        val marker: Marker? = when (serviceType) {
            ServiceType.FLOATING -> mapHelper.addFlexTripParkingMarker(googleMap, position)
            else -> mapHelper.addRoundTripParkingMarker(googleMap, position)
        }

        marker?.let { markers.add(it) }
    }

    private fun isZoomWanted() = zoomLevel > 0

    private fun moveMapCameraToVehicle(vehiclePosition: GeoPosition) {
        mapHelper.moveCameraToLatLngWithZoom(googleMap, vehiclePosition, 18f)
    }

    private fun showHomezonesOnMap() {
        if (serviceType == ServiceType.FLOATING) {
            // Only FLOATING service shows a home zone, and each repository result goes to
            // showHomezonesOnMapResult.
            subscribe(communityHomeZoneRepository.getCommunityHomeZone(vehiclePosition)) {
                showHomezonesOnMapResult(it)
            }
        }
    }

    private fun showHomezonesOnMapResult(homeZoneResult: Result<HomeZone>) {
        homeZoneHelper.clearHomeZone()

        // A failure and a success with null data both fall back to HomeZone.EMPTY_HOMEZONE, which
        // is still passed to addHomeZoneToMap after clearing.
        val homeZone = if (homeZoneResult is Result.Success<HomeZone>) {
            homeZoneResult.data ?: HomeZone.EMPTY_HOMEZONE
        } else {
            HomeZone.EMPTY_HOMEZONE
        }

        homeZoneHelper.addHomeZoneToMap(googleMap, homeZone)
    }
}
