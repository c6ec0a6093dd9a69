/*
 * Sets up a gesture-free map of a vehicle's parking spot, with the user's position when one is
 * available and, for floating service, a community home zone fetched asynchronously. initialize
 * must run before onMapReady because serviceType and vehiclePosition are lateinit. onMapReady must
 * run before onMapLoaded because configureMap stores the GoogleMap that every later step reads.
 * setUpMarkers fills the shared markers list and sets a first camera view, which onMapLoaded may
 * then replace. Taps open the vehicle position in an external maps app, and long presses copy the
 * street address.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.dranoza.libui.SharingHelper
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.CommunityHomeZoneRepository
import com.dranoza.dranoza.api.repositories.CommunityHomeZoneResult
import com.dranoza.dranoza.helpers.ExternalAppHelper
import com.dranoza.dranoza.helpers.HomeZoneHelper
import com.dranoza.dranoza.helpers.LocationHelper
import com.dranoza.dranoza.helpers.MapHelper
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.HomeZone
import com.dranoza.dranoza.model.ServiceType
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.mvp.BaseViewModel
import com.dranoza.dranoza.ui.mvp.BaseViewModelTools
import java.util.ArrayList
import javax.inject.Inject

class LocationMapPresenter @Inject constructor(
    tools: BaseViewModelTools,
    private val mapHelper: MapHelper,
    private val locationHelper: LocationHelper,
    private val homeZoneHelper: HomeZoneHelper,
    private val communityHomeZoneRepository: CommunityHomeZoneRepository,
    private val sharingHelper: SharingHelper,
    private val externalAppHelper: ExternalAppHelper
) : BaseViewModel(tools) {
    /**
     * Holds the parking marker and, when a last known user position was found, the user marker;
     * onMapLoaded fits the camera to these.
     */
    private val markers: ArrayList<Marker> = ArrayList()
    private var zoomLevel = 0f
    private lateinit var googleMap: GoogleMap
    private lateinit var serviceType: ServiceType
    private lateinit var vehiclePosition: GeoPosition
    private var streetAddress: String? = null
    /**
     * Placeholder until initialize replaces it; onMapClicked sends it with the tap event.
     */
    private var trackingSource: EventAttribute = EventAttribute("", "")

    /**
     * A positive zoomLevel, e.g. 15, makes onMapLoaded zoom to the vehicle at 15; 0 or less,
     * including the default 0f, fits all markers instead.
     */
    private val isZoomWanted: Boolean
        get() = zoomLevel > 0

    fun initialize(
        position: GeoPosition,
        serviceType: ServiceType,
        streetAddress: String?,
        trackingSource: EventAttribute,
        zoomLevel: Float
    ) {
        this.vehiclePosition = position
        this.serviceType = serviceType
        this.streetAddress = streetAddress
        this.trackingSource = trackingSource
        this.zoomLevel = zoomLevel
    }

    /**
     * Order matters: configureMap stores googleMap before the marker and home zone steps use it.
     */
    fun onMapReady(googleMap: GoogleMap) {
        configureMap(googleMap)
        setUpMarkers()
        showHomezonesOnMap()
    }

    fun configureMap(googleMap: GoogleMap) {
        this.googleMap = googleMap
        googleMap.isBuildingsEnabled = false
        mapHelper.run {
            disableAllGestures(googleMap)
            disableMapToolbar(googleMap)
            disableMyLocationButton(googleMap)
        }
    }

    /**
     * The parking marker is always added first. The user marker is added only when my-location is
     * on and a last known position is returned; otherwise the camera jumps to the vehicle at zoom
     * 18.
     */
    fun setUpMarkers() {
        addParkingMarkerForServiceType(serviceType, vehiclePosition)
        if (googleMap.isMyLocationEnabled) {
            locationHelper.bestLastKnownPosition(10000).ifPresentOrElse({
                addMarkerForUser(it)
            }, {
                moveMapCameraToVehicle(vehiclePosition)
            })
        } else moveMapCameraToVehicle(vehiclePosition)
    }

    /**
     * Does nothing when my-location is off, so the camera stays where setUpMarkers put it.
     */
    fun onMapLoaded() {
        if (googleMap.isMyLocationEnabled) {
            if (isZoomWanted) {
                mapHelper.moveCameraToLatLngWithZoom(googleMap, vehiclePosition, zoomLevel)
            } else {
                mapHelper.moveCameraToShowAllMarkers(
                    markers,
                    googleMap,
                    false,
                    6e-05
                )
            }
        }
    }

    fun onMapClicked() {
        track(Tracker.TrackableAction.TAPPED_FOR_MAP, trackingSource)
        externalAppHelper.sendToMaps(vehiclePosition)
    }

    /**
     * Does nothing when no street address was given; otherwise it copies the address and shows it
     * in the formatted confirmation message.
     */
    fun onMapLongPressed() {
        streetAddress?.let {
            sharingHelper.copyPlainText(it)
            showMessage(resourceHelper.getString(R.string.copy_address, it))
        }
    }

    /**
     * Only FLOATING service shows a home zone. The result is observed on the main thread before
     * touching the map, and any previous zone is cleared before the new one is added. A Failure
     * draws HomeZone.EMPTY_HOMEZONE.
     */
    private fun showHomezonesOnMap() {
        if (serviceType == ServiceType.FLOATING) {
            manage(
                communityHomeZoneRepository.getCommunityHomeZone(vehiclePosition)
                    .observeOn(schedulerFactory.mainThread())
                    .subscribe {
                        homeZoneHelper.clearHomeZone()
                        homeZoneHelper.addHomeZoneToMap(
                            googleMap,
                            when (it) {
                                is CommunityHomeZoneResult.Success -> it.homeZone
                                is CommunityHomeZoneResult.Failure -> HomeZone.EMPTY_HOMEZONE
                            }
                        )
                    }
            )
        }
    }

    private fun addMarkerForUser(position: GeoPosition) {
        // Adding to markers makes onMapLoaded's fit include the user position.
        markers.add(mapHelper.addInvisibleMarker(googleMap, position))
    }

    private fun moveMapCameraToVehicle(position: GeoPosition) {
        mapHelper.moveCameraToLatLngWithZoom(
            googleMap,
            position,
            18.0f
        )
    }

    private fun addParkingMarkerForServiceType(
        serviceType: ServiceType,
        position: GeoPosition
    ) {
        markers.add(
            when (serviceType) {
                ServiceType.FLOATING -> mapHelper.addFlexTripParkingMarker(googleMap, position)
                else -> mapHelper.addRoundTripParkingMarker(googleMap, position)
            }
        )
    }
}
