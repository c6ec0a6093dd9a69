/*
 * Hosts a Compose screen that shows where a trip's vehicle is, passing every UI callback to
 * VehicleLocationDetailsViewModel and turning its one-shot events into navigation, dialogs, the
 * phone dialer or support messaging. onCreateView builds the ComposeView, which redraws from the
 * view model's viewState. onViewCreated registers all event observers and only then calls
 * initialize with the trip from the navigation arguments. Each onResume sends fresh location and
 * Bluetooth permission states, so the view model sees changes made while the screen was in the
 * background.
 */
package com.dranoza.dranoza.ui.drive.vehiclelocation

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.databinding.FragmentUnusedBinding
import com.dranoza.dranoza.helpers.ZendeskWrapper
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.shared.helpers.BLUETOOTH_PERMISSIONS
import com.dranoza.dranoza.shared.helpers.locationPermissions
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.ui.architecture.BaseVmActivity
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.ui.book.review.reviewandreserve.LocationGalleryData
import com.dranoza.dranoza.ui.book.review.reviewandreserve.LocationGalleryFragment
import com.dranoza.dranoza.ui.drive.DriveScreenPermissionsTracker
import com.dranoza.dranoza.ui.shared.permissions.PermissionsSoftPromptDialogFragment
import com.dranoza.dranoza.ui.shared.permissions.TroubleShootDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class VehicleLocationDetailsFragment :
    Hilt_VehicleLocationDetailsFragment<VehicleLocationDetailsViewModel>() {

    /**
     * Injected by Hilt and used only by chatWithZendesk.
     */
    @Inject
    lateinit var zendeskWrapper: ZendeskWrapper

    override val viewModel: VehicleLocationDetailsViewModel by viewModels()
    override val binding: FragmentUnusedBinding by viewBinding(
        FragmentUnusedBinding::inflate
    )

    val args: VehicleLocationDetailsFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // System back calls closeScreen instead of popping directly, so back and the on-screen
        // close button both end in the closeAction observer. Binding to viewLifecycleOwner removes
        // the callback when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.closeScreen()
        }
        return ComposeView(requireContext()).apply {
            setContent {
                // collectAsState turns the view model's stream into Compose State, so each new
                // emission recomposes the screen. The State object itself is passed, not its
                // current value.
                val state = viewModel.viewState.collectAsState()
                // The callbacks are positional, so their order must match the parameter order of
                // VehicleLocationDetailsScreen.
                VehicleLocationDetailsScreen(
                    state,
                    viewModel::closeScreen,
                    viewModel::navigateToLocationGallery,
                    viewModel::showSupportBottomSheet,
                    viewModel::optionSelected,
                    viewModel::onHonk,
                    viewModel::showDirectionBottomSheet,
                    viewModel::closeBottomSheet,
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Both getters query the permissions helper at this moment, so a permission granted in
        // system settings is reported when the user returns.
        viewModel.onResume(
            locationPermissionsState,
            bluetoothPermissionsState
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLiveData()
        // Observers are registered in the line above, before initialize runs with args.trip.
        viewModel.initialize(args.trip)
    }

    private fun chatWithZendesk() {
        // If zendeskInstance or its messaging is null, the safe calls skip the call and nothing is
        // shown.
        zendeskWrapper.zendeskInstance?.messaging?.showMessaging(requireContext())
    }

    /**
     * A getter with no backing field, so the state is computed again on every read rather than
     * cached.
     */
    private val locationPermissionsState
        get() = permissionsHelper.getPermissionsState(requireActivity(), *locationPermissions())

    // Bluetooth runtime permissions only exist from Android 12 on
    private val bluetoothPermissionsState: PermissionsState
        get() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                return permissionsHelper.getPermissionsState(
                    requireActivity(),
                    *BLUETOOTH_PERMISSIONS
                )
            }
            return PermissionsState.ALL_GRANTED
        }

    @VisibleForTesting
    internal fun navigateToLocationGallery(request: LocationGalleryData) {
        // The tag lets the gallery dialog be found again in childFragmentManager.
        LocationGalleryFragment.newInstance(request)
            .show(childFragmentManager, LOCATION_GALLERY_TAG)
    }

    /**
     * If the host activity is not a BaseVmActivity, the safe cast gives null and no dialer opens.
     */
    @VisibleForTesting
    internal fun openDialer(phoneNumber: String) {
        (activity as? BaseVmActivity<*>)?.startDialer(
            phoneNumber
        )
    }

    private fun showPermissionsSoftPrompt() {
        // The tracker has no honk-specific type; the drive screen's honk asks with DRIVE_SCREEN_ENTERED too.
        PermissionsSoftPromptDialogFragment.newInstance(DriveScreenPermissionsTracker.ActionType.DRIVE_SCREEN_ENTERED)
            .show(childFragmentManager, null)
    }

    private fun observeLiveData() {
        observeViewModelActions(viewModel)
        // Whether triggered by back press or the close button, the screen leaves through
        // navigateUp.
        observe(viewModel.closeAction) { findNavController().navigateUp() }
        observe(
            viewModel.navigateToLocationGalleryEvent,
            ::navigateToLocationGallery
        )
        observe(viewModel.openDialerEvent, ::openDialer)
        observe(viewModel.chatWithSupportAction) { chatWithZendesk() }
        observe(viewModel.showPermissionsSoftPromptAction) {
            showPermissionsSoftPrompt()
        }
        // Routes the view model's connection-help request to getConnectionHelp.
        observe(viewModel.actionGetConnectionHelp) { getConnectionHelp() }
    }

    private fun getConnectionHelp() {
        dismissAlert()
        // The troubleshooting dialog is given SOURCE_TROUBLE_CONNECTING as its source attribute.
        TroubleShootDialogFragment.newInstance(EventAttribute.Attribute.SOURCE_TROUBLE_CONNECTING)
            .show(childFragmentManager, "")
    }

    companion object {
        private const val LOCATION_GALLERY_TAG = "LOCATION_GALLERY_TAG"
    }
}
