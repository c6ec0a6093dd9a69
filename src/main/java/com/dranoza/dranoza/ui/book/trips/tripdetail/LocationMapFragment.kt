/*
 * Shows one Google map inside a host screen and forwards its events to LocationMapViewModel.
 * Callers build the arguments with getStartingBundle. onViewCreated reads them back, adds a
 * SupportMapFragment as a child and passes the values to the view model's initialize. The map
 * later calls onMapReady, which hands the GoogleMap to the view model, may turn on the my-location
 * layer and registers onMapLoaded, which also forwards to the view model. Clicks and long presses
 * on the map container go to the view model too.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.OnMapLoadedCallback
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FragmentLocationMapBinding
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.ServiceType
import com.dranoza.dranoza.shared.helpers.locationPermissions
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable

/**
 * Fragment with just a map that can be embedded in other fragments.
 */
@AndroidEntryPoint
class LocationMapFragment : Hilt_LocationMapFragment<LocationMapViewModel>(), OnMapReadyCallback, OnMapLoadedCallback {

    override val binding: FragmentLocationMapBinding by viewBinding(FragmentLocationMapBinding::inflate)
    override val viewModel: LocationMapViewModel by viewModels()

    companion object {
        // Packs the values that onViewCreated reads back, so every key here must match a key read
        // there; zoomLevel is 0f unless a caller passes one.
        fun getStartingBundle(
            vehiclePosition: GeoPosition,
            serviceType: ServiceType,
            streetAddress: String?,
            trackingSource: EventAttribute,
            showUserLocation: Boolean,
            zoomLevel: Float = 0f,
        ) = Bundle().apply {
            putSerializable(BUNDLE_POSITION, vehiclePosition)
            putSerializable(BUNDLE_SERVICE_TYPE, serviceType)
            // streetAddress may be null; the null is stored and later read back as null instead of
            // failing like the required arguments.
            putSerializable(BUNDLE_STREET_ADDRESS, streetAddress)
            putSerializable(BUNDLE_TRACKING_SOURCE, trackingSource)
            putBoolean(BUNDLE_SHOW_USER_LOCATION, showUserLocation)
            putFloat(BUNDLE_ZOOM_LEVEL, zoomLevel)
        }
    }

    /**
     * Set in onViewCreated; onMapReady arrives later through getMapAsync and reads it then.
     */
    private var showUserLocation = false

    // to enable user location in mapView we need the location permissions;
    // they are checked right before enabling it, so the SuppressLint is safe
    @SuppressLint("MissingPermission")
    private fun checkMyLocationPermissions(googleMap: GoogleMap) {
        // If permission is missing, the my-location layer just stays off; no permission request is
        // made here.
        if (permissionsHelper.granted(requireContext(), *locationPermissions())) {
            googleMap.isMyLocationEnabled = true
        }
    }

    private fun setUpListeners() {
        binding.pickUpMap.setOnClickListener {
            viewModel.onMapClicked()
        }
        binding.pickUpMap.setOnLongClickListener {
            viewModel.onMapLongPressed()
            // Returning true consumes the long press, so the click listener is not also fired for
            // it.
            true
        }
    }

    private fun setUpMapFragment() {
        val mapFragment = SupportMapFragment().also {
            // The callback is registered before the child is committed; onMapReady runs only once
            // the map is ready.
            it.getMapAsync(this@LocationMapFragment)
        }
        childFragmentManager.beginTransaction().apply {
            // replace, not add, so creating the view again swaps out any earlier map child instead
            // of stacking a second one.
            replace(R.id.map_fragment_holder, mapFragment)
            commit()
        }
    }

    override fun onMapLoaded() {
        viewModel.onMapLoaded()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        viewModel.onMapReady(googleMap)
        if (showUserLocation)
            checkMyLocationPermissions(googleMap)
        // Registering here means onMapLoaded can only reach the view model after onMapReady has
        // passed it the map.
        googleMap.setOnMapLoadedCallback(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments, no map is added and the view model is never initialized; only the
        // listeners are set.
        arguments?.let {
            setUpMapFragment()
            showUserLocation = it.getBoolean(BUNDLE_SHOW_USER_LOCATION)
            viewModel.initialize(
                vehiclePosition = it.requireSerializable<GeoPosition>(BUNDLE_POSITION),
                serviceType = it.requireSerializable<ServiceType>(BUNDLE_SERVICE_TYPE),
                streetName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(BUNDLE_STREET_ADDRESS, String::class.java)
                } else {
                    it.getSerializable(BUNDLE_STREET_ADDRESS) as? String
                },
                trackingSource = it.requireSerializable<EventAttribute>(BUNDLE_TRACKING_SOURCE),
                zoomLevel = it.getFloat(BUNDLE_ZOOM_LEVEL),
            )
            observeViewModelActions(viewModel)
        }

        setUpListeners()
    }
}

/**
 * Reads a Serializable argument the bundle must hold; API 33 and later use the typed lookup. A
 * missing or mistyped value throws IllegalArgumentException.
 */
private inline fun <reified T : Serializable> Bundle.requireSerializable(key: String): T =
    requireNotNull(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getSerializable(key, T::class.java)
        } else {
            @Suppress("DEPRECATION")
            getSerializable(key) as? T
        }
    ) { "Missing argument $key" }
