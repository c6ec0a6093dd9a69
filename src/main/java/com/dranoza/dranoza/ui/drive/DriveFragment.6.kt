package com.dranoza.dranoza.ui.drive

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.gone
import com.dranoza.dranoza.helpers.nullOrEmpty
import com.dranoza.dranoza.helpers.show
import com.dranoza.dranoza.model.HoldTimeCategory
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodDialog
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodDialogHost
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodNavigationRequest
import com.dranoza.dranoza.ui.drive.dialogs.AddHoldTimeDialog
import com.dranoza.dranoza.ui.drive.dialogs.CancelHoldDialogFragment
import com.dranoza.dranoza.ui.drive.dialogs.CancelHoldDialogListener
import com.dranoza.dranoza.ui.drive.dialogs.DriveErrorDialogListener
import com.dranoza.dranoza.ui.drive.dialogs.ExtendTripListener
import com.dranoza.dranoza.ui.drive.dialogs.FloatingEndTripListener
import com.dranoza.dranoza.ui.drive.dialogs.LocationDetailsBottomSheetHost
import com.dranoza.dranoza.ui.shared.location.LocationFragment
import com.dranoza.dranoza.ui.shared.tooltip.TooltipHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Hosts the map together with the pick-up, drive and new drive bottom-sheet layouts, and receives
 * callbacks from the dialogs it opens.
 */
@AndroidEntryPoint
class DriveFragment :
    LocationFragment<DriveViewModel>(),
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

    @JvmField
    var map: GoogleMap? = null

    private var addHoldTimeDialog: AddHoldTimeDialog? = null
    private var tooltipHelper: TooltipHelper? = null
    private var locateVehicleDialog: LocateVehicleDialogFragment? = null

    private fun setLoadingIndicatorVisibility(visible: Boolean) {
        binding.loadingIndicator.loadingIndicator.visibility =
            if (visible) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * The dialog instance is cached, so the categories and trip from the first call stay in use
     * for as long as the instance is kept. The isAdded check stops a second show() of a fragment
     * that is already attached, which would throw.
     */
    internal fun showAddHoldTimeDialog(holdTimeCategories: List<HoldTimeCategory>) {
        addHoldTimeDialog =
            addHoldTimeDialog
                ?: AddHoldTimeDialog.AddHoldTimeDialogCreator.newInstance(holdTimeCategories, trip)

        if (addHoldTimeDialog?.isAdded == true) return

        addHoldTimeDialog?.show(
            childFragmentManager,
            null,
        )
    }

    internal fun showAdyenPaymentMethodDialog(request: AdyenPaymentMethodNavigationRequest) {
        AdyenPaymentMethodDialog
            .newInstance(request)
            .show(childFragmentManager, null)
    }

    /**
     * Both the old and the new drive layouts are updated, because either one may be the layout on
     * screen.
     */
    private fun setRoundTripElementsVisible() {
        with(binding) {
            driveView.bookingTime.show()
            newDriveView.bookingTime.show()
            driveView.bookingTimeLabel.show()
            newDriveView.bookingTimeLabel.show()
            driveView.extendTripButton.show()
            newDriveView.extendTripButton.show()
            driveView.remainingSeparator.show()
            newDriveView.remainingSeparator.show()
        }
    }

    private fun showBleNotConnectedTooltip() {
        // Each call creates a new helper and drops the reference to any earlier one.
        tooltipHelper = TooltipHelper(requireActivity())
        // Launched in lifecycleScope, so the work is cancelled when the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch {
            tooltipHelper?.showTooltipAbove(
                message = getString(R.string.bluetooth_not_connected_tooltip_message),
                anchorView = binding.newDriveView.driveCarInfoCell.tooltipAnchor,
                dismissOnClick = false,
            )
        }
    }

    private fun setLicencePlate(
        licensePlate: TextView,
        licensePlateText: String?,
    ) {
        // A null or empty plate hides the view instead of showing the format string with an empty
        // value.
        if (nullOrEmpty(licensePlateText)) {
            licensePlate.gone()
        } else {
            licensePlate.text = resources.getString(R.string.license_plate, licensePlateText)
        }
    }

    private fun setupDriveButtons() {
        // Copied to a local so the null check smart-casts; the trip property itself cannot be
        // smart-cast.
        val trip = trip
        // && binds tighter than ||, so a non-null trip with SHOW_DRIVE_END_BUTTON enabled shows
        // the buttons even when the trip cannot be ended or has not started.
        if (trip != null && (
                trip.canBeEnded() && trip.hasBeenStarted() ||
                    featureSwitch.isEnabled(FeatureFlag.SHOW_DRIVE_END_BUTTON)
            )
        ) {
            if (viewModel.shouldShowNewDriveBottomSheet) {
                binding.newDriveView.newDriveActionButtonView.driveUnlockButton.show()
                binding.newDriveView.newDriveActionButtonView.driveLockButton.show()
                binding.newDriveView.newDriveActionButtonView.driveEndTripButton.show()
            } else {
                binding.driveView.driveActionButtonView.driveEndTripButton.show()
            }
        }
    }

    /**
     * Lint flags every write to isMyLocationEnabled as needing location permission; this only
     * turns the layer off.
     */
    @SuppressLint("MissingPermission")
    private fun setMyLocationDisabled() {
        map?.isMyLocationEnabled = false
    }

    private fun showAtTheCarView() {
        binding.pickUpLayout.gone()
        binding.driveLayout.gone()
        binding.newDriveLayout.show()
    }

    private fun showCancelHoldDialog() {
        CancelHoldDialogFragment.newInstance().show(
            childFragmentManager,
            null,
        )
    }

    internal fun setLocationText(text: String) {
        binding.driveView.driveParkingLocationCell.locationTextview.text = text
    }

    private fun showDriveView() {
        val trip = trip
        if (trip != null) {
            if (trip.isFloating) {
                binding.driveView.driveParkingLocationCell
                    .carLocationTextLabel.text = resources.getString(R.string.drop_off)
                binding.driveView.driveParkingLocationCell
                    .locationTextview.text = getString(R.string.zipzone_parking)
            } else {
                binding.driveView.driveParkingLocationCell
                    .carLocationTextLabel.text = resources.getString(R.string.pick_up_drop_off)
            }
        }
        binding.pickUpLayout.gone()
        binding.newDriveLayout.gone()
        binding.driveLayout.show()
    }

    private fun showDirectionButton() {
        with(binding) {
            vehicleDirectionButton.show()
            locateMeButton.show()
            composeView.gone()
        }
    }

    private fun showCantFindCarFullProgressPage() {
        locateVehicleDialog = LocateVehicleDialogFragment()
        locateVehicleDialog?.show(
            childFragmentManager,
            null,
        )
    }

    /**
     * My-location is hidden only for floating trips after pick-up.
     */
    private fun shouldNotShowMyLocation(): Boolean = (viewModel.isFloating && viewModel.pickedUp)

    private fun setMyTripRefreshable() {
        sharedViewModel.setMyTripRefreshable(true)
    }

    private fun setTouchListeners() {
        val flexSwipeIndicator = binding.drivePickUpView.flexSwipeIndicatorClickable
        val swipeIndicator =
            if (viewModel.shouldShowNewDriveBottomSheet) {
                binding.newDriveView.swipeIndicatorClickable
            } else {
                binding.driveView.swipeIndicatorClickable
            }
        driveBottomSheetHelper.setTouchListeners(flexSwipeIndicator, swipeIndicator, bottomSheetLayoutIds)

        // Taps on the parking location cell and the hold time view are forwarded to the view model
        driveBottomSheetHelper.setGestureDetector(
            viewModel::onParkingLocationClicked,
            binding.driveView.driveParkingLocationTouchable,
            bottomSheetLayoutIds,
        )

        driveBottomSheetHelper.setGestureDetector(
            viewModel::onHoldTimeClicked,
            binding.drivePickUpView.holdTimeView,
            bottomSheetLayoutIds,
        )
    }

    /**
     * Returns null, and shows nothing, until the map is ready.
     */
    private fun showAllMarkers() =
        map?.let {
            locationsManager.showAllMarkers(it)
        }

    private fun setVehicleAttributes(forDriveScreen: Boolean) {
        viewModel.vehicle?.let {
            // trip!! throws if a vehicle is present while trip is null. Floating trips use the
            // pick-up cell until the drive screen is requested; otherwise both drive layouts are
            // filled.
            if (trip!!.isFloating && !forDriveScreen) {
                applyVehicleInfo(binding.drivePickUpView.flexTripCarInfoCell, it)
            } else {
                applyVehicleInfo(binding.driveView.driveCarInfoCell, it)
                applyVehicleInfo(binding.newDriveView.driveCarInfoCell, it)
            }
        }
    }

    internal fun showCantFindCarInlineProgress(show: Boolean) {
        // INVISIBLE, not GONE, keeps the layout space, so the progress bar and the button swap in
        // place without shifting neighbours.
        binding.driveView.cantFindCarProgressBar.visibility =
            if (show) View.VISIBLE else View.INVISIBLE
        binding.newDriveView.newDriveActionButtonView.cantFindCarProgressBar.visibility =
            if (show) View.VISIBLE else View.INVISIBLE

        binding.driveView.cantFindCarButton.visibility =
            if (show) View.INVISIBLE else View.VISIBLE
        binding.newDriveView.newDriveActionButtonView.cantFindCarButton.visibility =
            if (show) View.INVISIBLE else View.VISIBLE

        // When progress ends, the full-page locate dialog opened by
        // showCantFindCarFullProgressPage is closed too.
        if (!show) locateVehicleDialog?.dismiss()
    }

    internal fun showDriveRetryFragment(errorMessage: String?) {
        val driveRetryFragment = DriveRetryFragment.newInstance(errorMessage)

        // Replaces whatever is in the drive_map container with the retry screen. commit() is
        // asynchronous and throws if the fragment state has already been saved.
        childFragmentManager.beginTransaction()
            .apply {
                replace(R.id.drive_map, driveRetryFragment, null)
                commit()
            }
    }

    /**
     * Each key must match the key the sending fragment passes to setFragmentResult. Bundle.getInt
     * returns 0 for a missing key, so absent codes reach handleResult as 0.
     */
    private fun setFragmentResultListeners() {
        setFragmentResultListener("RESULT_REPORT_DIRTY") { _, _ ->
            viewModel.showDirtyCarSuccessMessage()
        }
        setFragmentResultListener("RESULT_CHECK_IN") { _, _ ->
            viewModel.showCarIsCleanMessage()
        }
        setFragmentResultListener("CHECK_LIST_KEY") { _, bundle ->
            val requestCode = bundle.getInt("CHECK_LIST_REQUEST_KEY")
            val resultCode = bundle.getInt("CHECK_LIST_RESULT_KEY")
            val errorMessage = bundle.getString("errorMessage")
            handleResult(requestCode, resultCode, bundle, errorMessage)
        }
        setFragmentResultListener("ENJOY_YOUR_TRIP_KEY") { _, _ ->
            viewModel.navigateToEnjoyYourTripScreen()
        }
        setFragmentResultListener("CHECK_IN_HUB_KEY") { _, bundle ->
            val requestCode = bundle.getInt("CHECK_IN_HUB_REQUEST_KEY")
            val resultCode = bundle.getInt("CHECK_IN_HUB_RESULT_KEY")
            handleResult(requestCode, resultCode, bundle)
        }
        setFragmentResultListener("PAYMENT_CONFIRMED") { _, _ ->
            viewModel.refreshDriver(false)
        }
        // Both the help-option error and the wait-for-car results end in the same thank-you
        // handling.
        setFragmentResultListener("HELP_OPTION_ERROR_KEY") { _, bundle ->
            handleThankYouWaiting(bundle)
        }
        setFragmentResultListener("WAIT_FOR_CAR_OPTION_KEY") { _, bundle ->
            handleThankYouWaiting(bundle)
        }
    }

    private fun copyIdsClick(view: View) {
        viewModel.copyIds(trip?.reservationId)
    }

    private fun holdTimeButtonClick(view: View) {
        viewModel.onHoldTimeClicked()
    }

    private fun extendButtonClick(view: View) {
        trip?.let {
            viewModel.onExtendButtonClick(it)
        }
    }
}
