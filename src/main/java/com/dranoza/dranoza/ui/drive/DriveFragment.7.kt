package com.dranoza.dranoza.ui.drive

import android.os.Handler
import android.view.View
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.togetherWith
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dranoza.android.uicomponents.BannerData
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.animateEntrance
import com.dranoza.dranoza.helpers.gone
import com.dranoza.dranoza.helpers.show
import com.dranoza.dranoza.helpers.showZipErrorSnackBar
import com.dranoza.dranoza.helpers.showZipSnackBar
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodDialogHost
import com.dranoza.dranoza.ui.drive.dialogs.AddHoldTimeDialog
import com.dranoza.dranoza.ui.drive.dialogs.CancelHoldDialogListener
import com.dranoza.dranoza.ui.drive.dialogs.DriveErrorDialogListener
import com.dranoza.dranoza.ui.drive.dialogs.ExtendTripListener
import com.dranoza.dranoza.ui.drive.dialogs.FloatingEndTripListener
import com.dranoza.dranoza.ui.drive.dialogs.GenericEndDialogFragment
import com.dranoza.dranoza.ui.drive.dialogs.GenericFloatingEndDialogFragment
import com.dranoza.dranoza.ui.drive.dialogs.HoldExpiredDialogFragment
import com.dranoza.dranoza.ui.drive.dialogs.IgnitionOnLockDialogFragment
import com.dranoza.dranoza.ui.drive.dialogs.LateReturnData
import com.dranoza.dranoza.ui.drive.dialogs.LocationDetailsBottomSheet
import com.dranoza.dranoza.ui.drive.dialogs.LocationDetailsBottomSheetHost
import com.dranoza.dranoza.ui.drive.dialogs.OpenDoorLockDialogFragment
import com.dranoza.dranoza.ui.drive.dialogs.ShowLateReturnBottomSheetContent
import com.dranoza.dranoza.ui.drive.vehicleactions.ActionState
import com.dranoza.dranoza.ui.drive.zapmap.GracePeriodView
import com.dranoza.dranoza.ui.drive.zapmap.GracePeriodViewState
import com.dranoza.dranoza.ui.shared.GoToLocationSettingsDialogFragment
import com.dranoza.dranoza.ui.shared.location.LocationFragment
import com.dranoza.dranoza.ui.shared.snackbar.ErrorSnackBar
import com.dranoza.dranoza.ui.shared.tooltip.TooltipHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DriveFragment :
    BaseFragment<DriveViewModel>(),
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
    private var map: GoogleMap? = null
    private lateinit var driveBottomSheetHelper: DriveBottomSheetHelper
    private var holdExpiredDialog: HoldExpiredDialogFragment? = null
    private var evToolTipHelper: TooltipHelper? = null
    private var handler: Handler? = null
    private var addHoldTimeDialog: AddHoldTimeDialog? = null

    private fun showErrorSnackbar(@StringRes messageId: Int) {
        // Always paired with onSnackbarHidden in the dismiss callback below, so the bottom sheet
        // knows when the snackbar stops covering it.
        driveBottomSheetHelper.onSnackbarShown()
        binding.root.showZipErrorSnackBar(
            getString(messageId),
            callback =
                object : BaseTransientBottomBar.BaseCallback<ErrorSnackBar>() {
                    override fun onDismissed(
                        transientBottomBar: ErrorSnackBar?,
                        event: Int,
                    ) {
                        onSnackbarHidden()
                    }
                },
        )
    }

    private fun showGoToLocationSettingsDialog() {
        GoToLocationSettingsDialogFragment
            .newInstance(10031)
            .show(childFragmentManager, null)
    }

    private fun showGracePeriodView(state: GracePeriodViewState) {
        binding.composeView.setContent {
            GracePeriodView(state)
        }
    }

    private fun showHoldExpiredDialog() {
        // With no trip there is nothing to report as expired, so the empty-reservations view is
        // shown instead of a dialog.
        if (trip == null) {
            showNoActiveReservationsView()
            return
        }
        // The dialog is built once from the trip current at that time and reused on later calls.
        // The isAdded check stops the same fragment instance being shown twice, which the fragment
        // manager rejects.
        if (holdExpiredDialog == null) {
            holdExpiredDialog = HoldExpiredDialogFragment.HoldExpiredDialogCreator.newInstance(trip)
        }
        if (holdExpiredDialog?.isAdded == true) {
            return
        }
        // An open add-hold-time dialog is replaced by the hold expired dialog
        if (addHoldTimeDialog?.isAdded == true) {
            addHoldTimeDialog?.dismiss()
        }
        holdExpiredDialog?.show(childFragmentManager, null)
    }

    private fun showHomeZone(map: GoogleMap) {
        // Clearing first means repeated calls replace the overlay rather than stacking it. A trip
        // without a home zone leaves the map with none.
        homeZoneHelper.clearHomeZone()
        trip?.homeZone?.let { homeZoneHelper.addHomeZoneToMap(map, it) }
    }

    private fun showDriveViewBanner(bannerData: BannerData?) {
        if (bannerData == null) {
            // Hide banner

            val driveBannerView: ComposeView =
                if (viewModel.shouldShowNewDriveBottomSheet) {
                    // The same flag picks the layout in both branches, so only the current
                    // layout's banner is hidden or shown.
                    binding.newDriveView.driveBannerView
                } else {
                    binding.driveView.driveBannerView
                }
            driveBannerView.gone()
        } else {
            // Show banner

            val driveBannerView: ComposeView =
                if (viewModel.shouldShowNewDriveBottomSheet) {
                    binding.newDriveView.driveBannerView
                } else {
                    binding.driveView.driveBannerView
                }
            driveBannerView.show()

            driveBannerView.setContent {
                // Old and new banners cross-fade over 250 ms each. Setting clip to false keeps the
                // content from being cut off while the size animates between banners.
                AnimatedContent(
                    targetState = bannerData,
                    content = { bannerData ->
                        DriveBanner(bannerData = bannerData)
                    },
                    transitionSpec = {
                        (
                            fadeIn(animationSpec = tween(250)) togetherWith
                                fadeOut(animationSpec = tween(250))
                        ).using(
                            SizeTransform(clip = false),
                        )
                    },
                )
            }
        }
    }

    /**
     * All three containers are shown with the same active state, so the button matches whichever
     * layout is on screen.
     */
    private fun showEVChargingButtonView(isEVChargingButtonActive: Boolean) {
        binding.evChargingNewDriveContainer.root.show()
        binding.evChargingDriveContainer.root.show()
        binding.evChargingDrivePickUpContainer.root.show()
        binding.evChargingNewDriveContainer.evChargingButton.setupButton(
            isEVChargingButtonActive,
        )
        binding.evChargingDriveContainer.evChargingButton.setupButton(
            isEVChargingButtonActive,
        )
        binding.evChargingDrivePickUpContainer.evChargingButton.setupButton(
            isEVChargingButtonActive,
        )
    }

    private fun showEVChargingTooltip(isFromUpdateScreen: Boolean = false) {
        // Each call replaces the previous helper reference with a new one bound to the current
        // activity.
        evToolTipHelper = TooltipHelper(requireActivity())
        lifecycleScope.launch {
            evToolTipHelper?.showTooltipAboveWithTitle(
                message = getString(R.string.ev_charging_tool_tip_message),
                targetView = getEVChargingButtonView(isFromUpdateScreen),
                title = getString(R.string.ev_charging_tool_tip_label),
            )
        }
    }

    private fun showGenericEndDialogFragment() {
        GenericEndDialogFragment()
            .show(
                childFragmentManager,
                null,
            )
    }

    private fun showEndFloatingErrorDialog() {
        GenericFloatingEndDialogFragment().show(childFragmentManager, null)
    }

    /**
     * Only ignition-on and open-door failures get their own dialogs. Every other action state
     * falls back to the generic end dialog.
     */
    private fun showLockErrorDialog(actionState: ActionState) {
        if (actionState == ActionState.FailureActionState.IgnitionOnError) {
            IgnitionOnLockDialogFragment()
                .show(
                    childFragmentManager,
                    null,
                )
        } else if (actionState == ActionState.FailureActionState.OpenDoorError) {
            OpenDoorLockDialogFragment()
                .show(
                    childFragmentManager,
                    null,
                )
        } else {
            showGenericEndDialogFragment()
        }
    }

    private fun showFloatingTripDriveScreen() {
        viewModel.vehiclePickedUp()
        // Existing markers are removed before the floating drive screen is set up on the map.
        locationsManager.clearMarkers()
        viewModel.setupFloatingDriveScreen(map, trip)
        updateToolBarTitle()
        showDriveView()
        updateDriveUi()
        // Floating trips have no extend action or booking-time cells, so both layouts hide them
        // and show only the end-trip button.
        binding.driveView.extendTripButton.gone()
        binding.newDriveView.extendTripButton.gone()
        binding.driveView.bookingTimeCellGroup.gone()
        binding.newDriveView.bookingTimeCellGroup.gone()
        initialiseBottomSheetForDrive()
        binding.driveView.driveActionButtonView.driveEndTripButton.show()
        binding.newDriveView.newDriveActionButtonView.driveEndTripButton.show()
        hideLoadingIndicator()
        rideNotificationManager.cancelReservationNotifications()
    }

    private fun showLoadingIndicator() {
        binding.loadingIndicator.loadingIndicator.show()
    }

    private fun showInspectionSavedSnackbar() {
        // Nothing is posted while handler is null. Otherwise the snackbar appears 2000 ms later.
        handler?.postDelayed(
            {
                binding.root.showZipSnackBar(
                    getString(R.string.inspection_saved_message),
                    icon = R.drawable.icon_snackbar_done,
                    needDelay = true,
                )
            },
            2000,
        )
    }

    private fun showInspectionDriveScreen() {
        showAtTheCarView()
        completeRoundTripViewSetUp()
    }

    private fun showLocationDetails() {
        viewModel.goToTripDetailScreen(trip)
    }

    private fun showLocationBottomSheet(address: String) {
        LocationDetailsBottomSheet.showDialog(childFragmentManager, address)
    }

    private fun showExtendButton() {
        // The spinner is hidden in both layouts before the button is re-enabled.
        binding.driveView.extendButtonLoadingIndicator.gone()
        binding.newDriveView.extendButtonLoadingIndicator.gone()
        enableExtendButton()
    }

    private fun showLateReturnBottomSheetIfRequested() {
        // The flag is reset after being handed to the view model. Fragment arguments survive
        // recreation, so without the reset the late-return sheet would reopen on every recreation.
        if (arguments?.getBoolean("SHOW_LATE_RETURN_BOTTOM_SHEET") == true) {
            viewModel.setShowLateReturnSheetFromPush(true)
            arguments?.putBoolean("SHOW_LATE_RETURN_BOTTOM_SHEET", false)
        }
    }

    private fun showLateReturnBottomSheet(lateReturnData: LateReturnData?) {
        if (lateReturnData != null) {
            // Repeated non-null data while the container is already visible adds nothing, so only
            // one sheet is ever stacked in the container. Null data closes it instead.
            if (binding.bottomSheetContainer.visibility != View.VISIBLE) {
                binding.bottomSheetContainer.visibility = View.VISIBLE
                val bottomSheet =
                    createComposeBottomSheet {
                        ShowLateReturnBottomSheetContent(
                            lateReturnData = lateReturnData,
                            onDismissCallback = ::closeLateReturnBottomSheet,
                            onSubmitCallback = viewModel::submitLateReturn,
                        )
                    }
                binding.bottomSheetContainer.addView(bottomSheet)
                bottomSheet.animateEntrance()
            }
        } else {
            closeLateReturnBottomSheet()
        }
    }

    private fun showLateReturnFailedSnackBar() {
        requireView().showZipErrorSnackBar(
            message = getString(R.string.late_return_submit_failed),
            actionText = getString(R.string.error_button_try_again_edit),
            duration = BaseTransientBottomBar.LENGTH_LONG,
            retry = {
                viewModel.lateReturnTryAgain()
            },
            needDelay = false,
        )
        // The banner is requested along with the retry snackbar, so the failure still shows after
        // the snackbar is dismissed.
        viewModel.showLateReturnNotifyBanner()
    }
}
