package com.dranoza.dranoza.ui.drive

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.api.rest.GenericFailure
import com.dranoza.dranoza.events.availability.VehicleAvailabilityEvent
import com.dranoza.dranoza.helpers.navigate
import com.dranoza.dranoza.helpers.reporting.InspectionState
import com.dranoza.dranoza.model.ChangeCarOrCancelTripData
import com.dranoza.dranoza.model.ExtendabilityViewState
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.model.VehicleAvailabilityState
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodDialogHost
import com.dranoza.dranoza.ui.drive.checkin.CheckInNavigationRequest
import com.dranoza.dranoza.ui.drive.checkinhub.EnjoyYourTripNavigationRequest
import com.dranoza.dranoza.ui.drive.dialogs.AddHoldTimeDialog
import com.dranoza.dranoza.ui.drive.dialogs.ApiErrorEndDialogFragment
import com.dranoza.dranoza.ui.drive.dialogs.CancelHoldDialogListener
import com.dranoza.dranoza.ui.drive.dialogs.DriveErrorDialogListener
import com.dranoza.dranoza.ui.drive.dialogs.ExtendTripListener
import com.dranoza.dranoza.ui.drive.dialogs.FloatingEndTripListener
import com.dranoza.dranoza.ui.drive.dialogs.LocationDetailsBottomSheetHost
import com.dranoza.dranoza.ui.drive.end_trip.CheckListEndTripNavigationRequest
import com.dranoza.dranoza.ui.drive.latereturn.thankyouwaiting.ThankYouWaitingData
import com.dranoza.dranoza.ui.drive.reporting.ReportingNavigationRequest
import com.dranoza.dranoza.ui.drive.zapmap.ZapmapNavigationRequest
import com.dranoza.dranoza.ui.helpcenter.ElectricVehicleHelpNavigationRequest
import com.dranoza.dranoza.ui.helpcenter.HelpNavigationRequest
import com.dranoza.dranoza.ui.home.BottomNavigationScreen
import com.dranoza.dranoza.ui.home.HomeActivity
import com.dranoza.dranoza.ui.home.TargetScreen
import com.dranoza.dranoza.ui.overdue.OverdueBalanceNavigationRequest
import com.dranoza.dranoza.ui.shared.location.LocationFragment
import com.dranoza.dranoza.widgets.VehicleActionButton

class DriveFragment :
    Hilt_DriveFragment<DriveViewModel>(),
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
    @JvmField
    var map: GoogleMap? = null
    @JvmField
    var bottomSheet: ViewGroup? = null
    private var driveSheetCallback: DriveSheetCallback? = null
    private lateinit var driveBottomSheetHelper: DriveBottomSheetHelper
    @JvmField
    var bottomSheetBehavior: BottomSheetBehavior<ViewGroup>? = null
    /**
     * Exposed as a public field with no accessors. handleDeepLinkIfNeeded sets it when a pre-drive
     * checklist deep link is received.
     */
    @JvmField
    var showCheckInDialogWanted: Boolean = false
    @JvmField
    var vehicleAvailabilityStateForNextHalfHour: VehicleAvailabilityState? = null

    /**
     * A new array is built on every read from the current binding, so it is only valid while the
     * view exists. It holds the buttons of both drive sheets and the pickup sheet.
     */
    private val vehicleActionButtons: Array<VehicleActionButton>
        get() = arrayOf(
            binding.driveView.driveActionButtonView.driveHonkButton,
            binding.newDriveView.newDriveActionButtonView.driveHonkButton,
            binding.driveView.driveActionButtonView.driveUnlockButton,
            binding.newDriveView.newDriveActionButtonView.driveUnlockButton,
            binding.driveView.driveActionButtonView.driveLockButton,
            binding.newDriveView.newDriveActionButtonView.driveLockButton,
            binding.driveView.driveActionButtonView.driveEndTripButton,
            binding.newDriveView.newDriveActionButtonView.driveEndTripButton,
            binding.drivePickUpView.pickupActionButtonCell.pickupUnlockButton,
            binding.drivePickUpView.pickupActionButtonCell.pickupHonkButton,
            binding.drivePickUpView.pickupActionButtonCell.pickupCancelButton,
        )

    // region setup
    private fun handleDeepLinkIfNeeded() {
        // requireActivity() throws when the fragment is not attached, so the intent is read only
        // while it is added.
        if (isAdded && !isDetached) {
            val intent = requireActivity().intent
            // Only the exact value "preDriveChecklist" arms the check-in flag. An absent extra
            // reads as null and fails the comparison.
            if (intent != null && intent.hasExtra("BUNDLE_DEEPLINK_QUERY_STRING") &&
                intent.getStringExtra("BUNDLE_DEEPLINK_QUERY_STRING") == "preDriveChecklist"
            ) {
                showCheckInDialogWanted = true
                // Only the intent's data URI is cleared here. The extra checked above stays on the
                // intent.
                requireActivity().intent?.data = null
            }
        }
    }

    private fun hideHelpIcon() {
        viewModel.updateToolbar(false)
    }

    private fun hideDriveUIElements() {
        binding.pickUpLayout.setVisibility(View.GONE)
        binding.newDriveLayout.setVisibility(View.GONE)
        binding.driveLayout.setVisibility(View.GONE)
        binding.vehicleDirectionButton.setVisibility(View.GONE)
        binding.locateMeButton.setVisibility(View.GONE)
    }

    private fun initializeMap(map: GoogleMap) {
        this.map = map
        // The built-in my-location button is off; the layout provides its own locateMeButton.
        map.setIndoorEnabled(false)
        map.getUiSettings().setMyLocationButtonEnabled(false)
        enableMyLocation(map)
        padMap()
        mapHelper.disableMapToolbar(map)

        // The sheet callback may not exist yet when the map becomes ready. initialiseBottomSheet
        // passes the current map, which may still be null, so whichever of the two runs second
        // supplies the map to the callback.
        if (driveSheetCallback != null) {
            driveSheetCallback!!.setMap(map)
        }
        addCameraMoveListenersToMap()
    }

    private fun goToTripDetails(trip: Trip) {
        navigate(
            DriveFragmentDirections.actionDriveToTripDetails(trip),
        )
    }

    private fun navigateToSearchScreen() {
        HomeActivity.launchHomeAsNewTask(requireContext(), TargetScreen.SEARCH, null, null)
    }

    private fun navigateToChangeCarOrCancelTripScreen(changeCarOrCancelTripData: ChangeCarOrCancelTripData) {
        navigate(
            DriveFragmentDirections.actionDriveToChangeCarOrCancelTrip(
                changeCarOrCancelTripData,
            ),
        )
    }

    // region reporting
    private fun navigateToReporting(request: ReportingNavigationRequest) {
        navigate(
            DriveFragmentDirections.actionDriveToReportingHub(request),
        )
    }

    private fun handleInspectionState(state: InspectionState) {
        binding.newDriveView.newDriveActionButtonView.inspectionButton.updateState(state)
        // The review countdown is shown only while the inspection timer is running.
        val visibility: Int = if (state.timerInProgress) View.VISIBLE else View.GONE
        binding.newDriveView.reviewTimeLeftContainer.setVisibility(visibility)

        // Inspection, honk and report are unclickable only during INITIAL_UNLOCKING and become
        // clickable again for any other state.
        val isButtonDisabled: Boolean = state == InspectionState.INITIAL_UNLOCKING
        binding.newDriveView.newDriveActionButtonView.inspectionButton.setClickable(!isButtonDisabled)
        binding.newDriveView.newDriveActionButtonView.driveHonkButton.setClickable(!isButtonDisabled)
        binding.newDriveView.newDriveActionButtonView.driveReportButton.setClickable(!isButtonDisabled)

        viewModel.trackAtTheCarDriveSheetViewed()
    }

    private fun handleTimer(seconds: Int) {
        binding.newDriveView.reviewTimeLeftLabel.setText(
            timeHelper.getSimpleMinuteSecondFormat(
                seconds,
            ),
        )
    }

    private fun handleThankYouWaiting(bundle: Bundle) {
        // An absent THANK_YOU_WAITING_EXTRA reads as false, so no banner is shown.
        if (bundle.getBoolean("THANK_YOU_WAITING_EXTRA")) {
            viewModel.showWaitingForCarBanner()
        }
    }

    private fun handleVehicleAvailabilityFailure() {
        viewModel.onVehicleAvailabilityFailure()
    }

    private fun handleVehicleAvailabilitySuccess(vehicleAvailabilitySuccess: VehicleAvailabilityEvent.VehicleAvailabilitySuccess) {
        viewModel.onVehicleAvailabilitySuccess(vehicleAvailabilitySuccess)
    }

    private fun navigateToUpdateTrip(trip: Trip) {
        navigate(
            DriveFragmentDirections.actionDriveToEditTrip("Drive", trip),
        )
    }

    private fun notifyExtensionRequestStarted() {
        disableExtendButton()
        startExtendButtonLoadingAnimation()
    }

    private fun notifyAvailabilityRequestEnded(availabilityState: ExtendabilityViewState) {
        // Both the old and new drive views are updated, because either may be the visible sheet.
        vehicleAvailabilityStateForNextHalfHour = availabilityState.availabilityState
        stopExtendButtonLoadingAnimation()
        binding.driveView.bookingNotExtendable.setVisibility(if (availabilityState.isBookingExtendable) View.GONE else View.VISIBLE)
        binding.newDriveView.bookingNotExtendable.setVisibility(if (availabilityState.isBookingExtendable) View.GONE else View.VISIBLE)
        binding.driveView.extendTripButton.setEnabled(availabilityState.isBookingExtendable)
        binding.newDriveView.extendTripButton.setEnabled(availabilityState.isBookingExtendable)

        // After the not-extendable label toggles, the sheet is initialised again. The anchor views
        // depend on whether the new or old drive sheet is in use.
        if (viewModel.shouldShowNewDriveBottomSheet) {
            driveBottomSheetHelper.initBottomSheet(
                bottomSheetBehavior,
                bottomSheet,
                binding.newDriveView.remainingSeparator,
                binding.evChargingNewDriveContainer.evChargingButton,
            )
        } else {
            driveBottomSheetHelper.initBottomSheet(
                bottomSheetBehavior,
                bottomSheet,
                binding.driveView.remainingSeparator,
                binding.evChargingDriveContainer.getRoot(),
            )
        }
    }
    // endregion

    // region Bottom Sheet Behavior
    private fun initialiseBottomSheetForDrive() {
        bottomSheet =
            if (viewModel.shouldShowNewDriveBottomSheet) binding.newDriveLayout else binding.driveLayout
        val peekHeightView =
            if (viewModel.shouldShowNewDriveBottomSheet) binding.newDriveView.newDriveActionButtonView.root else binding.driveView.driveCarInfoCell.root
        val directionView =
            (if (viewModel.shouldShowNewDriveBottomSheet) binding.evChargingNewDriveContainer else binding.evChargingDriveContainer).root
        initialiseBottomSheet(peekHeightView, directionView)
    }

    private fun initialiseBottomSheetForPickup() {
        bottomSheet = binding.pickUpLayout
        val peekHeightView = binding.drivePickUpView.flexTripCarInfoCell.root
        val directionView = binding.evChargingDrivePickUpContainer.root
        initialiseBottomSheet(peekHeightView, directionView)
    }

    /**
     * This differs from initialiseBottomSheetForDrive only in the old sheet's peek anchor: round
     * trips peek to the remaining-time separator instead of the car info cell.
     */
    private fun initialiseBottomSheetForRoundTripDrive() {
        bottomSheet =
            if (viewModel.shouldShowNewDriveBottomSheet) binding.newDriveLayout else binding.driveLayout
        val peekHeightView: View =
            if (viewModel.shouldShowNewDriveBottomSheet) binding.newDriveView.newDriveActionButtonView.root else binding.driveView.remainingSeparator
        val directionView =
            (if (viewModel.shouldShowNewDriveBottomSheet) binding.evChargingNewDriveContainer else binding.evChargingDriveContainer).root
        initialiseBottomSheet(peekHeightView, directionView)
    }

    private fun initialiseBottomSheet(peekHeightView: View, directionView: View) {
        // bottomSheet must already be assigned, as every caller does first.
        // BottomSheetBehavior.from throws if the view's parent is not a CoordinatorLayout or the
        // view has no BottomSheetBehavior.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
        driveSheetCallback =
            DriveSheetCallback(
                InitialiseBottomSheetListener(viewModel),
                bottomSheetBehavior,
                mapHelper,
                map,
            )
        driveBottomSheetHelper.initBottomSheet(
            bottomSheetBehavior,
            bottomSheet,
            peekHeightView,
            directionView,
        )

        // The callback is attached after initBottomSheet has configured the behavior.
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior!!.addBottomSheetCallback(driveSheetCallback!!)
        }
    }

    // endregion
    private fun notifyBottomSheetStateChanged() {
        driveBottomSheetHelper.notifyBottomSheetStateChanged()
    }

    private fun handleCancelTripEvent(result: Result<Boolean?>) {
        if (result is Result.Success<Boolean?>) {
            notifyCancelSuccess()
        } else if (result is Result.Failure<Boolean?>) {
            // A Failure is expected to carry a message; a null message throws at this point.
            notifyCancelFailure(result.message!!)
        }
    }

    // Dispatches the results returned by screens opened from the drive sheet
    private fun handleResult(
        requestCode: Int,
        resultCode: Int,
        bundle: Bundle? = null,
        errMsg: String? = null,
    ) {
        // A RESULT_OK result is dispatched on the request code, and any other result is dispatched
        // on the result code itself. Codes 1302 and 5001 appear in both branches, so the dirty-car
        // and clean-car messages show whether or not the screen returned RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1302 -> viewModel.showDirtyCarSuccessMessage()
                1605 -> {
                    // With no bundle, or with KEY_TRIP_COMPLETED absent or false, the user is sent
                    // to the trips tab instead of completing the trip.
                    bundle?.let {
                        val isSuccessfullySubmitted =
                            it.getBoolean("KEY_TRIP_COMPLETED", false)
                        // A missing reservation id becomes an empty string and is still passed to
                        // fetchTripDetails.
                        val reservationId =
                            it.getString("KEY_TRIP_COMPLETED_RESERVATION_ID") ?: ""
                        if (isSuccessfullySubmitted) {
                            viewModel.tripCompleted()
                            sharedViewModel.fetchTripDetails(reservationId, true)
                        } else {
                            navigateToMyTrips()
                        }
                    } ?: navigateToMyTrips()
                }

                5001 -> viewModel.showCarIsCleanMessage()
            }
        } else {
            when (resultCode) {
                8204 -> showEndFloatingErrorDialog()
                // A null error message is shown as an empty string here, while 1905 falls back to
                // the generic failure text instead.
                1903 -> notifyRoundTripEndNotInProgress(
                    errMsg ?: "",
                )

                1904 -> notifyEndSomethingIsWrong()
                1905 -> {
                    // The server message is preferred, and the generic failure string is used only
                    // when none was passed.
                    val errorMessage =
                        errMsg ?: getString(GenericFailure.getGenericFailureMessageId())
                    notifyEndApiError(errorMessage)
                }

                1302 -> viewModel.showDirtyCarSuccessMessage()
                5001 -> viewModel.showCarIsCleanMessage()
            }
        }
    }

    private fun notifyEndSomethingIsWrong() {
        showGenericEndDialogFragment()
    }

    // endregion
    private fun notifyEndApiError(errorMessage: String) {
        ApiErrorEndDialogFragment.newInstance(errorMessage)
            .show(childFragmentManager, null)
    }

    private fun navigateToErrorScreen() {
        navigate(DriveFragmentDirections.actionDriveToLateReturnErrorFragment())
    }

    private fun navigateToThankYouWaitingScreen(thankYouWaitingData: ThankYouWaitingData) {
        navigate(
            DriveFragmentDirections.actionDriveToThankYouWaiting(thankYouWaitingData),
        )
    }

    private fun navigateToLateReturnHelp(reservationId: String) {
        val direction =
            DriveFragmentDirections.actionDriveToWaitForCarOption(reservationId)
        navigate(direction)
    }

    private fun navigateToVehicleLocationDetails(trip: Trip) {
        navigate(
            DriveFragmentDirections.actionDriveToVehicleLocationDetails(trip),
        )
    }

    private fun navigateToVehicleReport(request: HelpNavigationRequest) {
        navigate(DriveFragmentDirections.actionDriveToHelp(request))
    }

    private fun navigateToCheckIn(checkInNavigationRequest: CheckInNavigationRequest) {
        // The check-in hub is used when the feature flag is on or the trip is
        // condition-reportable. Otherwise the plain check-in screen opens.
        if (featureSwitch.isEnabled(FeatureFlag.ALWAYS_USE_CHECK_IN_HUB) ||
            checkInNavigationRequest.trip.isConditionReportable
        ) {
            navigate(
                DriveFragmentDirections.actionDriveToCheckInHub(checkInNavigationRequest),
            )
        } else {
            navigate(
                DriveFragmentDirections.actionDriveToCheckIn(checkInNavigationRequest),
            )
        }
    }

    private fun navigateToEnjoyYourDrive(request: EnjoyYourTripNavigationRequest) {
        val action =
            DriveFragmentDirections.actionDriveToEnjoyYourDrive(request)
        navigate(action)
    }

    private fun navigateToEndTripInfo(request: CheckListEndTripNavigationRequest) {
        navigate(
            DriveFragmentDirections.actionDriveToEndTripInfo(
                request.trip,
                request.homeCountryISO,
            ),
        )
    }

    private fun navigateToMyTrips() {
        sharedViewModel.navigateToTab(BottomNavigationScreen.TRIPS)
    }

    private fun navigateToCheckListEndTrip(request: CheckListEndTripNavigationRequest) {
        navigate(
            DriveFragmentDirections.actionDriveToCheckListEndTrip(
                request.trip,
                request.homeCountryISO,
            ),
        )
    }

    private fun navigateToOverdueBalance(navigationRequest: OverdueBalanceNavigationRequest) {
        navigate(
            DriveFragmentDirections.actionDriveToOverdueBalance(navigationRequest),
        )
    }

    private fun navigateToElectricHelpCenter(source: String) {
        navigate(
            DriveFragmentDirections.actionDriveToEvHelp(
                ElectricVehicleHelpNavigationRequest(trip, source),
            ),
        )
    }

    private fun navigateToZapmap(request: ZapmapNavigationRequest) {
        navigate(DriveFragmentDirections.actionDriveToZapmap(request))
    }
}
