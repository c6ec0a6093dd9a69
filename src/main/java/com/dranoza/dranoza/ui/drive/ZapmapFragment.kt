/*
 * Shows a charger map built with Compose in place of an inflated layout, feeding it the view
 * model's state and a paged list of charger locations. The view model is given the trip from the
 * navigation arguments before the screen's content is set, and every map, marker, cluster, charger
 * and locate-me event goes back to it. Both the back button and the close button navigate up.
 */
package com.dranoza.dranoza.ui.drive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.compose.collectAsLazyPagingItems
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.databinding.FragmentUnusedBinding
import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.shared.helpers.locationPermissions
import com.dranoza.dranoza.ui.architecture.observeViewModelActions

class ZapmapFragment : Hilt_ZapmapFragment<ZapmapViewModel>() {

    override val viewModel: ZapmapViewModel by viewModels()
    override val binding by viewBinding(FragmentUnusedBinding::inflate)

    private val args: ZapmapFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The callback is tied to the view lifecycle, so it is removed when this view is destroyed
        // and added again the next time onCreateView runs.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().navigateUp()
        }

        // Runs on every view creation, so a recreated view passes the same trip in again.
        viewModel.initialize(args.zapmapRequest.trip)

        val view = ComposeView(requireContext()).apply {
            setContent {
                // The State object itself is passed down, so ZapmapScreen recomposes whenever
                // viewState emits.
                val state = viewModel.viewState.collectAsState()
                val pagedChargerLocations = viewModel.chargerLocationsFlow.collectAsLazyPagingItems()

                ZapmapScreen(
                    state = state,
                    onMapReady = { viewModel.onMapReady() },
                    onLocateMeButtonClick = { viewModel.onLocateMeButtonClick(locationPermissionState) },
                    onCloseClick = { findNavController().navigateUp() },
                    onCameraIdle = { viewModel.onCameraIdle(it) },
                    onDirectionClicked = { viewModel.onDirectionClicked(it) },
                    pagedChargerLocations = pagedChargerLocations,
                    onMarkerClicked = { viewModel.onMarkerClicked(it) },
                    onClusterClicked = { position, zoom -> viewModel.onClusterClicked(position, zoom) },
                    onChargerClick = { viewModel.onChargerClick(it) },
                    onChargingAction = { viewModel.onChargingAction(it) },
                )
            }
        }

        observeViewModelActions(viewModel)
        return view
    }

    /**
     * Recomputed on each access from the current activity, so it is never cached.
     */
    private val locationPermissionState: PermissionsState
        get() = permissionsHelper.getPermissionsState(requireActivity(), *locationPermissions())
}
