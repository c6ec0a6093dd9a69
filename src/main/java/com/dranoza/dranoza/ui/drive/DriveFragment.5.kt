package com.dranoza.dranoza.ui.drive

import android.view.ViewGroup
import coil.util.setSingleOnClickListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.dranoza.dranoza.databinding.FragmentDriveBinding
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodDialogHost
import com.dranoza.dranoza.ui.drive.dialogs.AddHoldTimeDialog
import com.dranoza.dranoza.ui.drive.dialogs.CancelHoldDialogListener
import com.dranoza.dranoza.ui.drive.dialogs.DriveErrorDialogListener
import com.dranoza.dranoza.ui.drive.dialogs.ExtendTripListener
import com.dranoza.dranoza.ui.drive.dialogs.FloatingEndTripListener
import com.dranoza.dranoza.ui.drive.dialogs.LocationDetailsBottomSheetHost
import com.dranoza.dranoza.ui.home.HomeActivity
import com.dranoza.dranoza.ui.home.TargetScreen
import com.dranoza.dranoza.ui.shared.location.LocationFragment
import com.dranoza.dranoza.widgets.VehicleActionState
import com.dranoza.dranoza.widgets.VehicleButtonState
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt entry point for the drive screen. It implements the dialog and host listener interfaces so
 * that dialogs and child views can call back into it directly.
 */
@AndroidEntryPoint
class DriveFragment : HiltMVVMFragment<DriveViewModel>(),
    OnMapReadyCallback,
    ExtendTripListener,
    LocationFragment.LocationUpdate,
    AddHoldTimeDialog.HoldTimeAddedListener,
    FloatingEndTripListener,
    BottomSheetSnackbarState,
    AdyenPaymentMethodDialogHost,
    LocationDetailsBottomSheetHost,
    DriveErrorDialogListener,
    CancelHoldDialogListener,
    LocateVehicleDialogFragment.LocateVehicleDialogListener {

    /**
     * Null whenever there is no view binding; callbacks that can arrive without a view check it
     * before touching views.
     */
    private var _binding: FragmentDriveBinding? = null
    lateinit var bottomSheet: ViewGroup
    private lateinit var driveBottomSheetHelper: DriveBottomSheetHelper
    /**
     * Assigned later than construction, so readers must check isInitialized first, as padMap does.
     */
    lateinit var map: GoogleMap

    // region Snackbar
    private fun onSnackbarHidden() {
        // With no binding there are no views to collapse or notify, so the callback is dropped.
        if (_binding == null) return
        setOnCollapsedBottomSheet()
        driveBottomSheetHelper.onSnackbarHide()
    }
    // endregion Snackbar

    // region Map
    // Keeps the map content clear of the bottom sheet
    private fun padMap() {
        // Either property may still be unassigned when this runs; reading one would throw
        // UninitializedPropertyAccessException, so padding is skipped until both exist.
        if (!this::map.isInitialized || !this::bottomSheet.isInitialized) return
        // Bottom padding equals the sheet's current pixel height, e.g. a 400px sheet gives 400px
        // padding. Before layout the height is 0.
        mapHelper.setBottomPadding(map, bottomSheet.height)
    }
    // endregion Map

    // region Button State
    internal fun performActionFeedback(vehicleButtonState: VehicleButtonState) {
        // All action buttons are disabled up front. ACTIVE leaves them disabled, SUCCESS
        // re-enables them after a delay, and COMPLETED re-enables them at once.
        enableVehicleActionButtons(false)
        // Each state is mirrored on both the driveView and newDriveView copies. Only UNLOCK and
        // HONK also update the pickup view, which has no lock or end-trip button.
        when (vehicleButtonState.vehicleAction) {
            VehicleAction.LOCK -> {
                when (vehicleButtonState.state) {
                    VehicleActionState.ACTIVE -> {
                        binding.driveView.driveActionButtonView.driveLockButton.setActive()
                        binding.newDriveView.newDriveActionButtonView.driveLockButton.setActive()
                    }
                    VehicleActionState.SUCCESS -> {
                        enableVehicleActionsWithDelay()
                        binding.driveView.driveActionButtonView.driveLockButton.setSuccess()
                        binding.newDriveView.newDriveActionButtonView.driveLockButton.setSuccess()
                    }
                    VehicleActionState.COMPLETED -> {
                        enableVehicleActionButtons(true)
                        binding.driveView.driveActionButtonView.driveLockButton.setCompleted()
                        binding.newDriveView.newDriveActionButtonView.driveLockButton.setCompleted()
                    }
                }
            }
            VehicleAction.UNLOCK -> {
                when (vehicleButtonState.state) {
                    VehicleActionState.ACTIVE -> {
                        binding.driveView.driveActionButtonView.driveUnlockButton.setActive()
                        binding.newDriveView.newDriveActionButtonView.driveUnlockButton.setActive()
                        binding.drivePickUpView.pickupActionButtonCell.pickupUnlockButton.setActive()
                    }
                    VehicleActionState.SUCCESS -> {
                        enableVehicleActionsWithDelay()
                        binding.driveView.driveActionButtonView.driveUnlockButton.setSuccess()
                        binding.newDriveView.newDriveActionButtonView.driveUnlockButton.setSuccess()
                        binding.drivePickUpView.pickupActionButtonCell.pickupUnlockButton.setSuccess()
                    }
                    VehicleActionState.COMPLETED -> {
                        enableVehicleActionButtons(true)
                        binding.driveView.driveActionButtonView.driveUnlockButton.setCompleted()
                        binding.newDriveView.newDriveActionButtonView.driveUnlockButton.setCompleted()
                        binding.drivePickUpView.pickupActionButtonCell.pickupUnlockButton.setCompleted()
                    }
                }
            }
            VehicleAction.HONK -> {
                when (vehicleButtonState.state) {
                    VehicleActionState.ACTIVE -> {
                        binding.driveView.driveActionButtonView.driveHonkButton.setActive()
                        binding.newDriveView.newDriveActionButtonView.driveHonkButton.setActive()
                        binding.drivePickUpView.pickupActionButtonCell.pickupHonkButton.setActive()
                    }
                    VehicleActionState.SUCCESS -> {
                        enableVehicleActionsWithDelay()
                        binding.driveView.driveActionButtonView.driveHonkButton.setSuccess()
                        binding.newDriveView.newDriveActionButtonView.driveHonkButton.setSuccess()
                        binding.drivePickUpView.pickupActionButtonCell.pickupHonkButton.setSuccess()
                    }
                    VehicleActionState.COMPLETED -> {
                        enableVehicleActionButtons(true)
                        binding.driveView.driveActionButtonView.driveHonkButton.setCompleted()
                        binding.newDriveView.newDriveActionButtonView.driveHonkButton.setCompleted()
                        binding.drivePickUpView.pickupActionButtonCell.pickupHonkButton.setCompleted()
                    }
                }
            }
            VehicleAction.END -> {
                when (vehicleButtonState.state) {
                    VehicleActionState.ACTIVE -> {
                        binding.driveView.driveActionButtonView.driveEndTripButton.setActive()
                        binding.newDriveView.newDriveActionButtonView.driveEndTripButton.setActive()
                    }
                    VehicleActionState.SUCCESS -> {
                        enableVehicleActionsWithDelay()
                        binding.driveView.driveActionButtonView.driveEndTripButton.setSuccess()
                        binding.newDriveView.newDriveActionButtonView.driveEndTripButton.setSuccess()
                    }
                    VehicleActionState.COMPLETED -> {
                        enableVehicleActionButtons(true)
                        binding.driveView.driveActionButtonView.driveEndTripButton.setCompleted()
                        binding.newDriveView.newDriveActionButtonView.driveEndTripButton.setCompleted()
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Re-enables every action button but resets only the unlock button, and only on the two drive
     * views. The pickup unlock button is left in whatever state it had.
     */
    private fun reenableDriveUnlock() {
        enableVehicleActionButtons(true)
        binding.driveView.driveActionButtonView.driveUnlockButton.setCompleted()
        binding.newDriveView.newDriveActionButtonView.driveUnlockButton.setCompleted()
    }
    // endregion Button State

    // region Permissions
    private fun permissionsState() = locationPermissionState

    // endregion Permissions

    // region Dialogs
    private fun pickupCancelAction() {
        // Buttons stay disabled while the cancel-hold dialog is shown; this method does not
        // re-enable them.
        enableVehicleActionButtons(false)
        binding.drivePickUpView.pickupActionButtonCell.pickupCancelButton.setActive()
        showCancelHoldDialog()
    }

    private fun removeReservation() {
        viewModel.unsubscribePickupScreenTimer()
        viewModel.clearTrip()
    }

    private fun redirectToWebAccountPage() {
        openUrl(webRedirectHelper.getManageMembershipUrl())
    }
    // endregion Dialogs

    // region Listeners

    private fun setButtonClickListeners() {
        // Every action is wired on both driveView and newDriveView, so a new button must be added
        // to both to behave the same in either layout.
        binding.driveView.driveActionButtonView.driveReportButton.setOnClickListener { viewModel.doReportAction() }
        binding.newDriveView.newDriveActionButtonView.driveReportButton.setOnClickListener { viewModel.doReportAction() }

        binding.driveView.driveActionButtonView.driveUnlockButton.setOnClickListener { viewModel.tryUnlock() }
        binding.newDriveView.newDriveActionButtonView.driveUnlockButton.setOnClickListener { viewModel.tryUnlock() }
        binding.newDriveView.newDriveActionButtonView.inspectionButton.setClickListener(viewModel::onInspectionClicked)

        with(binding) {
            driveView.driveActionButtonView.driveLockButton.setOnClickListener { viewModel.onLockTapped() }
            newDriveView.newDriveActionButtonView.driveLockButton.setOnClickListener { viewModel.onLockTapped() }

            driveView.driveActionButtonView.driveHonkButton.setOnClickListener { viewModel.onHonkTapped() }
            newDriveView.newDriveActionButtonView.driveHonkButton.setOnClickListener { viewModel.onHonkTapped() }

            // The lambdas read trip when tapped, not when wired, so they always pass the current
            // trip, which may be null.
            driveView.driveActionButtonView.driveEndTripButton.setOnClickListener { viewModel.onEndTripTapped(trip) }
            newDriveView.newDriveActionButtonView.driveEndTripButton.setOnClickListener { viewModel.onEndTripTapped(trip) }

            driveView.cantFindCarButton.setOnClickListener { viewModel.onCantFindCarClicked(trip) }
            newDriveView.newDriveActionButtonView.cantFindCarButton.setOnClickListener { viewModel.onCantFindCarClicked(trip) }

            drivePickUpView.pickupActionButtonCell.pickupReportButton.setOnClickListener { viewModel.doReportAction() }
            drivePickUpView.pickupActionButtonCell.pickupUnlockButton.setOnClickListener { viewModel.onPickupUnlockTapped() }
            drivePickUpView.pickupActionButtonCell.pickupHonkButton.setOnClickListener { viewModel.onHonkTapped() }
            drivePickUpView.pickupActionButtonCell.pickupCancelButton.setOnClickListener { viewModel.doPickupCancelAction() }
        }

        binding.vehicleDirectionButton.setSingleOnClickListener { viewModel.onClickGetDirections() }

        binding.evChargingNewDriveContainer.evChargingButton.setSingleOnClickListener {
            // The permission state is read at tap time, so a grant made after wiring is seen.
            viewModel.onEvChargingButtonClick(locationPermissionState)
        }
        binding.evChargingDriveContainer.evChargingButton.setSingleOnClickListener {
            viewModel.onEvChargingButtonClick(locationPermissionState)
        }
        binding.evChargingDrivePickUpContainer.evChargingButton.setSingleOnClickListener {
            viewModel.onEvChargingButtonClick(locationPermissionState)
        }
    }

    private fun setClickListeners() {
        binding.toolbar.driveHelpButton.setSingleOnClickListener { viewModel.onHelpClicked(trip) }
        binding.locateMeButton.setSingleOnClickListener { viewModel.onLocateMeButtonClick(locationPermissionState) }

        // Clears any click listener, so taps on the car info cell do nothing.
        binding.drivePickUpView.flexTripCarInfoCell.carInfoCellView.setOnClickListener(null)

        binding.drivePickUpView.flexParkingLocationCell.parkingLocationView.setOnClickListener {
            // onClickLocationRow takes no trip argument, so the view model is given the current
            // trip first.
            viewModel.setTrip(trip)
            viewModel.onClickLocationRow()
        }
        binding.driveView.driveParkingLocationCell.parkingLocationView.setOnClickListener {
            viewModel.setTrip(trip)
            viewModel.onClickLocationRow()
        }
        // With no trip the tap is ignored.
        binding.driveView.extendTripButton.setOnClickListener { trip?.let { viewModel.onExtendButtonClick(it) } }
        binding.newDriveView.extendTripButton.setOnClickListener { trip?.let { viewModel.onExtendButtonClick(it) } }
        binding.drivePickUpView.holdTimeView.setOnClickListener { viewModel.onAddHoldTimeClick() }
        binding.toolbar.copyIdsButton.setSingleOnClickListener { viewModel.onCopyIdsTapped(trip) }
        setButtonClickListeners()
    }

    private fun setBleDebugViewListener() {
        binding.bleDebug.setSingleOnClickListener { viewModel.goToBleDebugView() }
    }
    // endregion Listeners

    // region Search
    private fun restoreSearchScreen() {
        // requireContext throws if the fragment is no longer attached. Home is relaunched as a new
        // task on its default screen.
        val context = requireContext()
        HomeActivity.launchHomeAsNewTask(context, TargetScreen.DEFAULT)
    }
    // endregion Search
}
