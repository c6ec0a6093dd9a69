package com.dranoza.dranoza.ui.drive

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.animation.Animation
import androidx.compose.ui.unit.dp
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dranoza.android.uicomponents.DranozaPlaceHolder
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.gone
import com.dranoza.dranoza.helpers.hide
import com.dranoza.dranoza.helpers.show
import com.dranoza.dranoza.helpers.showZipSnackBar
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodDialogHost
import com.dranoza.dranoza.ui.dev.ble.setBleOperationsViewState
import com.dranoza.dranoza.ui.drive.dialogs.AddHoldTimeDialog
import com.dranoza.dranoza.ui.drive.dialogs.CancelHoldDialogListener
import com.dranoza.dranoza.ui.drive.dialogs.DriveErrorDialogListener
import com.dranoza.dranoza.ui.drive.dialogs.ExtendTripListener
import com.dranoza.dranoza.ui.drive.dialogs.FloatingEndTripListener
import com.dranoza.dranoza.ui.drive.dialogs.LocationDetailsBottomSheetHost
import com.dranoza.dranoza.ui.drive.dialogs.ParkingFinesDialogFragment
import com.dranoza.dranoza.ui.shared.location.LocationFragment
import com.dranoza.dranoza.ui.shared.permissions.PermissionsSoftPromptDialogFragment
import com.dranoza.dranoza.ui.shared.snackbar.ZipSnackBar
import com.dranoza.dranoza.ui.shared.tooltip.TooltipHelper
import com.dranoza.dranoza.widgets.VehicleActionButton
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/*
 * Part of the DriveFragment class: the drive screen's no-reservation view, parking fines and
 * permission prompts, the stop-charging tooltip, snackbars, the extend-button animation, and the
 * UI update functions that push drive state into the views. The members used here and declared
 * in other parts:
 *   private fun completeRoundTripViewSetUp()
 *   private fun enableVehicleActionButtons(enabled: Boolean)
 *   private fun extendButtonAnimationAction(extendInProgress: Boolean)
 *   private fun getEVChargingButtonView(isFromUpdateScreen: Boolean): EVChargingButton
 *   private fun hideDriveUIElements()
 *   private fun hideHelpIcon()
 *   private fun notifyUpdateReservationSuccess()
 *   private fun onSnackbarHidden()
 *   private fun permissionsState(): PermissionsState
 *   private fun setLoadingIndicatorVisibility(visible: Boolean)
 *   private fun setMyTripRefreshable()
 *   private fun setVehicleAttributes(forDriveScreen: Boolean)
 *   private fun setupDriveButtons()
 *   private fun showDriveView()
 *   fun enableCarCommandsUi()
 *   val binding: FragmentDriveBinding
 *   val featureSwitch: FeatureSwitch
 *   val locationName: String
 *   val trip: Trip?
 *   val viewModel: DriveViewModel
 */
@AndroidEntryPoint
class DriveFragment : Hilt_DriveFragment<DriveViewModel>(R.layout.fragment_drive),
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

    private lateinit var driveBottomSheetHelper: DriveBottomSheetHelper
    private var evToolTipHelper: TooltipHelper? = null
    private lateinit var extendButtonAnimation: Animation
    private var vehicleActionButtons: Array<VehicleActionButton>? = null

    private val extendButtonAnimationListener =
        object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationStart(animation: Animation) {}

            // The view model is told when the run ends so it can decide what the extend button
            // shows next.
            override fun onAnimationEnd(animation: Animation) {
                viewModel.onExtendAnimationEnded()
            }
        }

    internal fun showPermissionsSoftPrompt(actionType: DriveScreenPermissionsTracker.ActionType) {
        val dialog =
            PermissionsSoftPromptDialogFragment.newInstance(actionType)
        // Shown without a tag, so it cannot be found later by tag.
        dialog.show(childFragmentManager, null)
    }

    private fun showParkingFinesDialog() {
        val dialog =
            ParkingFinesDialogFragment.newInstance()
        dialog.show(childFragmentManager, "ParkingFinesDialog")
    }

    private fun showNoActiveReservationsView() {
        hideHelpIcon()
        updateToolBarTitle()
        hideDriveUIElements()
        binding.composeView.show()
        // setContent replaces any earlier composition in this view.
        binding.composeView.setContent {
            DranozaPlaceHolder(
                headerText = getString(R.string.no_active_trip),
                bodyText = getString(R.string.no_active_trip_message),
                buttonText = getString(R.string.drive_search_cars),
                bottomPadding = 16.dp,
                imageDrawable = R.drawable.ic_no_active_trip,
                buttonAction = { viewModel.onSearchButtonClicked() },
            )
        }
    }

    private fun showPickUpView() {
        binding.drivePickUpView.flexParkingLocationCell.carLocationTextLabel.text =
            resources.getString(R.string.pick_up)
        binding.pickUpLayout.show()
        // Only the pickup layout stays visible; both drive layouts are removed from layout.
        binding.newDriveLayout.gone()
        binding.driveLayout.gone()
    }

    private fun showRoundTripDriveScreen() {
        showDriveView()
        // Runs after showDriveView so the round trip set-up works on views that are already
        // visible.
        completeRoundTripViewSetUp()
    }

    private fun startExtendButtonLoadingAnimation() {
        // Repeated calls while the animation has started are ignored, so the listener and the 1000
        // ms duration are set once per run.
        if (extendButtonAnimation.hasStarted()) return
        extendButtonAnimation.setAnimationListener(extendButtonAnimationListener)
        extendButtonAnimation.duration = 1000L
        binding.driveView.extendButtonLoadingIndicator.show()
        binding.newDriveView.extendButtonLoadingIndicator.show()
        // Both indicators run the same Animation instance, so the single cancel() in
        // stopExtendButtonLoadingAnimation stops both.
        binding.driveView.extendButtonLoadingIndicator.startAnimation(extendButtonAnimation)
        binding.newDriveView.extendButtonLoadingIndicator.startAnimation(extendButtonAnimation)
    }

    private fun stopExtendButtonLoadingAnimation() {
        extendButtonAnimation.cancel()
        binding.driveView.extendButtonLoadingIndicator.clearAnimation()
        binding.newDriveView.extendButtonLoadingIndicator.clearAnimation()
    }

    private fun stopVehicleActionButtonsFeedback() {
        // Requires vehicleActionButtons to be assigned before this is called; a null array throws
        // here.
        vehicleActionButtons!!.forEach {
            it.isEnabled = true
            it.stopLoadingActionFeedback()
        }
    }

    private fun verifyCellularUnlockRange() {
        // With no trip, no cellular unlock or proximity check is started.
        if (trip != null) viewModel.cellularUnlockWithProximityCheck(permissionsState())
    }

    private fun showSuccessSnackbar(messageResourceId: Int) {
        // Paired with onSnackbarHidden in onDismissed, so the bottom sheet helper always sees a
        // shown/hidden pair.
        driveBottomSheetHelper.onSnackbarShown()
        binding.root.showZipSnackBar(
            getString(messageResourceId),
            callback =
            object : BaseTransientBottomBar.BaseCallback<ZipSnackBar>() {
                // onDismissed runs for every dismiss event, so the hidden notification is sent
                // however the snackbar goes away.
                override fun onDismissed(
                    transientBottomBar: ZipSnackBar?,
                    event: Int
                ) = onSnackbarHidden()
            },
        )
    }

    private fun updateCommonUi(forDriveScreen: Boolean) {
        setVehicleAttributes(forDriveScreen)
        setupDriveButtons()
        enableCarCommandsUi()

        // A null trip counts as not reportable.
        viewModel.updateReportButton(trip?.isDirtyCarReportable() ?: false)
    }

    private fun updateDriveUi() {
        updateCommonUi(forDriveScreen = true)
    }

    private fun updatePickUpUi() {
        updateCommonUi(forDriveScreen = false)
        // The view model drives this timer; each tick arrives through
        // updatePickupScreenCountDownTimer.
        viewModel.setupPickupScreenCountdownTimer(trip)
        binding.drivePickUpView.flexParkingLocationCell.carLocationTextLabel.text =
            resources.getString(R.string.pick_up)
        binding.drivePickUpView.pickupActionButtonCell.pickupCancelButton.show()
        binding.drivePickUpView.flexParkingLocationCell.locationTextview.text =
            if (locationName.isEmpty()) {
                getString(R.string.on_street_parking)
            } else {
                locationName
            }
    }

    private fun updateTripSucceeded() {
        setMyTripRefreshable()
        notifyUpdateReservationSuccess()
    }

    private fun useZipcardDialogDismissed() {
        // Both the old and new drive views mark unlock complete before the action buttons are
        // enabled again.
        binding.driveView.driveActionButtonView.driveUnlockButton.setCompleted()
        binding.newDriveView.newDriveActionButtonView.driveUnlockButton.setCompleted()
        enableVehicleActionButtons(true)
    }

    private fun toLocationSettings() {
        // Opens the system location source settings screen from the host activity.
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        requireActivity().startActivity(intent)
    }

    /**
     * Update the booking time element in the UI with the given booking time text
     */
    internal fun updateBookingTime(bookingTimeText: String) {
        binding.driveView.bookingTime.text = bookingTimeText
        binding.newDriveView.bookingTime.text = bookingTimeText
    }

    /**
     * Update the pickup screen countdown timer
     */
    internal fun updatePickupScreenCountDownTimer(timeRemaining: String) {
        // timeRemaining is inserted into the hold-expires template as given, with no formatting
        // here.
        binding.drivePickUpView.holdExpiresText.text = getString(R.string.hold_expires_in, timeRemaining)
    }

    /**
     * With no argument the title falls back to the drive tab title.
     */
    private fun updateToolBarTitle(title: String = getString(R.string.bottom_navigation_drive)) {
        binding.toolbar.toolbar.title = title
    }

    internal fun showStopChargingTooltip(isFromUpdateScreen: Boolean) {
        // A new helper is made per call, replacing any earlier reference.
        evToolTipHelper = TooltipHelper(requireActivity())
        // Launched in the fragment's lifecycleScope, so the tooltip work is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch {
            evToolTipHelper?.showTooltipAboveWithTitle(
                getString(R.string.drive_stop_charging_tooltip_description),
                getEVChargingButtonView(isFromUpdateScreen),
                title = getString(R.string.drive_stop_charging_tooltip_title),
            )
        }
    }

    internal fun updateView(state: DriveViewState) {
        // Handle loading state
        setLoadingIndicatorVisibility(state.isLoading)

        // Handle help button visibility
        binding.toolbar.driveHelpButton.visibility = if (state.showToolbarHelpButton) View.VISIBLE else View.GONE
        binding.toolbar.copyIdsButton.visibility = if (state.showCopyIdsButton) View.VISIBLE else View.GONE

        // Handle municipality info
        state.floating.dropOffMunicipality?.let { municipality ->
            binding.driveView.driveParkingLocationCell.carLocationTextLabel.text =
                getString(R.string.drive_parking_rules_title, municipality)
            binding.driveView.driveParkingLocationCell.locationTextview.text =
                getString(R.string.drive_view_parking_rules)
        }

        // Handle BLE state
        binding.bleDebug.isVisible =
            featureSwitch.isEnabled(FeatureFlag.DEBUG_DRIVE_BLE) && state.showBleInteraction
        state.bleDebugData?.let { bleDebugData ->
            bleDebugData.setBleOperationsViewState(binding.bleOperation)
        }

        // Handle extend animation
        extendButtonAnimationAction(state.extendInProgress)

        // Handle drive buttons visibility
        binding.driveView.driveActionButtonView.driveEndTripButton.isVisible =
            state.showDriveButtons
        binding.driveView.driveActionButtonView.driveReportButton.isVisible =
            state.showReportButton

        // Handle new drive view visibility
        if (state.showDriveButtons &&
            viewModel.shouldShowNewDriveBottomSheet
        ) {
            binding.newDriveView.newDriveActionButtonView.driveUnlockButton.show()
            binding.newDriveView.newDriveActionButtonView.driveLockButton.show()
            binding.newDriveView.newDriveActionButtonView.driveEndTripButton.show()
        }

        binding.newDriveView.newDriveActionButtonView.driveReportButton.isVisible =
            state.showReportButton
        binding.drivePickUpView.pickupActionButtonCell.pickupReportButton.isVisible =
            state.showReportButton

        // Handle BLE display
        state.bleState?.let { bleDisplay ->
            val context = requireContext()

            val bleTextViews =
                listOf(
                    binding.driveView.driveCarInfoCell.bleState,
                    binding.newDriveView.driveCarInfoCell.bleState,
                    binding.drivePickUpView.flexTripCarInfoCell.bleState,
                )

            bleTextViews.forEach { bleTextView ->
                // Set common properties
                bleTextView.background =
                    context.getDrawable(bleDisplay.backGroundDrawableResourceId)
                bleTextView.text = getString(bleDisplay.textResourceId)
                bleTextView.setTextColor(context.getColor(bleDisplay.textColourResourceId))
                bleTextView.setCompoundDrawablesWithIntrinsicBounds(
                    bleDisplay.iconResourceId,
                    0,
                    0,
                    0,
                )
                // The click handler captures this state's callback; each update with a BLE state
                // replaces it, and a null callback makes the click do nothing.
                bleTextView.setOnClickListener {
                    state.bleStateCallback?.invoke()
                }

                // Content is refreshed even when hidden, so showing it later needs no extra
                // update.
                if (state.showBleState) {
                    bleTextView.show()
                } else {
                    bleTextView.hide()
                }
            }
        }
        // Handle location button state
        binding.locateMeButton.isActivated = state.mapCameraCenteredOnMyLocation

        // Handle "Can't find car" visibility
        binding.driveView.cantFindCarView.isVisible = state.showCantFindCarView
        binding.newDriveView.newDriveActionButtonView.cantFindCarView.isVisible =
            state.showCantFindCarView
    }
}
