package com.dranoza.dranoza.ui.drive

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.text.SpannableString
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.OnCameraIdleListener
import com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener
import com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE
import com.google.android.gms.maps.OnMapReadyCallback
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.DriveCarInfoCellBinding
import com.dranoza.dranoza.helpers.gone
import com.dranoza.dranoza.helpers.hideComposeBottomSheet
import com.dranoza.dranoza.helpers.toGeoPosition
import com.dranoza.dranoza.model.CostEstimate
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.model.Vehicle
import com.dranoza.dranoza.model.VehicleAvailabilityState
import com.dranoza.dranoza.model.VehicleMarkerData
import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.shared.helpers.BLUETOOTH_PERMISSIONS
import com.dranoza.dranoza.shared.helpers.locationPermissions
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodDialogHost
import com.dranoza.dranoza.ui.drive.dialogs.AddHoldTimeDialog
import com.dranoza.dranoza.ui.drive.dialogs.CancelHoldDialogListener
import com.dranoza.dranoza.ui.drive.dialogs.DriveErrorDialogListener
import com.dranoza.dranoza.ui.drive.dialogs.ExtendTripDialogFragment
import com.dranoza.dranoza.ui.drive.dialogs.ExtendTripListener
import com.dranoza.dranoza.ui.drive.dialogs.FloatingEndTripListener
import com.dranoza.dranoza.ui.drive.dialogs.LocationDetailsBottomSheetHost
import com.dranoza.dranoza.ui.home.HomeViewModel
import com.dranoza.dranoza.ui.shared.location.LocationFragment
import com.dranoza.dranoza.ui.shared.permissions.TroubleShootDialogFragment
import com.dranoza.dranoza.ui.shared.tooltip.TooltipHelper
import com.dranoza.dranoza.widgets.VehicleActionButton
import java8.util.Optional
import kotlin.jvm.internal.Ref

class DriveFragment : Hilt_DriveFragment<DriveViewModel>(),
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

    override val viewModel: DriveViewModel by viewModels()
    private val sharedViewModel: HomeViewModel by activityViewModels()
    private val args: DriveFragmentArgs by navArgs()
    var map: GoogleMap? = null
    var handler: Handler? = null
    var vehicleAvailabilityStateForNextHalfHour: VehicleAvailabilityState? = null
    private lateinit var vehicleActionButtons: Array<VehicleActionButton>
    private lateinit var onCameraMoveStartedListener: OnCameraMoveStartedListener
    private lateinit var onCameraIdleListener: OnCameraIdleListener
    var extendTripDialogFragment: ExtendTripDialogFragment? = null
    private var tooltipHelper: TooltipHelper? = null

    private val extendButtonAnimationListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationRepeat(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
            // Only shows the button when the fragment is resumed, so an animation ending after
            // pause or teardown does not touch the views.
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                showExtendButton()
            }
        }
    }

    /**
     * Evaluated once on first access, so the layout choice is fixed by
     * shouldShowNewDriveBottomSheet at that moment, and binding must already exist.
     */
    private val bottomSheetLayoutIds: BottomSheetLayoutIds by lazy {
        BottomSheetLayoutIds(
            if (viewModel.shouldShowNewDriveBottomSheet) binding.newDriveLayout else binding.driveLayout,
            binding.pickUpLayout,
            binding.driveViewCoordinatorLayout
        )
    }

    /**
     * Lint is silenced because the runtime permission check below guards turning location on.
     */
    @SuppressLint("MissingPermission")
    private fun enableMyLocation(map: GoogleMap?) {
        // When location must be hidden, it is turned off whatever the permission state.
        if (shouldNotShowMyLocation()) {
            map?.isMyLocationEnabled = false
        } else {
            // Needs both granted permissions and a ready map; otherwise the current setting is
            // left as it is.
            if (permissionsHelper.granted(requireContext(), *locationPermissions()) && map != null) {
                map.isMyLocationEnabled = true
            }
        }
    }

    private fun addCameraMoveListenersToMap() {

        // Camera idle is only reported when the move was started by a user gesture
        val isUserInitiated = Ref.BooleanRef()

        // The flag lives in a shared BooleanRef so the move-started and idle lambdas read and
        // write the same value, and every new move overwrites it.
        onCameraMoveStartedListener = OnCameraMoveStartedListener { p0 ->
            isUserInitiated.element = REASON_GESTURE == p0
        }

        // A camera move started by code, such as centreMap, sets the flag to false, so the idle
        // event that follows is ignored.
        onCameraIdleListener = OnCameraIdleListener {
            if (isUserInitiated.element) viewModel.onCameraIdle(calculateCurrentCameraPosition())
        }

        map?.setOnCameraMoveStartedListener { p0 ->
            isUserInitiated.element = REASON_GESTURE == p0
        }

        map?.setOnCameraIdleListener(onCameraIdleListener)
    }

    /**
     * Null when the map is not ready or has no camera target.
     */
    private fun calculateCurrentCameraPosition(): GeoPosition? {
        val cameraPosition = map?.cameraPosition
        return cameraPosition?.target?.toGeoPosition()
    }

    // Adds the headless location fragment to this fragment
    private fun addLocationFragment() {
        // commit() is asynchronous, so the fragment is not attached yet when this returns.
        childFragmentManager.beginTransaction().add(locationFragment, "locationFragmentTag").commit()
    }

    internal fun addVehicleMarker(vehicleMarkerData: VehicleMarkerData) {
        // A null geoPosition is passed on as an empty Optional rather than failing.
        locationsManager
            .addVehicleMarker(map, Optional.ofNullable(vehicleMarkerData.geoPosition),
                vehicleMarkerData.isFloating)
    }

    private fun applyVehicleInfo(infoCellBinding: DriveCarInfoCellBinding, vehicle: Vehicle) {
        infoCellBinding.vehicleMakeModel.text = resources
            .getString(R.string.format_vehicle_make_model, vehicle.make, vehicle.model)
        infoCellBinding.vehicleName.setText(SpannableString(vehicle.name), TextView.BufferType.SPANNABLE)
        setLicencePlate(infoCellBinding.vehicleLicensePlate, vehicle.licensePlate)
        imageHelper.loadImage(infoCellBinding.vehicleDriveImage, vehicle.imageUrl,
            R.drawable.vehicle_placeholder)
    }

    internal fun callEstimateAndAvailabilityApi(trip: Trip) {
        viewModel.getEstimatesAndVehicleAvailability(trip)
    }

    internal fun centreMap(position: GeoPosition) {
        map?.let { mapHelper.animateCameraToPosition(it, position, true) }
    }

    private fun closeLateReturnBottomSheet() {
        with(binding) {
            bottomSheetContainer.gone()
            bottomSheetContainer.hideComposeBottomSheet()
        }
    }

    internal fun dismissLateReturnBottomSheet() {
        viewModel.checkForLateReturnNotifyBanner()
        closeLateReturnBottomSheet()
    }

    private fun enableVehicleActionButtons(enable: Boolean) {
        vehicleActionButtons.forEach { button -> button.isEnabled = enable }
    }

    private fun disableCarCommandsUi() {
        enableVehicleActionButtons(false)
    }

    private fun enableVehicleActionsWithDelay() {
        // If handler is null the buttons stay disabled. The 2000 ms delay runs from this call.
        handler?.postDelayed({ enableVehicleActionButtons(true) }, 2000L)
    }

    @Suppress("DEPRECATION")
    private fun doTryEnableBluetooth() {
        // Buttons are disabled before the system enable-Bluetooth prompt opens.
        disableCarCommandsUi()
        val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        // The result comes back through onActivityResult with request code 101.
        startActivityForResult(enableBtIntent, 101)
    }

    private val bluetoothPermissionsState: PermissionsState
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionsHelper.getPermissionsState(requireActivity(), *BLUETOOTH_PERMISSIONS)
        } else {
            PermissionsState.ALL_GRANTED
        }

    /**
     * hideLoadingIndicator comes last, so the loading indicator covers the UI until every setup
     * step above has run.
     */
    private fun completeRoundTripViewSetUp() {
        setTouchListeners()
        updateToolBarTitle()
        setRoundTripElementsVisible()
        updateDriveUi()
        initialiseBottomSheetForRoundTripDrive()
        hideLoadingIndicator()
    }

    /**
     * Both the old and new drive views are updated because either layout may be the one on screen.
     */
    private fun disableExtendButton() {
        binding.driveView.extendTripButton.text = ""
        binding.newDriveView.extendTripButton.text = ""
        binding.driveView.extendTripButton.isEnabled = false
        binding.newDriveView.extendTripButton.isEnabled = false
    }

    private val locationPermissionState: PermissionsState
        get() = permissionsHelper.getPermissionsState(requireActivity(), *locationPermissions())

    /**
     * Re-enables the button after a failed estimate but leaves its text unchanged.
     */
    private fun costEstimateFailureUpdate() {
        stopExtendButtonLoadingAnimation()
        binding.driveView.extendTripButton.isEnabled = true
        binding.newDriveView.extendTripButton.isEnabled = true
    }

    internal fun extendTripDialogFragment(tripExtensionViewState: TripExtensionViewState) {
        val trip = tripExtensionViewState.trip
        // Takes the availability stored at this moment, which may still be null.
        val availabilityState = vehicleAvailabilityStateForNextHalfHour
        val extendList = tripExtensionViewState.extendList
        // extendList must be an ArrayList at runtime, or this cast throws ClassCastException.
        extendTripDialogFragment = ExtendTripDialogFragment.newInstance(
            trip,
            availabilityState,
            extendList as ArrayList<CostEstimate?>
        )

        extendTripDialogFragment?.show(childFragmentManager, null)
    }

    private fun enableExtendButton() {
        binding.driveView.extendTripButton.setText(R.string.extend_trip)
        binding.newDriveView.extendTripButton.setText(R.string.extend_trip)
    }

    private fun enableExtendTripButton() {
        binding.driveView.extendTripButton.isEnabled = true
        binding.newDriveView.extendTripButton.isEnabled = true
        binding.driveView.extendTripButton.setText(R.string.extend_trip)
        binding.newDriveView.extendTripButton.setText(R.string.extend_trip)
    }

    private fun actionCheckExtendVehicleAvailability() {
        viewModel.requestTripExtensionDetails()
    }

    /**
     * Passing false also restores the label but does not change whether the button is enabled.
     */
    private fun extendButtonAnimationAction(extendInProgress: Boolean) {
        binding.driveView.extendButtonLoadingIndicator.visibility =
            if (extendInProgress) View.VISIBLE else View.GONE
        binding.newDriveView.extendButtonLoadingIndicator.visibility =
            if (extendInProgress) View.VISIBLE else View.GONE
        if (extendInProgress) {
            notifyExtensionRequestStarted()
        } else {
            stopExtendButtonLoadingAnimation()
            enableExtendButton()
        }
    }

    private fun dismissBleNotConnectedTooltip() {
        tooltipHelper?.dismissTooltip()
    }

    private fun getConnectionHelp() {
        TroubleShootDialogFragment.newInstance(EventAttribute.Attribute.SOURCE_TROUBLE_CONNECTING)
            .show(childFragmentManager, "")
    }

    /**
     * The update screen uses the new drive container's button, and any other screen uses the
     * original one.
     */
    private fun getEVChargingButtonView(isFromUpdateScreen: Boolean): EVChargingButton {
        if (isFromUpdateScreen) {
            return binding.evChargingNewDriveContainer.evChargingButton
        }
        return binding.evChargingDriveContainer.evChargingButton
    }
}
