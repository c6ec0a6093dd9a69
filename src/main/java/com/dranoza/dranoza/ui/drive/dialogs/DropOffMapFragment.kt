/*
 * Shows a small, non-interactive map of a parking position. The view model stores the position in
 * initialize and fires actionInitializeMap, and only then does the observer here add a
 * SupportMapFragment, so the position is always set before the map can become ready. When the map
 * is ready, the view model sets it up first, then adds the marker and moves the camera. The user's
 * location layer is added only when location permissions are granted. A tap on the overlay opens
 * the position in an external maps app.
 */
package com.dranoza.dranoza.ui.drive.dialogs

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FragmentDropOffMapBinding
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.shared.helpers.locationPermissions
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DropOffMapFragment :
    Hilt_DropOffMapFragment<DropOffMapViewModel>(),
    OnMapReadyCallback {
    override val binding by viewBinding(FragmentDropOffMapBinding::inflate)
    override val viewModel: DropOffMapViewModel by viewModels()

    fun initialize(parkPosition: GeoPosition) {
        viewModel.initialize(parkPosition)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        intializeMap(googleMap)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing here ties the action to the view lifecycle, so the map fragment is only added
        // while a view exists to hold it.
        observeLiveData()
        setUpListeners()
    }

    private fun observeLiveData() {
        viewModel.actionInitializeMap.observe(viewLifecycleOwner) {
            initializeMapFragment()
        }
    }

    private fun setUpListeners() {
        binding.dropOffMapClickableOverlay.setOnClickListener { viewModel.onMapClicked() }
    }

    @SuppressLint("MissingPermission", "VisibleForTests")
    private fun intializeMap(googleMap: GoogleMap) {
        // This must run first because it stores the map that the camera move in either branch
        // below reads.
        viewModel.initialiseMap(googleMap)
        with(permissionsHelper) {
            if (granted(requireContext(), *locationPermissions())) {
                googleMap.isMyLocationEnabled = true
                viewModel.configureLocations(googleMap)
            } else {
                viewModel.onMapReady(googleMap)
            }
        }
    }

    private fun initializeMapFragment() {
        binding.dropOffMapFragmentHolder.isVisible = true
        // The overlay sits over the map and catches taps, since the map's own gestures are turned
        // off.
        binding.dropOffMapClickableOverlay.isVisible = true

        SupportMapFragment.newInstance()
            .apply {
                getMapAsync(this@DropOffMapFragment)
            }.also { mapFragment ->
                childFragmentManager.beginTransaction()
                    .apply {
                        replace(
                            R.id.drop_off_map_fragment_holder,
                            mapFragment
                        )
                    }
                    .commit()
            }
    }
}
