/*
 * Hosts a map of charger locations, built in Compose inside a fragment and driven by
 * ZapmapViewModel. onCreateView routes back presses to the view model and registers a fragment
 * result listener. It then initializes the view model from the navigation arguments and returns a
 * ComposeView whose callbacks pass screen events to the view model. onViewCreated subscribes to
 * the view model's exit and direction events, which navigate up or open a location details dialog.
 * When the view is destroyed, the view model is told.
 */
package com.dranoza.dranoza.ui.drive.zapmap

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.fragment.app.viewModels
import androidx.paging.compose.collectAsLazyPagingItems
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.databinding.FragmentUnusedBinding
import com.dranoza.dranoza.helpers.navigate
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.shared.helpers.locationPermissions
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ZapmapFragment : Hilt_ZapmapFragment<ZapmapViewModel>() {

    override val viewModel: ZapmapViewModel by viewModels()
    override val binding by viewBinding(FragmentUnusedBinding::inflate)
    private val args: ZapmapFragmentArgs by navArgs()

    @Inject
    lateinit var featureSwitch: FeatureSwitch

    /**
     * The permission state is fetched again from the activity on each read, so a callback sees the
     * grants as they are when it runs. Reading it while the fragment has no activity throws.
     */
    private val locationPermissionState: PermissionsState
        get() = permissionsHelper.getPermissionsState(requireActivity(), *locationPermissions())

    private fun observeLiveData() = with(viewModel) {

        // An exit event navigates up instead of handling the exit here.
        observe(exitAction) {
            findNavController().navigateUp()
        }
        observe(directionNavigationEvent, ::showLocationDetailsDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The callback is bound to the view lifecycle, so it is removed with the view. A back
        // press is handed to the view model instead of popping the back stack directly.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.onExit()
        }

        // Receives a serialized LocationDetailsAction that another destination posts under this
        // key.
        setFragmentResultListener(
            "ZAPMAP_DIRECTION_KEY"
        ) { _, resultBundle ->
            val result =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // On API 33 and later, the typed overload returns null if the value is missing
                    // or has a different type.
                    resultBundle.getSerializable(
                        "ZAPMAP_DIRECTION_EXTRA",
                        LocationDetailsAction::class.java
                    )
                } else {
                    // Older APIs only offer the untyped call, so the safe cast turns a value of
                    // the wrong type into null.
                    resultBundle.getSerializable("ZAPMAP_DIRECTION_EXTRA") as? LocationDetailsAction
                }

            // A missing or unreadable result is ignored.
            result?.let {
                viewModel.handleLocationDetailsAction(it)
            }
        }


        // The trip and the current location from the navigation request are passed in before the
        // Compose content is set.
        viewModel.initialize(args.request.trip, args.request.currentLocation)

        // Initialize the ComposeView
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            // Each emission of viewState recomposes ZapmapScreen.
            val viewState = viewModel.viewState.collectAsState()
            // The paged charger locations are collected as lazy paging items and passed in below
            // as items.
            val chargerLocations = viewModel.chargerLocationsFlow.collectAsLazyPagingItems()
            // The feature flag is read during composition and passed in as showTooltip.
            val enableSmallMarkers =
                featureSwitch.isEnabled(FeatureFlag.ENABLE_SMALL_MARKERS_FOR_ZAPMAP)

            ZapmapScreen(
                state = viewState,
                onNext = { viewModel.onMapReady() },
                onError = {
                    viewModel.onLocateMeButtonClick(locationPermissionState)
                },
                onExit = {
                    viewModel.onExit()
                },
                onClose = {
                    viewModel.onBottomSheetCloseClicked(viewModel.viewState.value.screenState)
                },
                onChargingOptionChanged = { },
                onSelect = { position ->
                    viewModel.onCameraIdle(position)
                },
                onShowCharger = { toBeSearched ->
                    viewModel.onLocationSelected(toBeSearched)
                },
                onSetTooltipState = { viewModel.onDirectionClicked(it) },
                items = chargerLocations,
                onLocateMe = { position, zoom ->
                    viewModel.onClusterClicked(position, zoom)
                },
                onSelectCharger = { chargerLocation ->
                    viewModel.onChargerClick(chargerLocation)
                },
                onConfirmCharger = { charger ->
                    viewModel.onChargerConfirmed(charger)
                },
                onChargingEvent = { mode ->
                    viewModel.onChargingAction(mode)
                },
                onTooltipRequest = { overlayType ->
                    viewModel.onTooltipDismissed(overlayType)
                },
                showTooltip = enableSmallMarkers,
                onConfirmStopCharging = { viewModel.onStopChargingConfirmed() },
                onDismissConfirmCharger = { viewModel.closeConfirmCharger() },
                onDismissStopCharging = { viewModel.closeConfirmStop() }
            )
        }
        observeViewModelActions(viewModel)

        return composeView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super, so the view model learns that the view is gone while the view model
        // itself lives on.
        viewModel.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLiveData()
    }


    /**
     * Any result that the dialog posts under ZAPMAP_DIRECTION_KEY goes to the listener registered
     * in onCreateView.
     */
    private fun showLocationDetailsDialog(zapmapLocationDetailsNavigationData: ZapmapLocatioDetailsNavigationData) {
        navigate(
            ZapmapFragmentDirections.actionZapmapToLocationDetailsDialog(
                zapmapLocationDetailsNavigationData
            )
        )
    }


}
