package com.dranoza.dranoza.ui.drive

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.maps.OnMapReadyCallback
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.navigate
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.helpers.observeNullable
import com.dranoza.dranoza.shared.PermissionsRequest
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodDialogHost
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.ui.drive.dialogs.AddHoldTimeDialog
import com.dranoza.dranoza.ui.drive.dialogs.CancelHoldDialogListener
import com.dranoza.dranoza.ui.drive.dialogs.DriveErrorDialogListener
import com.dranoza.dranoza.ui.drive.dialogs.ExtendTripListener
import com.dranoza.dranoza.ui.drive.dialogs.FloatingEndTripListener
import com.dranoza.dranoza.ui.drive.dialogs.LocationDetailsBottomSheetHost
import com.dranoza.dranoza.ui.shared.location.LocationFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Suppress("TooManyFunctions", "LargeClass")
class DriveFragment : Hilt_DriveFragment<DriveViewModel>(), OnMapReadyCallback, ExtendTripListener,
    LocationFragment.LocationUpdate, AddHoldTimeDialog.HoldTimeAddedListener, FloatingEndTripListener,
    BottomSheetSnackbarState, AdyenPaymentMethodDialogHost, LocationDetailsBottomSheetHost,
    DriveErrorDialogListener, CancelHoldDialogListener, LocateVehicleDialogFragment.LocateVehicleDialogListener {
    /**
     * The PermissionsRequest payload is accepted but not read. Any device-location update only
     * re-enables drive unlock.
     */
    private fun onUpdateDeviceLocation(fragmentDrive: DriveFragment, driveActions: PermissionsRequest) =
        fragmentDrive.reenableDriveUnlock()

    /**
     * These on* adapters share the shape (fragment, payload). The observers below always pass
     * this@DriveFragment and the emitted value. The Unit payload is ignored, and each adapter
     * forwards to a single fragment method.
     */
    private fun onGoToMyTrips(fragmentDrive: DriveFragment, driveActions: Unit) =
        fragmentDrive.navigateToMyTrips()

    private fun onDoPickupCancelVehicle(fragmentDrive: DriveFragment, driveActions: Unit) =
        fragmentDrive.pickupCancelAction()

    private fun onUpdateReservationSuccess(fragmentDrive: DriveFragment, driveActions: Unit) =
        fragmentDrive.updateTripSucceeded()

    private fun onStopLoadingButtonAnimation(fragmentDrive: DriveFragment, driveActions: Unit) =
        fragmentDrive.stopExtendButtonLoadingAnimation()

    private fun onRangeCheck(fragmentDrive: DriveFragment, driveActions: Unit) =
        fragmentDrive.verifyCellularUnlockRange()

    private fun onShowFloatingDrive(fragmentDrive: DriveFragment, driveActions: Unit) =
        fragmentDrive.showFloatingTripDriveScreen()

    private fun onRequestExtendVehicleAvailability(fragmentDrive: DriveFragment, driveActions: Unit) =
        fragmentDrive.actionCheckExtendVehicleAvailability()

    private fun onExtendNotAvailable(fragmentDrive: DriveFragment, driveActions: Unit) =
        fragmentDrive.extendNotAvailable()

    private fun onUpdateVehicleAvailabilityFailure(fragmentDrive: DriveFragment, driveActions: Unit) =
        fragmentDrive.handleVehicleAvailabilityFailure()

    private fun onUpdateFailure(fragmentDrive: DriveFragment, driveActions: Unit) =
        fragmentDrive.costEstimateFailureUpdate()

    private fun onEnableExtendTripButton(fragmentDrive: DriveFragment, driveActions: Unit) =
        fragmentDrive.enableExtendTripButton()

    private fun onShowGoToLocationSettingsDialog(fragmentDrive: DriveFragment, driveActions: Unit) =
        fragmentDrive.showGoToLocationSettingsDialog()

    private fun onNotifyBottomSheetStateChanged(fragmentDrive: DriveFragment, driveActions: Unit) =
        fragmentDrive.notifyBottomSheetStateChanged()

    private fun onNotifyExtensionRequestStarted(fragmentDrive: DriveFragment, driveActions: Unit) =
        fragmentDrive.notifyExtensionRequestStarted()

    private fun onShowAllMarkers(fragmentDrive: DriveFragment, driveActions: Unit) =
        fragmentDrive.showAllMarkers()

    private fun onAddMap(fragmentDrive: DriveFragment, driveActions: Unit) =
        fragmentDrive.addMap()

    private fun onShowRoundTripDriveScreen(fragmentDrive: DriveFragment, driveActions: Unit) =
        fragmentDrive.showRoundTripDriveScreen()

    private fun onShowInspectionDriveScreen(fragmentDrive: DriveFragment, driveActions: Unit) =
        fragmentDrive.showInspectionDriveScreen()

    private fun onShowPickUpScreen(fragmentDrive: DriveFragment, driveActions: Unit) =
        fragmentDrive.showPickUpScreen()

    /**
     * Unlike its neighbours, this adapter navigates straight to the update-license destination
     * instead of calling a fragment method.
     */
    private fun onUpdateLicense(fragmentDrive: DriveFragment, driveActions: Unit) =
        fragmentDrive.navigate(DriveFragmentDirections.actionDriveToUpdateLicense())
    private fun onRedirectToWebAccountPage(fragmentDrive: DriveFragment, driveActions: Unit) =
        fragmentDrive.redirectToWebAccountPage()

    private fun onShowBleNotConnectedTooltip(fragmentDrive: DriveFragment, driveActions: Unit) =
        fragmentDrive.showBleNotConnectedTooltip()

    private fun onDismissBleNotConnectedTooltip(fragmentDrive: DriveFragment, driveActions: Unit) =
        fragmentDrive.dismissBleNotConnectedTooltip()

    private fun onShowInspectionSavedMessage(fragmentDrive: DriveFragment, driveActions: Unit) =
        fragmentDrive.showInspectionSavedSnackbar()

    private fun onShowDirectionButton(fragmentDrive: DriveFragment, driveActions: Unit) =
        fragmentDrive.showDirectionButton()

    private fun onTryEnableBluetooth(fragmentDrive: DriveFragment, driveActions: Unit) =
        fragmentDrive.doTryEnableBluetooth()

    private fun onToLocationSettings(fragmentDrive: DriveFragment, driveActions: Unit) =
        fragmentDrive.toLocationSettings()

    private fun onUseZipcard(fragmentDrive: DriveFragment, driveActions: Unit) =
        fragmentDrive.useZipcardDialogDismissed()

    private fun onGetConnectionHelp(fragmentDrive: DriveFragment, driveActions: Unit) =
        fragmentDrive.getConnectionHelp()

    private fun onNavigateToSearchScreen(fragmentDrive: DriveFragment, driveActions: Unit) =
        fragmentDrive.navigateToSearchScreen()

    /**
     * This registers every view model action, event and view state against this fragment. Handlers
     * given as observer classes take the emitted value. Lambda handlers either ignore it or
     * forward it to an on* adapter.
     */
    private fun observeLiveData() {
        // Actions shared by all view models are wired through observeViewModelActions before the
        // drive-specific ones below.
        observeViewModelActions(this, viewModel)

        // Inside this apply block the receiver is viewModel, so this@DriveFragment is needed
        // wherever the fragment itself is the lifecycle owner. Unqualified calls such as
        // showHoldExpiredDialog() are looked up on viewModel first and only then on the fragment.
        viewModel.apply {
            observe(this@DriveFragment, viewStateLiveData, ViewStateObserver())
            // This is the only adapter whose payload is not Unit. The PermissionsRequest still
            // goes unused, as in onUpdateDeviceLocation.
            observe(this@DriveFragment, updateDeviceLocationLiveAction) { onUpdateDeviceLocation(this@DriveFragment, it) }
            observe(this@DriveFragment, actionShowAddHoldTimeDialog, ShowAddHoldTimeDialogObserver())
            observe(this@DriveFragment, showHoldExpiredDialogAction) { showHoldExpiredDialog() }
            observe(this@DriveFragment, showParkingFinesDialogAction) { showParkingFinesDialog() }
            observe(
                this@DriveFragment,
                showNoActiveReservationAction,
            ) { showNoActiveReservation() }
            observe(this@DriveFragment, hideLocationDotAction) { hideLocationDot() }
            observe(
                this@DriveFragment,
                actionRequestPermissionsViaSettings,
            ) { requestPermissionsViaSettings(it) }
            observe(this@DriveFragment, countdownTimerEvent, CountdownTimerObserver())
            observe(this@DriveFragment, goToTripDetailsEvent, GoToTripDetailsObserver())
            observe(this@DriveFragment, goToMyTripsAction) { onGoToMyTrips(this@DriveFragment, it) }
            observe(this@DriveFragment, doPickupCancelVehicleAction) { onDoPickupCancelVehicle(this@DriveFragment, it) }
            observe(this@DriveFragment, updateReservationSuccessAction) { onUpdateReservationSuccess(this@DriveFragment, it) }
            observe(this@DriveFragment, stopLoadingButtonAnimationAction) { onStopLoadingButtonAnimation(this@DriveFragment, it) }
            observe(this@DriveFragment, actionRangeCheck) { onRangeCheck(this@DriveFragment, it) }
            observe(this@DriveFragment, actionShowFloatingDrive) { onShowFloatingDrive(this@DriveFragment, it) }
            observe(this@DriveFragment, showLockError, ShowLockErrorObserver())
            observe(this@DriveFragment, vehicleActionAnimationViewState, VehicleActionAnimationObserver())
            observe(
                this@DriveFragment,
                actionRequestExtendVehicleAvailability,
            ) { onRequestExtendVehicleAvailability(this@DriveFragment, it) }
            observe(this@DriveFragment, goToExtendTripDialogFragment, GoToExtendTripDialogObserver())
            observe(this@DriveFragment, extendNotAvailableAction) { onExtendNotAvailable(this@DriveFragment, it) }
            observe(
                this@DriveFragment,
                updateVehicleAvailabilitySuccessAction,
                UpdateVehicleAvailabilitySuccessObserver(),
            )
            observe(
                this@DriveFragment,
                updateVehicleAvailabilityFailureAction,
            ) { onUpdateVehicleAvailabilityFailure(this@DriveFragment, it) }
            observe(this@DriveFragment, updateFailureAction) { onUpdateFailure(this@DriveFragment, it) }
            observe(this@DriveFragment, enableExtendTripButtonAction) { onEnableExtendTripButton(this@DriveFragment, it) }
            observe(this@DriveFragment, showAdyenPaymentMethodDialog, ShowAdyenPaymentMethodDialogObserver())
            observe(this@DriveFragment, showPermissionsSoftPrompt, ShowPermissionsSoftPromptObserver())
            observe(this@DriveFragment, showLocationDetailsAction, ShowLocationDetailsObserver())
            observe(this@DriveFragment, notifyAvailabilityRequestEndedAction, NotifyAvailabilityRequestEndedObserver())
            observe(this@DriveFragment, showGoToLocationSettingsDialogAction) { onShowGoToLocationSettingsDialog(this@DriveFragment, it) }
            observe(this@DriveFragment, addVehicleMarkerAction, AddVehicleMarkerObserver())
            observe(
                this@DriveFragment,
                notifyBottomSheetStateChangedAction,
            ) { onNotifyBottomSheetStateChanged(this@DriveFragment, it) }
            observe(
                this@DriveFragment,
                notifyExtensionRequestStartedAction,
            ) { onNotifyExtensionRequestStarted(this@DriveFragment, it) }
            observe(this@DriveFragment, callEstimateAndAvailabilityApiAction, CallEstimateAndAvailabilityApiObserver())
            observe(this@DriveFragment, showDriveRetryFragmentAction, ShowDriveRetryFragmentObserver())
            observe(this@DriveFragment, showAllMarkersAction) { onShowAllMarkers(this@DriveFragment, it) }
            observe(this@DriveFragment, centreMapAction, CentreMapObserver())
            observe(this@DriveFragment, addMapAction) { onAddMap(this@DriveFragment, it) }
            observe(
                this@DriveFragment,
                showRoundTripDriveScreenAction,
            ) { onShowRoundTripDriveScreen(this@DriveFragment, it) }
            observe(
                this@DriveFragment,
                showInspectionDriveScreenAction,
            ) { onShowInspectionDriveScreen(this@DriveFragment, it) }
            observe(this@DriveFragment, setLocationTextAction, SetLocationTextObserver())
            observe(this@DriveFragment, showPickUpScreenAction) { onShowPickUpScreen(this@DriveFragment, it) }
            observe(this@DriveFragment, updateBookingTimeAction, UpdateBookingTimeObserver())
            observe(this@DriveFragment, updateTripEvent, UpdateTripObserver())
            observe(this@DriveFragment, cancelTripAction, CancelTripObserver())
            observe(
                this@DriveFragment,
                updateLicenseAction,
            ) { onUpdateLicense(this@DriveFragment, it) }
            observe(
                this@DriveFragment,
                redirectToWebAccountPageAction,
            ) { onRedirectToWebAccountPage(this@DriveFragment, it) }
            observe(this@DriveFragment, navigateToCheckInAction, NavigateToCheckInObserver())
            observe(this@DriveFragment, navigateToHelpAction, NavigateToHelpObserver())
            observe(this@DriveFragment, navigateToElectricVehicleHelpCenterAction, NavigateToElectricVehicleHelpCenterObserver())
            observe(this@DriveFragment, navigateToReportingHubEvent, NavigateToReportingHubObserver())
            observe(this@DriveFragment, navigateToZapmapEvent, NavigateToZapmapObserver())
            observe(this@DriveFragment, navigateToCheckListEndTrip, NavigateToCheckListEndTripObserver())
            observe(
                this@DriveFragment,
                actionShowBleNotConnectedTooltip,
            ) { onShowBleNotConnectedTooltip(this@DriveFragment, it) }
            observe(
                this@DriveFragment,
                actionDismissBleNotConnectedTooltip,
            ) { onDismissBleNotConnectedTooltip(this@DriveFragment, it) }
            observe(this@DriveFragment, showEndTripInfoEvent, ShowEndTripInfoObserver())
            // Inspection flows are only collected while the fragment is at least started.
            lifecycleScope.launch {
                // repeatOnLifecycle cancels the collection when the fragment drops below STARTED
                // and starts a fresh one each time it is started again. The enclosing launch stays
                // suspended here until the lifecycle is destroyed.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.inspectionTimerFlow.collect { onInspectionTimerChanged(it) }
                }
            }
            // This uses its own coroutine because collect on the timer flow does not return while
            // the fragment is started. Collecting both flows in one block would stop the state
            // flow from ever being read.
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.inspectionStateFlow.collect { onInspectionStateChanged(it) }
                }
            }
            observe(
                this@DriveFragment,
                showInspectionSavedMessageAction,
            ) { onShowInspectionSavedMessage(this@DriveFragment, it) }
            observe(this@DriveFragment, showEvChargingTooltipEvent, ShowEvChargingTooltipObserver())
            observe(this@DriveFragment, showEvChargingButtonView, ShowEvChargingButtonObserver())
            observe(
                this@DriveFragment,
                showDirectionButtonAction,
            ) { onShowDirectionButton(this@DriveFragment, it) }
            observe(this@DriveFragment, navigateToOverdueBalanceEvent, NavigateToOverdueBalanceObserver())
            observe(this@DriveFragment, showStopChargingTooltipEvent, ShowStopChargingTooltipObserver())
            observe(this@DriveFragment, navigateToEnjoyYourDriveEvent, NavigateToEnjoyYourDriveObserver())
            observe(
                this@DriveFragment,
                tryEnableBluetoothAction,
            ) { onTryEnableBluetooth(this@DriveFragment, it) }
            observe(this@DriveFragment, actionToLocationSettings) { onToLocationSettings(this@DriveFragment, it) }
            observe(this@DriveFragment, actionUseZipcard) { onUseZipcard(this@DriveFragment, it) }
            observe(this@DriveFragment, actionGetConnectionHelp) { onGetConnectionHelp(this@DriveFragment, it) }
            // These events can carry null, so they use observeNullable. The observer passed here
            // receives the null as a value and has to handle it.
            observeNullable(
                this@DriveFragment,
                eventShowLateReturnBottomSheet,
                ShowLateReturnBottomSheetObserver(),
            )
            observe(
                this@DriveFragment,
                actionNavigateToSearchScreen,
            ) { onNavigateToSearchScreen(this@DriveFragment, it) }
            observe(
                this@DriveFragment,
                actionShowLateReturnFailedSnackBar,
            ) { showLateReturnFailedSnackBar() }
            observe(this@DriveFragment, actionNavigateToSearchScreen) { navigateToSearchScreen() }
            observe(this@DriveFragment, showGracePeriodEvent, ShowGracePeriodObserver())
            observe(this@DriveFragment, showCantFindCarFullProgressPageAction) { showCantFindCarFullProgressPage() }
            observe(this@DriveFragment, showCantFindCarInlineProgressEvent, ShowCantFindCarInlineProgressObserver())
            observe(
                this@DriveFragment,
                actionShowLateReturnNotifyBottomSheet,
            ) { onShowLateReturnNotifyBottomSheet() }
            observe(this@DriveFragment, navigateToVehicleLocationDetailsEvent, NavigateToVehicleLocationDetailsObserver())
            observe(this@DriveFragment, navigateToLateReturnHelpOptionsEvent, NavigateToLateReturnHelpOptionsObserver())
            observe(this@DriveFragment, navigateToErrorScreenAction) { navigateToErrorScreen() }
            // This banner event can also carry null and goes through observeNullable for the same
            // reason.
            observeNullable(
                this@DriveFragment,
                driveViewBannerEvent,
                DriveViewBannerObserver(),
            )
            observe(this@DriveFragment, navigateToStillWaitingScreenEvent, NavigateToStillWaitingScreenObserver())
            observe(this@DriveFragment, navigateToThankYouWaitingEvent, NavigateToThankYouWaitingObserver())
        }
    }

    /**
     * This shows the extension success snackbar and then ends the loading animation on the extend
     * button.
     */
    private fun notifyUpdateReservationSuccess() {
        showSuccessSnackbar(R.string.trip_extension_success_message)
        stopExtendButtonLoadingAnimation()
    }
}
