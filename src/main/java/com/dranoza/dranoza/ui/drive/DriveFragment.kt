/*
 * Runs the screen for a user's current reservation: a map, one of three bottom sheets (pick-up,
 * the older drive sheet or the newer drive sheet) and the vehicle action buttons. Control flows in
 * one direction. The view model emits LiveData actions and state, observeLiveData routes each
 * emission to one private method, and taps and dialog callbacks go straight back to the view
 * model. The shared mutable state is the view binding, valid only between onCreateView and
 * onDestroyView, the map, set in onMapReady, and the bottomSheet and bottomSheetBehavior pair,
 * which each initialiseBottomSheet variant reassigns. onCreate must build the handler, the
 * animation and the sheet helper before onViewCreated registers observers and listeners, and
 * onResume disables the car commands until the view model picks a screen.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.android.uicomponents.Banner
import androidx.compose.ui.Modifier
import com.dranoza.dranoza.helpers.REQUEST_CHECK_IN
import com.dranoza.dranoza.helpers.REQUEST_REPORT_DIRTY
import com.dranoza.dranoza.helpers.REQUEST_TRIP_COMPLETED
import com.dranoza.dranoza.helpers.RESULT_END_TRIP_API_ERROR
import com.dranoza.dranoza.helpers.RESULT_END_TRIP_FLOATING_UNKNOWN_ERROR
import com.dranoza.dranoza.helpers.RESULT_END_TRIP_NOT_IN_PROGRESS_ERROR
import com.dranoza.dranoza.helpers.RESULT_END_TRIP_UNKNOWN_ERROR
import com.dranoza.dranoza.shared.helpers.PERMISSIONS_REQUEST_CODE
import com.dranoza.dranoza.ui.home.SharedViewModel
import androidx.lifecycle.Observer
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.dranoza.libui.ViewHelper
import com.dranoza.libui.setSingleOnClickListener
import com.dranoza.android.uicomponents.BannerData
import com.dranoza.android.uicomponents.DranozaPlaceHolder
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.api.rest.GenericFailure
import com.dranoza.dranoza.ble.helpers.RideNotificationManager
import com.dranoza.dranoza.databinding.DriveCarInfoCellBinding
import com.dranoza.dranoza.databinding.FragmentDriveBinding
import com.dranoza.dranoza.events.availability.VehicleAvailabilityEvent
import com.dranoza.dranoza.helpers.HomeZoneHelper
import com.dranoza.dranoza.helpers.ImageHelper
import com.dranoza.dranoza.helpers.MapHelper
import com.dranoza.dranoza.helpers.RxSchedulerFactory
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.animateEntrance
import com.dranoza.dranoza.helpers.gone
import com.dranoza.dranoza.helpers.hide
import com.dranoza.dranoza.helpers.hideComposeBottomSheet
import com.dranoza.dranoza.helpers.navigate
import com.dranoza.dranoza.helpers.nullOrEmpty
import com.dranoza.dranoza.helpers.reporting.InspectionState
import com.dranoza.dranoza.helpers.show
import com.dranoza.dranoza.helpers.showZipErrorSnackBar
import com.dranoza.dranoza.helpers.showZipSnackBar
import com.dranoza.dranoza.helpers.toGeoPosition
import com.dranoza.dranoza.map.MapLocationsManager
import com.dranoza.dranoza.model.ChangeCarOrCancelTripData
import com.dranoza.dranoza.model.CostEstimate
import com.dranoza.dranoza.model.ExtendabilityViewState
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.HoldTimeCategory
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.model.Vehicle
import com.dranoza.dranoza.model.VehicleAvailabilityState
import com.dranoza.dranoza.model.VehicleMarkerData
import com.dranoza.dranoza.shared.PermissionsRequest
import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.shared.helpers.BLUETOOTH_PERMISSIONS
import com.dranoza.dranoza.shared.helpers.locationPermissions
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodDialog
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodDialogHost
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodNavigationRequest
import com.dranoza.dranoza.ui.account.wallet.WalletActionType
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.ui.dev.ble.setBleOperationsViewState
import com.dranoza.dranoza.ui.drive.checkin.CheckInNavigationRequest
import com.dranoza.dranoza.ui.drive.checkinhub.EnjoyYourTripNavigationRequest
import com.dranoza.dranoza.ui.drive.dialogs.AddHoldTimeDialog
import com.dranoza.dranoza.ui.drive.dialogs.ApiErrorEndDialogFragment
import com.dranoza.dranoza.ui.drive.dialogs.CancelHoldDialogFragment
import com.dranoza.dranoza.ui.drive.dialogs.CancelHoldDialogListener
import com.dranoza.dranoza.ui.drive.dialogs.DriveErrorDialogListener
import com.dranoza.dranoza.ui.drive.dialogs.ExtendTripDialogFragment
import com.dranoza.dranoza.ui.drive.dialogs.ExtendTripListener
import com.dranoza.dranoza.ui.drive.dialogs.FloatingEndTripListener
import com.dranoza.dranoza.ui.drive.dialogs.GenericEndDialogFragment
import com.dranoza.dranoza.ui.drive.dialogs.GenericFloatingEndDialogFragment
import com.dranoza.dranoza.ui.drive.dialogs.HoldExpiredDialogFragment
import com.dranoza.dranoza.ui.drive.dialogs.IgnitionOnLockDialogFragment
import com.dranoza.dranoza.ui.drive.dialogs.LateReturnData
import com.dranoza.dranoza.ui.drive.dialogs.LocationDetailsAction
import com.dranoza.dranoza.ui.drive.dialogs.LocationDetailsBottomSheet
import com.dranoza.dranoza.ui.drive.dialogs.LocationDetailsBottomSheetHost
import com.dranoza.dranoza.ui.drive.dialogs.NotInProgressEndTripDialogFragment
import com.dranoza.dranoza.ui.drive.dialogs.OpenDoorLockDialogFragment
import com.dranoza.dranoza.ui.drive.dialogs.ParkingFinesDialogFragment
import com.dranoza.dranoza.ui.drive.dialogs.ShowLateReturnBottomSheetContent
import com.dranoza.dranoza.ui.drive.end_trip.CheckListEndTripNavigationRequest
import com.dranoza.dranoza.ui.drive.latereturn.thankyouwaiting.ThankYouWaitingData
import com.dranoza.dranoza.ui.drive.reporting.ReportingNavigationRequest
import com.dranoza.dranoza.ui.drive.vehicleactions.ActionState
import com.dranoza.dranoza.ui.drive.zapmap.GracePeriodView
import com.dranoza.dranoza.ui.drive.zapmap.GracePeriodViewState
import com.dranoza.dranoza.ui.drive.zapmap.ZapmapNavigationRequest
import com.dranoza.dranoza.ui.helpcenter.ElectricVehicleHelpNavigationRequest
import com.dranoza.dranoza.ui.helpcenter.HelpNavigationRequest
import com.dranoza.dranoza.ui.home.BottomNavigationScreen
import com.dranoza.dranoza.ui.home.HomeActivity
import com.dranoza.dranoza.ui.home.HomeViewModel
import com.dranoza.dranoza.ui.home.TargetScreen
import com.dranoza.dranoza.ui.overdue.OverdueBalanceNavigationRequest
import com.dranoza.dranoza.ui.shared.GoToLocationSettingsDialogFragment
import com.dranoza.dranoza.ui.shared.location.LocationFragment
import com.dranoza.dranoza.ui.shared.permissions.PermissionsSoftPromptDialogFragment
import com.dranoza.dranoza.ui.shared.permissions.TroubleShootDialogFragment
import com.dranoza.dranoza.ui.shared.snackbar.ErrorSnackBar
import com.dranoza.dranoza.ui.shared.snackbar.ZipSnackBar
import com.dranoza.dranoza.ui.shared.tooltip.TooltipHelper
import com.dranoza.dranoza.widgets.VehicleActionButton
import com.dranoza.dranoza.widgets.VehicleActionState
import com.dranoza.dranoza.widgets.VehicleButtonState
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.OnCameraIdleListener
import com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener
import com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.BaseTransientBottomBar
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import java8.util.Optional
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Besides the map callback, the class implements the listener and host interfaces of the
 * extend-trip, add-hold-time, floating end-trip, cancel-hold, location-details, payment-method,
 * locate-vehicle and drive error dialogs. Those dialogs therefore call overrides such as
 * confirmAndPay, cancelReservation or startLockSequence on this fragment, and each of them
 * forwards to the view model.
 */
@AndroidEntryPoint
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
    /**
     * Set in onCreateView and cleared in onDestroyView. The binding getter applies !! to it, so
     * any access outside that window throws; onSnackbarHidden checks it first because a snackbar
     * can be dismissed after the view is gone.
     */
    private var _binding: FragmentDriveBinding? = null

    /**
     * Cached so that repeated hold-time requests reuse one dialog. onHoldTimeDismiss and
     * onHoldExtendedNotification reset it to null, and only then does the next request build a
     * dialog with the categories from that request.
     */
    private var addHoldTimeDialog: AddHoldTimeDialog? = null

    /**
     * Holds the most recent full-page locate dialog, so that showCantFindCarInlineProgress(false)
     * can dismiss it.
     */
    private var locateVehicleDialog: LocateVehicleDialogFragment? = null

    @Inject
    lateinit var rxSchedulerFactory: RxSchedulerFactory

    @Inject
    lateinit var featureSwitch: FeatureSwitch

    /**
     * Fragment-scoped view model that drives everything on this screen; sharedViewModel below is
     * activity-scoped and reaches across tabs, for example to switch to the trips tab.
     */
    override val viewModel: DriveViewModel by viewModels()

    /**
     * Loaded once in onCreate. The same Animation instance is started on both extend loading
     * indicators, so one cancel in stopExtendButtonLoadingAnimation stops both.
     */
    private lateinit var extendButtonAnimation: Animation

    /**
     * Replaced with a new dialog on every trip-extension event; only the latest instance is kept.
     */
    var extendTripDialogFragment: ExtendTripDialogFragment? = null

    private val args: DriveFragmentArgs by navArgs()

    private val sharedViewModel: SharedViewModel by activityViewModels()

    /**
     * The lazy block runs on first access, which happens in setTouchListeners. It fixes the choice
     * between the new and old drive layout from shouldShowNewDriveBottomSheet at that moment and
     * keeps it for the life of this fragment instance, and because it reads binding it must not be
     * touched before onCreateView.
     */
    private val bottomSheetLayoutIds: BottomSheetLayoutIds by lazy {
        BottomSheetLayoutIds(
            if (viewModel.shouldShowNewDriveBottomSheet) binding.newDriveLayout else binding.driveLayout,
            binding.pickUpLayout,
            binding.driveViewCoordinatorLayout
        )
    }

    /**
     * lateinit, assigned in onViewCreated. enableVehicleActionButtons and
     * stopVehicleActionButtonsFeedback throw UninitializedPropertyAccessException if they run
     * before that point.
     */
    private lateinit var vehicleActionButtons: Array<VehicleActionButton>

    @Inject
    lateinit var locationsManager: MapLocationsManager

    @Inject
    lateinit var imageHelper: ImageHelper

    @Inject
    lateinit var mapHelper: MapHelper

    @Inject
    lateinit var rideNotificationManager: RideNotificationManager

    @Inject
    lateinit var homeZoneHelper: HomeZoneHelper

    @Inject
    lateinit var timeHelper: TimeHelper

    /**
     * Main-looper handler created in onCreate. All delayed UI work goes through it (re-enabling
     * the buttons after 2 s, the hold-extended announcement, the inspection-saved snackbar), so
     * onPause can drop every pending post with removeCallbacksAndMessages(null).
     */
    var handler: Handler? = null

    @Inject
    lateinit var locationFragment: LocationFragment

    /**
     * Null until onMapReady. Map-dependent methods such as centreMap, showAllMarkers and padMap do
     * nothing while it is null, and addMap returns early once it is set.
     */
    var map: GoogleMap? = null

    /**
     * Reassigned by initialiseBottomSheet each time a sheet is set up, so it always belongs to the
     * sheet initialised most recently; notifyAvailabilityRequestEnded reuses it without re-reading
     * the layout.
     */
    @JvmField
    var bottomSheetBehavior: BottomSheetBehavior<ViewGroup>? = null

    /**
     * The layout that currently acts as the bottom sheet. It is one of pickUpLayout, driveLayout
     * or newDriveLayout, chosen by the initialiseBottomSheetFor* method that ran last.
     */
    @JvmField
    var bottomSheet: ViewGroup? = null

    /**
     * A new helper is created each time the Bluetooth tooltip is shown. Only the latest one can be
     * dismissed through this field, which dismissBleNotConnectedTooltip and onPause use.
     */
    private var tooltipHelper: TooltipHelper? = null

    /**
     * Shared by the EV charging tooltip and the stop-charging tooltip; whichever was shown last is
     * the one onPause dismisses.
     */
    private var evToolTipHelper: TooltipHelper? = null

    private lateinit var driveBottomSheetHelper: DriveBottomSheetHelper

    /**
     * Built by initialiseBottomSheet with whatever map exists at that time. If the sheet was set
     * up before the map was ready, initializeMap passes the map in later through setMap.
     */
    private var driveSheetCallback: DriveSheetCallback? = null

    private var onCameraMoveStartedListener: GoogleMap.OnCameraMoveStartedListener? = null

    private var onCameraIdleListener: GoogleMap.OnCameraIdleListener? = null

    /**
     * Written by notifyAvailabilityRequestEnded and read when the extend dialog is built. It stays
     * null until an availability result has arrived, and the dialog then receives null.
     */
    @JvmField
    var vehicleAvailabilityStateForNextHalfHour: VehicleAvailabilityState? = null

    /**
     * Created lazily on the first hold-expired event and reused after that, so the dialog keeps
     * the trip it was created with.
     */
    private var holdExpiredDialog: HoldExpiredDialogFragment? = null

    /**
     * When the extend spinner animation ends, the extend button is restored only if the fragment
     * is still resumed; an end that arrives while paused leaves the button as it is.
     */
    private val extendButtonAnimationListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationRepeat(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                showExtendButton()
            }
        }
    }

    /**
     * Raised by handleDeepLinkIfNeeded, passed to the view model in onViewCreated and reset to
     * false right after, so the deep-link request reaches the view model only once.
     */
    var showCheckInDialogWanted: Boolean = false

    @SuppressLint("MissingPermission")
    private fun enableMyLocation(map: GoogleMap?) {
        if (shouldNotShowMyLocation()) {
            map?.isMyLocationEnabled = false
        } else {
            if (permissionsHelper.granted(requireContext(), *locationPermissions()) && map != null) {
                map.isMyLocationEnabled = true
            }
        }
    }

    /**
     * Both camera listeners share one BooleanRef. For example, a finger drag starts with
     * REASON_GESTURE, so the flag becomes true and the following idle sends the camera target to
     * onCameraIdle; a centreMap animation starts with another reason, so the flag becomes false
     * and that idle is ignored.
     */
    private fun addCameraMoveListenersToMap() {

        // Camera idle is only reported when the move was started by a user gesture
        val isUserInitiated = Ref.BooleanRef()

        onCameraMoveStartedListener = OnCameraMoveStartedListener { reason ->
            isUserInitiated.element = REASON_GESTURE == reason
        }

        onCameraIdleListener = OnCameraIdleListener {
            if (isUserInitiated.element) viewModel.onCameraIdle(calculateCurrentCameraPosition())
        }

        // The flag is overwritten at every move start, so the idle that follows reflects only the
        // most recent move.
        map?.setOnCameraMoveStartedListener { reason ->
            isUserInitiated.element = REASON_GESTURE == reason
        }

        map?.setOnCameraIdleListener(onCameraIdleListener)
    }

    /**
     * Returns null while the map is not ready; otherwise converts the camera target's latitude and
     * longitude into a GeoPosition.
     */
    private fun calculateCurrentCameraPosition(): GeoPosition? {
        val cameraPosition = map?.cameraPosition
        return cameraPosition?.target?.toGeoPosition()
    }

    // Adds the headless location fragment to this fragment
    private fun addLocationFragment() {
        // commit() is asynchronous, so the location fragment is attached on a later main-thread
        // pass, not by the time this method returns. It is added without a container and
        // identified only by its tag.
        childFragmentManager.beginTransaction().add(locationFragment, "locationFragmentTag").commit()
    }

    /**
     * A missing geoPosition is wrapped as an empty Optional, and the map is passed as is, even
     * while it is still null; what happens in that case is up to the locations manager.
     */
    internal fun addVehicleMarker(vehicleMarkerData: VehicleMarkerData) {
        locationsManager
            .addVehicleMarker(map, Optional.ofNullable(vehicleMarkerData.geoPosition),
                vehicleMarkerData.isFloating)
    }

    /**
     * Fills one car info cell from the vehicle: the make and model format string, the name as a
     * spannable, the licence plate through setLicencePlate, and the image with a placeholder
     * drawable.
     */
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

    /**
     * Has no effect until onMapReady has set the map.
     */
    internal fun centreMap(position: GeoPosition) {
        map?.let { mapHelper.animateCameraToPosition(it, position, true) }
    }

    /**
     * Hides the container and the compose sheet. The late-return sheet's own button calls this
     * directly, without the banner check that dismissLateReturnBottomSheet adds.
     */
    private fun closeLateReturnBottomSheet() {
        with(binding) {
            bottomSheetContainer.gone()
            bottomSheetContainer.hideComposeBottomSheet()
        }
    }

    /**
     * Asks the view model to check for the late-return banner before closing the sheet, which
     * closeLateReturnBottomSheet on its own does not do.
     */
    internal fun dismissLateReturnBottomSheet() {
        viewModel.checkForLateReturnNotifyBanner()
        closeLateReturnBottomSheet()
    }

    private fun enableVehicleActionButtons(enable: Boolean) {
        // Applies to all eleven buttons from getVehicleActionButtons, across all three sheets,
        // including those in layouts that are currently hidden.
        vehicleActionButtons.forEach { button -> button.isEnabled = enable }
    }

    private fun disableCarCommandsUi() {
        enableVehicleActionButtons(false)
    }

    private fun enableVehicleActionsWithDelay() {
        // Buttons come back 2000 ms later. The post is dropped if the handler is null or if
        // onPause clears the handler first, and in that case they stay disabled until something
        // else enables them.
        handler?.postDelayed({ enableVehicleActionButtons(true) }, 2000L)
    }

    @Suppress("DEPRECATION")
    private fun doTryEnableBluetooth() {
        // Commands are disabled before the system's Bluetooth enable prompt opens, so no vehicle
        // action can start while it is on screen. The answer comes back through onActivityResult
        // with REQUEST_ENABLE_BT.
        disableCarCommandsUi()
        val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT)
    }

    /**
     * Bluetooth runtime permissions exist only on Android 12 (API 31) and later. On older versions
     * this always reports ALL_GRANTED, so the view model treats Bluetooth as permitted there.
     */
    private val bluetoothPermissionsState: PermissionsState
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionsHelper.getPermissionsState(requireActivity(), *BLUETOOTH_PERMISSIONS)
        } else {
            PermissionsState.ALL_GRANTED
        }

    /**
     * Shared by the round-trip and the inspection screens. The layout is already made visible by
     * the caller, and the sheet is initialised only after updateDriveUi, so it is built around the
     * sheet content that updateDriveUi has just filled in; the loading indicator goes last.
     */
    private fun completeRoundTripViewSetUp() {
        setTouchListeners()
        updateToolBarTitle()
        setRoundTripElementsVisible()
        updateDriveUi()
        initialiseBottomSheetForRoundTripDrive()
        hideLoadingIndicator()
    }

    private fun disableExtendButton() {
        // The label is emptied while the request runs; enableExtendButton and
        // enableExtendTripButton put the text back.
        binding.driveView.extendTripButton.text = ""
        binding.newDriveView.extendTripButton.text = ""
        binding.driveView.extendTripButton.isEnabled = false
        binding.newDriveView.extendTripButton.isEnabled = false
    }

    /**
     * Read again on every access, so taps and onResume always pass the current permission state
     * rather than a cached one.
     */
    private val locationPermissionState: PermissionsState
        get() = permissionsHelper.getPermissionsState(requireActivity(), *locationPermissions())

    /**
     * Stops the spinner and re-enables both extend buttons so the user can retry. The label is not
     * restored here.
     */
    private fun costEstimateFailureUpdate() {
        stopExtendButtonLoadingAnimation()
        binding.driveView.extendTripButton.isEnabled = true
        binding.newDriveView.extendTripButton.isEnabled = true
    }

    /**
     * Builds the dialog from the trip, the extension options and the availability stored by
     * notifyAvailabilityRequestEnded. The cast requires extendList to be an ArrayList at runtime,
     * and anything else throws ClassCastException.
     */
    internal fun extendTripDialogFragment(tripExtensionViewState: TripExtensionViewState) {
        val trip = tripExtensionViewState.trip
        val availabilityState = vehicleAvailabilityStateForNextHalfHour
        val extendList = tripExtensionViewState.extendList
        extendTripDialogFragment = ExtendTripDialogFragment.newInstance(
            trip,
            availabilityState,
            extendList as ArrayList<CostEstimate>
        )

        extendTripDialogFragment?.show(childFragmentManager, null)
    }

    /**
     * Restores only the label. enableExtendTripButton below also sets isEnabled.
     */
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
     * Runs for every emitted view state. With true, both indicators become visible, the button is
     * emptied and disabled, and the spinner starts; startExtendButtonLoadingAnimation returns
     * early once the animation has started, so repeated true states do not restart it. With false,
     * the spinner is cancelled and the label restored, but isEnabled is left as it was set
     * elsewhere.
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
        // The dialog is shown with an empty tag, so it cannot be found again by tag.
        TroubleShootDialogFragment.newInstance(EventAttribute.Attribute.SOURCE_TROUBLE_CONNECTING)
            .show(childFragmentManager, "")
    }

    /**
     * true picks the button in the new drive sheet's EV container; false picks the one in the old
     * drive sheet.
     */
    private fun getEVChargingButtonView(isFromUpdateScreen: Boolean): EVChargingButton {
        if (isFromUpdateScreen) {
            return binding.evChargingNewDriveContainer.evChargingButton
        }
        return binding.evChargingDriveContainer.evChargingButton
    }

    // region setup
    private fun handleDeepLinkIfNeeded() {
        // Reads the launching activity's intent, and only the exact query value preDriveChecklist
        // raises the flag. On a match the intent's data URI is cleared; the extra itself is left
        // in place.
        if (isAdded && !isDetached) {
            val intent = requireActivity().intent
            if (intent != null && intent.hasExtra("BUNDLE_DEEPLINK_QUERY_STRING") &&
                intent.getStringExtra("BUNDLE_DEEPLINK_QUERY_STRING") == "preDriveChecklist"
            ) {
                showCheckInDialogWanted = true
                requireActivity().intent?.data = null
            }
        }
    }

    private fun hideHelpIcon() {
        // The help icon is hidden through the view model's toolbar state; the button's visibility
        // then changes in updateView, not directly here.
        viewModel.updateToolbar(false)
    }

    private fun hideDriveUIElements() {
        binding.pickUpLayout.setVisibility(View.GONE)
        binding.newDriveLayout.setVisibility(View.GONE)
        binding.driveLayout.setVisibility(View.GONE)
        binding.vehicleDirectionButton.setVisibility(View.GONE)
        binding.locateMeButton.setVisibility(View.GONE)
    }

    /**
     * The map is stored first so that enableMyLocation and padMap, which read or need it, see it.
     * The built-in my-location button is disabled because locateMeButton provides its own. The
     * sheet callback exists only if a sheet was initialised before the map became ready.
     */
    private fun initializeMap(map: GoogleMap) {
        this.map = map
        map.setIndoorEnabled(false)
        map.getUiSettings().setMyLocationButtonEnabled(false)
        enableMyLocation(map)
        padMap()
        mapHelper.disableMapToolbar(map)

        if (driveSheetCallback != null) {
            driveSheetCallback!!.setMap(map)
        }
        addCameraMoveListenersToMap()
    }

    private fun goToTripDetails(trip: Trip) {
        // Each of the navigate calls below moves along a generated DriveFragmentDirections action,
        // carrying the given argument to the destination.
        navigate(
            DriveFragmentDirections.actionDriveToTripDetails(trip),
        )
    }

    private fun navigateToSearchScreen() {
        // Unlike restoreSearchScreen, which opens the default target, this opens the home activity
        // on the search target.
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
        // Each emitted InspectionState updates the inspection button. The remaining-time row is
        // visible only while the state's timer runs, and INITIAL_UNLOCKING makes the inspection,
        // honk and report buttons unclickable. The viewed event is tracked on every emission, not
        // once.
        binding.newDriveView.newDriveActionButtonView.inspectionButton.updateState(state)
        val visibility: Int = if (state.timerInProgress) View.VISIBLE else View.GONE
        binding.newDriveView.reviewTimeLeftContainer.setVisibility(visibility)

        val isButtonDisabled: Boolean = state == InspectionState.INITIAL_UNLOCKING
        binding.newDriveView.newDriveActionButtonView.inspectionButton.setClickable(!isButtonDisabled)
        binding.newDriveView.newDriveActionButtonView.driveHonkButton.setClickable(!isButtonDisabled)
        binding.newDriveView.newDriveActionButtonView.driveReportButton.setClickable(!isButtonDisabled)

        viewModel.trackAtTheCarDriveSheetViewed()
    }

    private fun handleTimer(seconds: Int) {
        // The seconds are formatted as minutes and seconds by timeHelper; this method only writes
        // the text.
        binding.newDriveView.reviewTimeLeftLabel.setText(
            timeHelper.getSimpleMinuteSecondFormat(
                seconds,
            ),
        )
    }

    private fun handleThankYouWaiting(bundle: Bundle) {
        // A result bundle without the key reads as false, and nothing happens.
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

    /**
     * The literal "Drive" is passed as the first argument of the edit-trip action.
     */
    private fun navigateToUpdateTrip(trip: Trip) {
        navigate(
            DriveFragmentDirections.actionDriveToEditTrip("Drive", trip),
        )
    }

    private fun notifyExtensionRequestStarted() {
        // The button is disabled and emptied before the spinner starts.
        disableExtendButton()
        startExtendButtonLoadingAnimation()
    }

    /**
     * Stores the availability for the extend dialog, then shows the not-extendable label exactly
     * when the booking cannot be extended, enabling the extend buttons only when it can. The sheet
     * is then initialised again, with remainingSeparator as the peek view; the old layout passes
     * its whole EV container root, while the new one passes only its button.
     */
    private fun notifyAvailabilityRequestEnded(availabilityState: ExtendabilityViewState) {
        vehicleAvailabilityStateForNextHalfHour = availabilityState.availabilityState
        stopExtendButtonLoadingAnimation()
        binding.driveView.bookingNotExtendable.setVisibility(if (availabilityState.isBookingExtendable) View.GONE else View.VISIBLE)
        binding.newDriveView.bookingNotExtendable.setVisibility(if (availabilityState.isBookingExtendable) View.GONE else View.VISIBLE)
        binding.driveView.extendTripButton.setEnabled(availabilityState.isBookingExtendable)
        binding.newDriveView.extendTripButton.setEnabled(availabilityState.isBookingExtendable)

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

    /**
     * The pick-up sheet always peeks at the flex car info cell, whatever the new-sheet flag says.
     */
    private fun initialiseBottomSheetForPickup() {
        bottomSheet = binding.pickUpLayout
        val peekHeightView = binding.drivePickUpView.flexTripCarInfoCell.root
        val directionView = binding.evChargingDrivePickUpContainer.root
        initialiseBottomSheet(peekHeightView, directionView)
    }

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
        // bottomSheet must be set by the caller first; the !! throws otherwise.
        // BottomSheetBehavior.from returns the behavior attached to that layout, and it fails if
        // the layout does not have one.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
        // The callback receives the current map, which may still be null; initializeMap hands it
        // the map once the map is ready. Sheet state changes are forwarded to
        // viewModel.sheetStateChanged.
        driveSheetCallback =
            DriveSheetCallback(
                viewModel::sheetStateChanged,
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

        // The callback is registered only after the helper has set up the behavior, so it does not
        // see the changes made during setup.
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior!!.addBottomSheetCallback(driveSheetCallback!!)
        }
    }

    // endregion
    private fun notifyBottomSheetStateChanged() {
        driveBottomSheetHelper.notifyBottomSheetStateChanged()
    }

    private fun handleCancelTripEvent(result: Result<*>) {
        // Success leads to the success path and Failure to the failure path, and any other Result
        // subtype is ignored. A Failure is expected to carry a message; a null one throws at the
        // !!.
        if (result is Result.Success<*>) {
            notifyCancelSuccess()
        } else if (result is Result.Failure) {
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
        // For RESULT_OK the branch is chosen by requestCode. Any other resultCode is matched on
        // its own and requestCode is ignored. For example, a check-list bundle with
        // RESULT_END_TRIP_API_ERROR and no errorMessage shows the API error dialog with the
        // generic failure text. Codes that match no branch are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_REPORT_DIRTY -> viewModel.showDirtyCarSuccessMessage()
                REQUEST_TRIP_COMPLETED -> {
                    // A missing bundle and a false or missing KEY_TRIP_COMPLETED both end on the
                    // trips tab. Only a successful submission marks the trip completed and reloads
                    // the trip details for that reservation through the shared view model.
                    bundle?.let {
                        val isSuccessfullySubmitted =
                            it.getBoolean("KEY_TRIP_COMPLETED", false)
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

                REQUEST_CHECK_IN -> viewModel.showCarIsCleanMessage()
            }
        } else {
            when (resultCode) {
                RESULT_END_TRIP_FLOATING_UNKNOWN_ERROR -> showEndFloatingErrorDialog()
                RESULT_END_TRIP_NOT_IN_PROGRESS_ERROR -> notifyRoundTripEndNotInProgress(
                    errMsg ?: "",
                )

                RESULT_END_TRIP_UNKNOWN_ERROR -> notifyEndSomethingIsWrong()
                RESULT_END_TRIP_API_ERROR -> {
                    // The caller's message takes precedence, and the generic failure string is
                    // used only when none was passed.
                    val errorMessage =
                        errMsg ?: getString(GenericFailure.getGenericFailureMessageId())
                    notifyEndApiError(errorMessage)
                }

                // These two result codes lead to the same messages as REQUEST_REPORT_DIRTY and
                // REQUEST_CHECK_IN in the RESULT_OK branch.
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
        // The dialog is built around the message chosen in handleResult, which is either the
        // caller's text or the generic failure text.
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
        // The check-in hub is used when the feature flag is on or the trip's condition can be
        // reported; otherwise the plain check-in screen opens. Both receive the same request.
        if (featureSwitch.isEnabled(FeatureFlag.ALWAYS_USE_CHECK_IN_HUB) ||
            checkInNavigationRequest.trip.isConditionReportable()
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
        // Same trip and home country arguments as navigateToCheckListEndTrip, but leading to the
        // end-trip info destination.
        navigate(
            DriveFragmentDirections.actionDriveToEndTripInfo(
                request.trip,
                request.homeCountryISO,
            ),
        )
    }

    private fun navigateToMyTrips() {
        // Switches the bottom navigation tab through the shared view model instead of navigating
        // within this fragment's graph.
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
        // Uses the trip current at call time, which may be null, together with the source string
        // from the event.
        navigate(
            DriveFragmentDirections.actionDriveToEvHelp(
                ElectricVehicleHelpNavigationRequest(trip, source),
            ),
        )
    }

    private fun navigateToZapmap(request: ZapmapNavigationRequest) {
        navigate(DriveFragmentDirections.actionDriveToZapmap(request))
    }

    /**
     * A device-location update re-enables drive unlock and fetches the location, whose result
     * completes a pending first round-trip unlock.
     */
    private fun onUpdateDeviceLocation(fragmentDrive: DriveFragment, driveActions: Unit) {
        // Restores the unlock buttons before asking the location fragment for a new fix.
        fragmentDrive.reenableDriveUnlock()
        fragmentDrive.locationFragment.fetchLocation()
    }

    /**
     * Each on* wrapper from here on ignores its Unit payload and calls one method on the fragment
     * it is given; observeLiveData always passes this fragment.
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
     * This wrapper navigates directly instead of calling a fragment method.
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
     * Called from onViewCreated. The observers use the fragment itself as their owner, so LiveData
     * delivers values only while the fragment is at least STARTED and drops the observers when the
     * fragment is destroyed. The two inspection flows use the view lifecycle instead.
     */
    private fun observeLiveData() {
        observeViewModelActions(this, viewModel)

        viewModel.apply {
            // Every emitted DriveViewState is applied as a whole by updateView.
            observe(this@DriveFragment, viewStateLiveData, ViewStateObserver())
            observe(this@DriveFragment, updateDeviceLocationLiveAction) { onUpdateDeviceLocation(this@DriveFragment, it) }
            observe(this@DriveFragment, actionShowAddHoldTimeDialog, ShowAddHoldTimeDialogObserver())
            // Hold-expired, parking-fines and no-reservation events take no payload and call their
            // methods directly.
            observe(this@DriveFragment, showHoldExpiredDialogAction) { showHoldExpiredDialog() }
            observe(this@DriveFragment, showParkingFinesDialogAction) { showParkingFinesDialog() }
            observe(
                this@DriveFragment,
                showNoActiveReservationAction,
            ) { showNoActiveReservationsView() }
            observe(this@DriveFragment, hideLocationDotAction) { setMyLocationDisabled() }
            // The payload carries the permissions and the callback that
            // requestPermissionsViaSettings stores before showing the settings dialog.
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
            // Each button-state emission disables all action buttons first; see
            // performActionFeedback.
            observe(this@DriveFragment, vehicleActionAnimationViewState, VehicleActionAnimationObserver())
            observe(
                this@DriveFragment,
                actionRequestExtendVehicleAvailability,
            ) { onRequestExtendVehicleAvailability(this@DriveFragment, it) }
            // Opens the extend dialog with the options from the view model; the availability comes
            // from the field set earlier by notifyAvailabilityRequestEnded.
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
            // The availability result is stored here; the extend dialog built later reads it.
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
            // The retry fragment takes the map container's place.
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
            viewLifecycleOwner.lifecycleScope.launch {
                // repeatOnLifecycle cancels the collection when the fragment drops below STARTED
                // and starts a fresh one each time it is started again. The enclosing launch stays
                // suspended here until the view is destroyed.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.inspectionTimerFlow.collect { handleTimer(it) }
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.inspectionStateFlow.collect { handleInspectionState(it) }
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
            // observeNullable passes null through, and a null late-return value closes the sheet.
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
            // This event goes back into the view model instead of showing anything here.
            observe(
                this@DriveFragment,
                actionShowLateReturnNotifyBottomSheet,
            ) { viewModel.showLateReturnSheet() }
            observe(this@DriveFragment, navigateToVehicleLocationDetailsEvent, NavigateToVehicleLocationDetailsObserver())
            observe(this@DriveFragment, navigateToLateReturnHelpOptionsEvent, NavigateToLateReturnHelpOptionsObserver())
            observe(this@DriveFragment, navigateToErrorScreenAction) { navigateToErrorScreen() }
            // A null banner hides the banner view of the active drive layout.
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
     * Registers [observer] on [liveData] for [owner]; the lambda form is SAM-converted to an
     * Observer.
     */
    private fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, observer: Observer<T>) {
        liveData.observe(owner, observer)
    }

    /**
     * Like [observe], for events whose value may be null; the observer receives the null too.
     */
    private fun <T> observeNullable(owner: LifecycleOwner, liveData: LiveData<T?>, observer: Observer<T?>) {
        liveData.observe(owner, observer)
    }

    // region Observers: each forwards the emitted value to one fragment method.
    private inner class ViewStateObserver : Observer<DriveViewState> {
        /**
         * Each observer below overrides onChanged with a single expression that forwards the value
         * unchanged.
         */
        override fun onChanged(value: DriveViewState) = updateView(value)
    }

    private inner class ShowAddHoldTimeDialogObserver : Observer<List<HoldTimeCategory>> {
        override fun onChanged(value: List<HoldTimeCategory>) = showAddHoldTimeDialog(value)
    }

    private inner class CountdownTimerObserver : Observer<String> {
        override fun onChanged(value: String) = updatePickupScreenCountDownTimer(value)
    }

    private inner class GoToTripDetailsObserver : Observer<Trip> {
        override fun onChanged(value: Trip) = goToTripDetails(value)
    }

    private inner class ShowLockErrorObserver : Observer<ActionState> {
        override fun onChanged(value: ActionState) = showLockErrorDialog(value)
    }

    private inner class VehicleActionAnimationObserver : Observer<VehicleButtonState> {
        override fun onChanged(value: VehicleButtonState) = performActionFeedback(value)
    }

    private inner class GoToExtendTripDialogObserver : Observer<TripExtensionViewState> {
        override fun onChanged(value: TripExtensionViewState) = extendTripDialogFragment(value)
    }

    private inner class UpdateVehicleAvailabilitySuccessObserver :
        Observer<VehicleAvailabilityEvent.VehicleAvailabilitySuccess> {
        override fun onChanged(value: VehicleAvailabilityEvent.VehicleAvailabilitySuccess) =
            handleVehicleAvailabilitySuccess(value)
    }

    private inner class ShowAdyenPaymentMethodDialogObserver : Observer<AdyenPaymentMethodNavigationRequest> {
        override fun onChanged(value: AdyenPaymentMethodNavigationRequest) = showAdyenPaymentMethodDialog(value)
    }

    private inner class ShowPermissionsSoftPromptObserver : Observer<DriveScreenPermissionsTracker.ActionType> {
        override fun onChanged(value: DriveScreenPermissionsTracker.ActionType) = showPermissionsSoftPrompt(value)
    }

    private inner class ShowLocationDetailsObserver : Observer<String> {
        override fun onChanged(value: String) = showLocationBottomSheet(value)
    }

    private inner class NotifyAvailabilityRequestEndedObserver : Observer<ExtendabilityViewState> {
        override fun onChanged(value: ExtendabilityViewState) = notifyAvailabilityRequestEnded(value)
    }

    private inner class AddVehicleMarkerObserver : Observer<VehicleMarkerData> {
        override fun onChanged(value: VehicleMarkerData) = addVehicleMarker(value)
    }

    private inner class CallEstimateAndAvailabilityApiObserver : Observer<Trip> {
        override fun onChanged(value: Trip) = callEstimateAndAvailabilityApi(value)
    }

    private inner class ShowDriveRetryFragmentObserver : Observer<String> {
        override fun onChanged(value: String) = showDriveRetryFragment(value)
    }

    private inner class CentreMapObserver : Observer<GeoPosition> {
        override fun onChanged(value: GeoPosition) = centreMap(value)
    }

    private inner class SetLocationTextObserver : Observer<String> {
        override fun onChanged(value: String) = setLocationText(value)
    }

    private inner class UpdateBookingTimeObserver : Observer<String> {
        override fun onChanged(value: String) = updateBookingTime(value)
    }

    private inner class UpdateTripObserver : Observer<Trip> {
        override fun onChanged(value: Trip) = navigateToUpdateTrip(value)
    }

    private inner class CancelTripObserver : Observer<Result<*>> {
        override fun onChanged(value: Result<*>) = handleCancelTripEvent(value)
    }

    private inner class NavigateToCheckInObserver : Observer<CheckInNavigationRequest> {
        override fun onChanged(value: CheckInNavigationRequest) = navigateToCheckIn(value)
    }

    private inner class NavigateToHelpObserver : Observer<HelpNavigationRequest> {
        override fun onChanged(value: HelpNavigationRequest) = navigateToVehicleReport(value)
    }

    private inner class NavigateToElectricVehicleHelpCenterObserver : Observer<String> {
        override fun onChanged(value: String) = navigateToElectricHelpCenter(value)
    }

    private inner class NavigateToReportingHubObserver : Observer<ReportingNavigationRequest> {
        override fun onChanged(value: ReportingNavigationRequest) = navigateToReporting(value)
    }

    private inner class NavigateToZapmapObserver : Observer<ZapmapNavigationRequest> {
        override fun onChanged(value: ZapmapNavigationRequest) = navigateToZapmap(value)
    }

    private inner class NavigateToCheckListEndTripObserver : Observer<CheckListEndTripNavigationRequest> {
        override fun onChanged(value: CheckListEndTripNavigationRequest) = navigateToCheckListEndTrip(value)
    }

    private inner class ShowEndTripInfoObserver : Observer<CheckListEndTripNavigationRequest> {
        override fun onChanged(value: CheckListEndTripNavigationRequest) = navigateToEndTripInfo(value)
    }

    private inner class ShowEvChargingTooltipObserver : Observer<Boolean> {
        override fun onChanged(value: Boolean) = showEVChargingTooltip(value)
    }

    private inner class ShowEvChargingButtonObserver : Observer<Boolean> {
        override fun onChanged(value: Boolean) = showEVChargingButtonView(value)
    }

    private inner class NavigateToOverdueBalanceObserver : Observer<OverdueBalanceNavigationRequest> {
        override fun onChanged(value: OverdueBalanceNavigationRequest) = navigateToOverdueBalance(value)
    }

    private inner class ShowStopChargingTooltipObserver : Observer<Boolean> {
        override fun onChanged(value: Boolean) = showStopChargingTooltip(value)
    }

    private inner class NavigateToEnjoyYourDriveObserver : Observer<EnjoyYourTripNavigationRequest> {
        override fun onChanged(value: EnjoyYourTripNavigationRequest) = navigateToEnjoyYourDrive(value)
    }

    /**
     * Nullable, so the observer also receives null, and showLateReturnBottomSheet treats null as a
     * request to close.
     */
    private inner class ShowLateReturnBottomSheetObserver : Observer<LateReturnData?> {
        override fun onChanged(value: LateReturnData?) = showLateReturnBottomSheet(value)
    }

    private inner class ShowGracePeriodObserver : Observer<GracePeriodViewState> {
        override fun onChanged(value: GracePeriodViewState) = showGracePeriodView(value)
    }

    private inner class ShowCantFindCarInlineProgressObserver : Observer<Boolean> {
        override fun onChanged(value: Boolean) = showCantFindCarInlineProgress(value)
    }

    private inner class NavigateToVehicleLocationDetailsObserver : Observer<Trip> {
        override fun onChanged(value: Trip) = navigateToVehicleLocationDetails(value)
    }

    private inner class NavigateToLateReturnHelpOptionsObserver : Observer<String> {
        override fun onChanged(value: String) = navigateToLateReturnHelp(value)
    }

    private inner class DriveViewBannerObserver : Observer<BannerData?> {
        override fun onChanged(value: BannerData?) = showDriveViewBanner(value)
    }

    private inner class NavigateToStillWaitingScreenObserver : Observer<ChangeCarOrCancelTripData> {
        override fun onChanged(value: ChangeCarOrCancelTripData) = navigateToChangeCarOrCancelTripScreen(value)
    }

    private inner class NavigateToThankYouWaitingObserver : Observer<ThankYouWaitingData> {
        override fun onChanged(value: ThankYouWaitingData) = navigateToThankYouWaitingScreen(value)
    }
    // endregion

    private fun notifyUpdateReservationSuccess() {
        // Shows the success snackbar first and then stops the spinner. The button label is left
        // unchanged.
        showSuccessSnackbar(R.string.trip_extension_success_message)
        stopExtendButtonLoadingAnimation()
    }

    // region Snackbar
    private fun onSnackbarHidden() {
        // The snackbar's dismiss callback can arrive after onDestroyView; with no binding nothing
        // is touched. Otherwise the snackbar spacers are collapsed and the sheet helper is told.
        if (_binding == null) return
        setOnCollapsedBottomSheet()
        driveBottomSheetHelper.onSnackbarHide()
    }

    // endregion Snackbar

    // region Map
    // Keeps the map content clear of the bottom sheet
    private fun padMap() {
        // Either property may still be unassigned when this runs, so padding is skipped until both
        // exist.
        val map = map ?: return
        // Uses the sheet's current pixel height. A sheet that has not been laid out yet reports 0,
        // so the map gets no bottom padding, for example, until padMap runs again after layout.
        val bottomSheet = bottomSheet ?: return
        mapHelper.setBottomPadding(map, bottomSheet.height)
    }

    // endregion Map

    // region Button State
    internal fun performActionFeedback(vehicleButtonState: VehicleButtonState) {
        // All buttons are disabled first. ACTIVE leaves them disabled, SUCCESS enables them again
        // after 2000 ms, and COMPLETED enables them at once. For example, UNLOCK moves through
        // ACTIVE, SUCCESS and COMPLETED, and the buttons stay usable from COMPLETED on. An action
        // without a branch leaves every button disabled.
        enableVehicleActionButtons(false)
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
            // Unlock and honk also drive the pick-up sheet's buttons; lock and end exist only in
            // the two drive sheets.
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
     * Enables every action button but resets only the drive-sheet unlock buttons; the pick-up
     * unlock button keeps its state.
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
        // All buttons are locked and the cancel button shows as active before the dialog opens.
        // The outcome returns through CancelTripObserver, and a dismissal through
        // notifyDialogDismissed.
        enableVehicleActionButtons(false)
        binding.drivePickUpView.pickupActionButtonCell.pickupCancelButton.setActive()
        showCancelHoldDialog()
    }

    private fun removeReservation() {
        // Used only for floating trips, from notifyCancelSuccess: stops the pick-up timer and
        // clears the trip in the view model.
        viewModel.unsubscribePickupScreenTimer()
        viewModel.clearTrip()
    }

    private fun redirectToWebAccountPage() {
        openUrl(webRedirectHelper.manageMembershipUrl)
    }

    // endregion Dialogs

    // region Listeners

    private fun setButtonClickListeners() {
        // Both drive layouts are wired the same way, so the visible one behaves identically
        // whichever the flag selects.
        binding.driveView.driveActionButtonView.driveReportButton.setOnClickListener { viewModel.doReportAction() }
        binding.newDriveView.newDriveActionButtonView.driveReportButton.setOnClickListener { viewModel.doReportAction() }

        binding.driveView.driveActionButtonView.driveUnlockButton.setOnClickListener { viewModel.tryUnlock() }
        binding.newDriveView.newDriveActionButtonView.driveUnlockButton.setOnClickListener { viewModel.tryUnlock() }
        binding.newDriveView.newDriveActionButtonView.inspectionButton.setClickListener(viewModel::handleInspectionButtonClick)

        with(binding) {
            driveView.driveActionButtonView.driveLockButton.setOnClickListener { viewModel.onLockTapped() }
            newDriveView.newDriveActionButtonView.driveLockButton.setOnClickListener { viewModel.onLockTapped() }

            driveView.driveActionButtonView.driveHonkButton.setOnClickListener { viewModel.onHonkTapped() }
            newDriveView.newDriveActionButtonView.driveHonkButton.setOnClickListener { viewModel.onHonkTapped() }

            // trip is read when the button is tapped, not when the listener is set, so the tap
            // uses the current trip, which may be null.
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
            // The location permission state is read at tap time, so a permission granted after
            // setup is seen.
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

        // The pick-up car info cell is given no click handler.
        binding.drivePickUpView.flexTripCarInfoCell.carInfoCellView.setOnClickListener(null)

        binding.drivePickUpView.flexParkingLocationCell.parkingLocationView.setOnClickListener {
            // The current trip is pushed into the view model before the location row click, so the
            // view model acts on it.
            viewModel.setTrip(trip)
            viewModel.onClickLocationRow()
        }
        binding.driveView.driveParkingLocationCell.parkingLocationView.setOnClickListener {
            viewModel.setTrip(trip)
            viewModel.onClickLocationRow()
        }
        // With no trip, the extend tap does nothing.
        binding.driveView.extendTripButton.setOnClickListener { trip?.let { viewModel.onExtendButtonClick(it) } }
        binding.newDriveView.extendTripButton.setOnClickListener { trip?.let { viewModel.onExtendButtonClick(it) } }
        binding.drivePickUpView.holdTimeView.setOnClickListener { viewModel.onHoldTimeClicked() }
        binding.toolbar.copyIdsButton.setSingleOnClickListener { viewModel.copyIds(trip?.reservationId) }
        setButtonClickListeners()
    }

    private fun setBleDebugViewListener() {
        // Called from every onResume, and each call replaces the previous listener.
        binding.bleDebug.setSingleOnClickListener { viewModel.goToBleDebugView() }
    }

    // endregion Listeners

    // region Search
    private fun restoreSearchScreen() {
        val context = requireContext()
        // Relaunches home on the default target, unlike navigateToSearchScreen, which targets
        // search.
        HomeActivity.launchHomeAsNewTask(context, TargetScreen.DEFAULT)
    }

    private fun setLoadingIndicatorVisibility(visible: Boolean) {
        binding.loadingIndicator.loadingIndicator.visibility =
            if (visible) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    internal fun showAddHoldTimeDialog(holdTimeCategories: List<HoldTimeCategory>) {
        // The cached dialog is reused, so the categories and trip from the first request are kept
        // until one of the listener callbacks clears the cache.
        addHoldTimeDialog =
            addHoldTimeDialog
                ?: AddHoldTimeDialog.AddHoldTimeDialogCreator.newInstance(holdTimeCategories, trip)

        // Showing a DialogFragment that is already added throws, so a second request while it is
        // open does nothing.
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
     * Booking time, its label, the extend button and the separator are shown in both drive
     * layouts; the floating drive screen hides the extend button and the booking-time group
     * instead.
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
        // The tooltip runs in lifecycleScope, so it is cancelled if the fragment is destroyed.
        // With autoDismiss false it stays until dismissBleNotConnectedTooltip or onPause removes
        // it.
        tooltipHelper = TooltipHelper(requireActivity())
        lifecycleScope.launch {
            tooltipHelper?.showTooltipAbove(
                textMessage = getString(R.string.bluetooth_not_connected_tooltip_message),
                anchor = binding.newDriveView.driveCarInfoCell.tooltipAnchor,
                autoDismiss = false,
            )
        }
    }

    private fun setLicencePlate(
        licensePlate: TextView,
        licensePlateText: String?,
    ) {
        // A null or empty plate hides the view. Only the non-empty case sets text, and the view is
        // not made visible here.
        if (licensePlateText.nullOrEmpty()) {
            licensePlate.gone()
        } else {
            licensePlate.text = resources.getString(R.string.license_plate, licensePlateText)
        }
    }

    private fun setupDriveButtons() {
        val trip = trip
        // The buttons are shown when a trip exists and either the trip can be ended and has
        // started, or the SHOW_DRIVE_END_BUTTON flag is on. For example, a started trip that
        // cannot be ended still shows them when the flag is on. This method never hides them.
        if (trip != null && (
                trip.canBeEnded() && trip.hasBeenStarted() ||
                    featureSwitch.isEnabled(FeatureFlag.SHOW_DRIVE_END_BUTTON)
            )
        ) {
            // The new layout shows unlock, lock and end; the old layout shows only end here.
            if (viewModel.shouldShowNewDriveBottomSheet) {
                binding.newDriveView.newDriveActionButtonView.driveUnlockButton.show()
                binding.newDriveView.newDriveActionButtonView.driveLockButton.show()
                binding.newDriveView.newDriveActionButtonView.driveEndTripButton.show()
            } else {
                binding.driveView.driveActionButtonView.driveEndTripButton.show()
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun setMyLocationDisabled() {
        map?.isMyLocationEnabled = false
    }

    private fun showAtTheCarView() {
        // The at-the-car view is the new drive layout with the other two sheets gone.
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
            // For a floating trip the drop-off label and zone parking text are set. updateView may
            // later replace both with the municipality parking rules.
            if (trip.isFloating()) {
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
            // composeView also holds the grace period view and the no-active-trip placeholder, so
            // showing the direction buttons hides those.
            composeView.gone()
        }
    }

    private fun showCantFindCarFullProgressPage() {
        // A new dialog is built on every call. The field holds only the latest one, which is the
        // only one the inline-progress method can dismiss.
        locateVehicleDialog = LocateVehicleDialogFragment()
        locateVehicleDialog?.show(
            childFragmentManager,
            null,
        )
    }

    /**
     * True only for a floating trip that has been picked up; enableMyLocation then turns the
     * location dot off.
     */
    private fun shouldNotShowMyLocation(): Boolean = (viewModel.isFloating() && viewModel.pickedUp)

    private fun setMyTripRefreshable() {
        // Sets the shared view model's flag marking the trips list as refreshable, after an
        // extension or added hold time.
        sharedViewModel.isMyTripRefreshable = true
    }

    private fun setTouchListeners() {
        val flexSwipeIndicator = binding.drivePickUpView.flexSwipeIndicatorClickable
        val swipeIndicator =
            if (viewModel.shouldShowNewDriveBottomSheet) {
                binding.newDriveView.swipeIndicatorClickable
            } else {
                binding.driveView.swipeIndicatorClickable
            }
        // This is the first access of bottomSheetLayoutIds, so the lazy layout choice is made
        // here.
        driveBottomSheetHelper.setTouchListeners(flexSwipeIndicator, swipeIndicator, bottomSheetLayoutIds)

        // Taps on the parking location cell and the hold time view are forwarded to the view model
        driveBottomSheetHelper.setGestureDetector(
            viewModel::onClickLocationRow,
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
     * Evaluates to null while the map is not ready; otherwise every marker is brought into view.
     */
    private fun showAllMarkers() =
        map?.let {
            locationsManager.showAllMarkers(it)
        }

    private fun setVehicleAttributes(forDriveScreen: Boolean) {
        viewModel.vehicle?.let {
            // Requires a trip whenever a vehicle is present; the !! throws otherwise. A floating
            // trip during pick-up fills the pick-up cell; every other case, including round-trip
            // pick-up, fills both drive cells.
            if (trip!!.isFloating() && !forDriveScreen) {
                applyVehicleInfo(binding.drivePickUpView.flexTripCarInfoCell, it)
            } else {
                applyVehicleInfo(binding.driveView.driveCarInfoCell, it)
                applyVehicleInfo(binding.newDriveView.driveCarInfoCell, it)
            }
        }
    }

    internal fun showCantFindCarInlineProgress(show: Boolean) {
        // INVISIBLE keeps each view's space in the layout, so the spinner and the button swap
        // places without shifting the layout. Hiding the progress also dismisses any full-page
        // locate dialog.
        binding.driveView.cantFindCarProgressBar.visibility =
            if (show) View.VISIBLE else View.INVISIBLE
        binding.newDriveView.newDriveActionButtonView.cantFindCarProgressBar.visibility =
            if (show) View.VISIBLE else View.INVISIBLE

        binding.driveView.cantFindCarButton.visibility =
            if (show) View.INVISIBLE else View.VISIBLE
        binding.newDriveView.newDriveActionButtonView.cantFindCarButton.visibility =
            if (show) View.INVISIBLE else View.VISIBLE

        if (!show) locateVehicleDialog?.dismiss()
    }

    internal fun showDriveRetryFragment(errorMessage: String?) {
        val driveRetryFragment = DriveRetryFragment.newInstance(errorMessage)

        // The retry fragment replaces whatever fragment sits in drive_map, including the map
        // fragment.
        childFragmentManager.beginTransaction()
            .apply {
                replace(R.id.drive_map, driveRetryFragment, null)
                commit()
            }
    }

    private fun setFragmentResultListeners() {
        // These listeners are registered on the parent fragment manager with this fragment as
        // lifecycle owner, so their keys must match those the destination screens set.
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
        // The check-in hub result passes no error message, so error branches that need one fall
        // back to their defaults.
        setFragmentResultListener("CHECK_IN_HUB_KEY") { _, bundle ->
            val requestCode = bundle.getInt("CHECK_IN_HUB_REQUEST_KEY")
            val resultCode = bundle.getInt("CHECK_IN_HUB_RESULT_KEY")
            handleResult(requestCode, resultCode, bundle)
        }
        // A confirmed payment reloads the driver through the view model with false as its
        // argument.
        setFragmentResultListener("PAYMENT_CONFIRMED") { _, _ ->
            viewModel.refreshDriver(false)
        }
        // Both the help-option error result and the wait-for-car result lead to the same
        // waiting-banner check.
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
        // With no trip the tap does nothing.
        trip?.let {
            viewModel.onExtendButtonClick(it)
        }
    }

    private fun showErrorSnackbar(@StringRes messageId: Int) {
        // The sheet helper is told before the snackbar appears; its dismiss callback undoes this
        // through onSnackbarHidden.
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
        // Unlike requestPermissionsViaSettings, this version has no already-showing check and no
        // tag, and passes its own request code.
        GoToLocationSettingsDialogFragment
            .newInstance(10031)
            .show(childFragmentManager, null)
    }

    private fun showGracePeriodView(state: GracePeriodViewState) {
        // Replaces whatever composeView was showing, without changing its visibility.
        binding.composeView.setContent {
            GracePeriodView(state)
        }
    }

    private fun showHoldExpiredDialog() {
        val trip = trip
        // With no trip the no-active-trip placeholder is shown instead of the dialog.
        if (trip == null) {
            showNoActiveReservationsView()
            return
        }
        if (holdExpiredDialog == null) {
            holdExpiredDialog = HoldExpiredDialogFragment.HoldExpiredDialogCreator.newInstance(trip)
        }
        // Already showing: a repeated event does nothing.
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
        // Clearing first keeps repeated map-ready calls from stacking home zones; a trip without a
        // home zone ends up with none drawn.
        homeZoneHelper.clearHomeZone()
        trip?.homeZone?.let { homeZoneHelper.addHomeZoneToMap(map, it) }
    }

    private fun showDriveViewBanner(bannerData: BannerData?) {
        // The target is the banner view of whichever drive layout the flag selects. Null hides it;
        // other values show it and set its content again.
        if (bannerData == null) {
            // Hide banner

            val driveBannerView: ComposeView =
                if (viewModel.shouldShowNewDriveBottomSheet) {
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
                // The old banner fades out and the new one fades in over 250 ms each, and both run
                // at the same time. SizeTransform with clip false keeps the content unclipped
                // while the size changes.
                AnimatedContent(
                    targetState = bannerData,
                    content = { bannerData ->
                        Banner(modifier = Modifier, data = bannerData)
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

    private fun showEVChargingButtonView(isEVChargingButtonActive: Boolean) {
        // All three EV containers are made visible and set up with the same active state,
        // whichever sheet is currently shown.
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

    /**
     * The observer passes its emitted value. The default false targets the old drive layout's
     * button.
     */
    private fun showEVChargingTooltip(isFromUpdateScreen: Boolean = false) {
        evToolTipHelper = TooltipHelper(requireActivity())
        lifecycleScope.launch {
            evToolTipHelper?.showTooltipAboveWithTitle(
                textMessage = getString(R.string.ev_charging_tool_tip_message),
                anchor = getEVChargingButtonView(isFromUpdateScreen),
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

    private fun showLockErrorDialog(actionState: ActionState) {
        // Ignition-on and open-door failures get dedicated dialogs; any other failure state gets
        // the generic end dialog.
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
        // The pick-up is marked and the markers cleared before the view model sets up the floating
        // map, which may still be null. The extend button and booking-time group are hidden for
        // floating trips, and the end buttons are forced visible whatever setupDriveButtons
        // decided. Reservation notifications are cancelled last.
        viewModel.vehiclePickedUp()
        locationsManager.clearMarkers()
        viewModel.setupFloatingDriveScreen(map, trip)
        updateToolBarTitle()
        showDriveView()
        updateDriveUi()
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
        // Shown 2000 ms later through the handler, so a pause before then drops it. Unlike the
        // other snackbars, it does not notify the sheet helper.
        handler?.postDelayed(
            {
                binding.root.showZipSnackBar(
                    getString(R.string.inspection_saved_message),
                    showIcon = true,
                    drawableId = R.drawable.icon_snackbar_done,
                )
            },
            2000,
        )
    }

    private fun showInspectionDriveScreen() {
        // The inspection screen is the at-the-car layout with the round-trip setup.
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
        // Called from the animation end listener: hides both spinners and restores the label. The
        // enabled state is not changed here.
        binding.driveView.extendButtonLoadingIndicator.gone()
        binding.newDriveView.extendButtonLoadingIndicator.gone()
        enableExtendButton()
    }

    private fun showLateReturnBottomSheetIfRequested() {
        // The argument is overwritten with false after use. Fragment arguments survive recreation,
        // so a later view recreation does not request the sheet again.
        if (arguments?.getBoolean("SHOW_LATE_RETURN_BOTTOM_SHEET") == true) {
            viewModel.setShowLateReturnSheetFromPush(true)
            arguments?.putBoolean("SHOW_LATE_RETURN_BOTTOM_SHEET", false)
        }
    }

    private fun showLateReturnBottomSheet(lateReturnData: LateReturnData?) {
        if (lateReturnData != null) {
            // While the container is visible a second non-null value is ignored, so an open sheet
            // keeps its first data. The sheet's own button closes it, and submission goes to the
            // view model.
            if (binding.bottomSheetContainer.visibility != View.VISIBLE) {
                binding.bottomSheetContainer.visibility = View.VISIBLE
                val bottomSheet =
                    createComposeBottomSheet {
                        ShowLateReturnBottomSheetContent(
                            data = lateReturnData,
                            onBtnClick = ::closeLateReturnBottomSheet,
                            onSubmit = viewModel::onSubmitLateReturn,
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
        // The error snackbar lasts LENGTH_LONG and offers a retry through the view model; the
        // late-return notify banner is requested at the same time.
        requireView().showZipErrorSnackBar(
            message = getString(R.string.late_return_submit_failed),
            actionName = getString(R.string.error_button_try_again_edit),
            duration = BaseTransientBottomBar.LENGTH_LONG,
            action = {
                viewModel.lateReturnTryAgain()
            },
        )
        viewModel.showLateReturnNotifyBanner()
    }

    internal fun showPermissionsSoftPrompt(actionType: DriveScreenPermissionsTracker.ActionType) {
        val dialog =
            PermissionsSoftPromptDialogFragment.newInstance(actionType)
        dialog.show(childFragmentManager, null)
    }

    private fun showParkingFinesDialog() {
        val dialog =
            ParkingFinesDialogFragment.newInstance()
        dialog.show(childFragmentManager, "ParkingFinesDialog")
    }

    /**
     * The help icon is hidden, every sheet and map button removed, and composeView reused for the
     * placeholder, whose button goes to the view model.
     */
    private fun showNoActiveReservationsView() {
        hideHelpIcon()
        updateToolBarTitle()
        hideDriveUIElements()
        binding.composeView.show()
        binding.composeView.setContent {
            DranozaPlaceHolder(
                title = getString(R.string.no_active_trip),
                description = getString(R.string.no_active_trip_message),
                buttonText = getString(R.string.drive_search_cars),
                drawableId = R.drawable.ic_no_active_trip,
                onClick = { viewModel.onSearchButtonClicked() },
            )
        }
    }

    private fun showPickUpView() {
        // The pick-up layout becomes visible and both drive layouts are hidden.
        binding.drivePickUpView.flexParkingLocationCell.carLocationTextLabel.text =
            resources.getString(R.string.pick_up)
        binding.pickUpLayout.show()
        binding.newDriveLayout.gone()
        binding.driveLayout.gone()
    }

    private fun showRoundTripDriveScreen() {
        showDriveView()
        completeRoundTripViewSetUp()
    }

    private fun startExtendButtonLoadingAnimation() {
        // Returns early once the animation has started, so only the first call in a run sets the
        // 1000 ms duration and starts the spinners.
        if (extendButtonAnimation.hasStarted()) return
        extendButtonAnimation.setAnimationListener(extendButtonAnimationListener)
        extendButtonAnimation.duration = 1000L
        binding.driveView.extendButtonLoadingIndicator.show()
        binding.newDriveView.extendButtonLoadingIndicator.show()
        binding.driveView.extendButtonLoadingIndicator.startAnimation(extendButtonAnimation)
        binding.newDriveView.extendButtonLoadingIndicator.startAnimation(extendButtonAnimation)
    }

    private fun stopExtendButtonLoadingAnimation() {
        // Cancelling the shared animation and clearing it from both views stops both spinners;
        // neither view's visibility changes.
        extendButtonAnimation.cancel()
        binding.driveView.extendButtonLoadingIndicator.clearAnimation()
        binding.newDriveView.extendButtonLoadingIndicator.clearAnimation()
    }

    private fun stopVehicleActionButtonsFeedback() {
        // Every button is re-enabled and its loading feedback stopped, whatever action was
        // running.
        vehicleActionButtons!!.forEach {
            it.isEnabled = true
            it.stopLoadingActionFeedback()
        }
    }

    private fun verifyCellularUnlockRange() {
        // Without a trip, no range check is requested. The current location permission state goes
        // with the request.
        if (trip != null) viewModel.cellularUnlockWithProximityCheck(permissionsState())
    }

    private fun showSuccessSnackbar(messageResourceId: Int) {
        // Paired with onSnackbarHidden through the dismiss callback, like showErrorSnackbar.
        driveBottomSheetHelper.onSnackbarShown()
        binding.root.showZipSnackBar(
            getString(messageResourceId),
            callback =
            object : BaseTransientBottomBar.BaseCallback<ZipSnackBar>() {
                override fun onDismissed(
                    transientBottomBar: ZipSnackBar?,
                    event: Int
                ) = onSnackbarHidden()
            },
        )
    }

    private fun updateCommonUi(forDriveScreen: Boolean) {
        // Vehicle info, drive buttons and re-enabled commands come first. The report button is
        // then set from the trip, and no trip counts as not reportable.
        setVehicleAttributes(forDriveScreen)
        setupDriveButtons()
        enableCarCommandsUi()

        viewModel.updateReportButton(trip?.isDirtyCarReportable() ?: false)
    }

    private fun updateDriveUi() {
        updateCommonUi(forDriveScreen = true)
    }

    private fun updatePickUpUi() {
        updateCommonUi(forDriveScreen = false)
        // The countdown is restarted for the current trip. The location line falls back to the
        // on-street parking text when no start location text exists.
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
        // Resets the drive unlock buttons and re-enables every action button after the dialog's
        // dismissal.
        binding.driveView.driveActionButtonView.driveUnlockButton.setCompleted()
        binding.newDriveView.newDriveActionButtonView.driveUnlockButton.setCompleted()
        enableVehicleActionButtons(true)
    }

    private fun toLocationSettings() {
        // Opens the system location settings screen as a separate activity.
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
        binding.drivePickUpView.holdExpiresText.text = getString(R.string.hold_expires_in, timeRemaining)
    }

    /**
     * With no argument the title is the drive tab label; the pick-up screen passes the hold title.
     */
    private fun updateToolBarTitle(title: String = getString(R.string.bottom_navigation_drive)) {
        binding.toolbar.toolbar.title = title
    }

    internal fun showStopChargingTooltip(isFromUpdateScreen: Boolean) {
        // Same flow as the EV charging tooltip, but with the stop-charging texts; it replaces the
        // shared evToolTipHelper.
        evToolTipHelper = TooltipHelper(requireActivity())
        lifecycleScope.launch {
            evToolTipHelper?.showTooltipAboveWithTitle(
                getString(R.string.drive_stop_charging_tooltip_description),
                getEVChargingButtonView(isFromUpdateScreen),
                title = getString(R.string.drive_stop_charging_tooltip_title),
            )
        }
    }

    /**
     * Applied to every emitted state, so every property it sets follows the latest state. In the
     * new layout, unlock, lock and end are only ever shown here, never hidden. A null bleState
     * leaves the Bluetooth labels as the previous state left them.
     */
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
        // The debug operation view is filled only when debug data is present, even if the debug
        // button is hidden.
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

            // Each of the three Bluetooth labels gets the same background, text, colour, start
            // icon and a click listener that calls this state's callback, replacing the previous
            // one.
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
                bleTextView.setOnClickListener {
                    state.bleStateCallback?.invoke()
                }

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

    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    override val binding: FragmentDriveBinding get() = _binding!!

    /**
     * Always read from the view model, so it may change between calls.
     */
    val trip: Trip?
        get() = viewModel.trip

    override fun onMapReady(googleMap: GoogleMap) {
        // The view model gets the map first, local setup follows, the home zone is drawn only for
        // floating trips, and mapReady is signalled last, once the map is configured.
        viewModel.setMap(googleMap)
        initializeMap(googleMap)
        if (viewModel.isFloating()) showHomeZone(googleMap)
        viewModel.mapReady()
    }

    fun addMap() {
        // A map already present means nothing is added. Otherwise a new map fragment replaces
        // drive_map, and onMapReady runs once it is ready.
        if (map != null) return
        val mapFragment = SupportMapFragment.newInstance()
        mapFragment.getMapAsync(this)
        childFragmentManager.beginTransaction()
            .replace(R.id.drive_map, mapFragment, null)
            .commit()
    }

    override fun onHoldTimeAdded(minutes: Int) {
        // Trip data is refreshed and the countdown restarted. The accessibility announcement is
        // posted 1000 ms later and is dropped if the fragment pauses before then.
        viewModel.updateTripData()
        viewModel.setupPickupScreenCountdownTimer(trip)
        handler?.postDelayed({ announceHoldExtended(minutes) }, 1000)
        setMyTripRefreshable()
    }

    private fun announceHoldExtended(minutes: Int) {
        view?.announceForAccessibility(getString(R.string.hold_extended_announcement, minutes))
    }

    override fun onHoldTimeDismiss() {
        // Clearing the cache makes the next request build a new dialog.
        addHoldTimeDialog = null
    }

    override fun onHoldExtendedNotification(holdTime: LocalDateTime) {
        // The hold time the dialog reports is used to schedule the reservation-held notification.
        addHoldTimeDialog = null
        rideNotificationManager.requestReservationHeldNotification(holdTime)
    }

    override fun enableCarCommandsUi() {
        // Resets the pick-up cancel button and enables every action button.
        binding.drivePickUpView.pickupActionButtonCell.pickupCancelButton.setCompleted()
        enableVehicleActionButtons(true)
    }

    override fun extendNotAvailable() {
        // Shows the error snackbar, stops the spinner and re-enables both extend buttons; the
        // label is not restored here.
        showErrorSnackbar(R.string.trip_extension_unavailable)
        stopExtendButtonLoadingAnimation()
        binding.driveView.extendTripButton.isEnabled = true
        binding.newDriveView.extendTripButton.isEnabled = true
    }

    /**
     * The start location's street address or description, or an empty string when there is no trip
     * or location.
     */
    val locationName: String
        get() = trip?.startLocation()?.getStreetAddressOrDescription().orEmpty()

    /**
     * Each of the dialog callbacks from here on forwards to the view model.
     */
    override fun cancelReservation() {
        viewModel.cancelTrip()
    }

    override fun confirmAndPay(selectedTime: Int) {
        viewModel.updateReservation(selectedTime)
    }

    override fun seeAvailableTimes() {
        viewModel.seeAvailableTimes()
    }

    override fun startDialer() {
        viewModel.onCallDranoza()
    }

    override fun startLockSequence() {
        viewModel.requestLock(checkStatus = false, afterDoorCheck = false)
    }

    override fun notifyDialogDismissed() {
        // Hides the loader and resets every action button's feedback when a drive dialog closes.
        hideLoadingIndicator()
        stopVehicleActionButtonsFeedback()
    }

    override fun trackOnDialogDismiss(trackingAttribute: EventAttribute) {
        tracker.track(Tracker.TrackableAction.CALL_DRANOZA_ACTION, trackingAttribute)
    }

    /**
     * Viewing details goes through the view model's trip detail flow; opening the map and copying
     * the address are handled by the view model.
     */
    override fun onLocationDetails(action: LocationDetailsAction) {
        when (action) {
            is LocationDetailsAction.ViewDetailsAction -> showLocationDetails()
            is LocationDetailsAction.OpenMapAction -> viewModel.openGoogleMap()
            is LocationDetailsAction.ClipboardAction -> viewModel.copyAddressToClipboard(action.address)
        }
    }

    override fun onCancelButtonClicked() {
        viewModel.onCancelButtonClicked()
    }

    fun notifyCancelFailure(reason: String) {
        // On a failed cancel the cancel button is reset, all vehicle buttons are left disabled and
        // the reason is shown.
        enableVehicleActionButtons(false)
        binding.drivePickUpView.pickupActionButtonCell.pickupCancelButton.setCompleted()
        showErrorMessage(reason)
    }

    fun notifyCancelSuccess() {
        // Only floating trips clear the reservation locally. Home is relaunched, notifications are
        // cancelled and the view model is told of the cancellation.
        if (viewModel.isFloating()) removeReservation()
        restoreSearchScreen()
        rideNotificationManager.cancelReservationNotifications()
        viewModel.notifyFloatingRideCanceled()
    }

    fun notifyRoundTripEndNotInProgress(errorMessage: String) {
        NotInProgressEndTripDialogFragment.newInstance(errorMessage).show(childFragmentManager, null)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // No bundle is passed on, so a REQUEST_TRIP_COMPLETED answer from an activity result
        // always ends on the trips tab.
        super.onActivityResult(requestCode, resultCode, data)
        handleResult(requestCode, resultCode, errMsg = data?.extras?.getString("errorMessage"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The handler is created only if none exists yet, so a second onCreate on the same
        // instance keeps it. The animation and the sheet helper must exist before the view is
        // created, since onResume and the setup methods use them.
        handler ?: kotlin.run { handler = Handler(Looper.getMainLooper()) }
        extendButtonAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate)
        driveBottomSheetHelper = DriveBottomSheetHelper(requireActivity())
        addLocationFragment()
        // The permissions result is heard on the child fragment manager and tied to this
        // fragment's lifecycle. The bundle says whether the pending operation may continue.
        childFragmentManager.setFragmentResultListener(
            "PERMISSIONS_REQUEST_KEY",
            this
        ) { _, bundle -> viewModel.onPermissionsResult(bundle.getBoolean("PERMISSIONS_RESULT_KEY")) }
        setFragmentResultListeners()
    }

    /**
     * The binding is stored before super.onCreateView runs, so the base call can read binding. The
     * method returns what super returns.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentDriveBinding.inflate(inflater, container, false)
        .apply { _binding = this }
        .let { super.onCreateView(inflater, container, savedInstanceState) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are registered while the fragment is only CREATED. LiveData delivers nothing
        // before onStart, so vehicleActionButtons is assigned before any observer can run. The
        // deep-link flag is handed to the view model and reset in the same pass.
        super.onViewCreated(view, savedInstanceState)
        observeLiveData()
        setClickListeners()
        vehicleActionButtons = getVehicleActionButtons()
        handleDeepLinkIfNeeded()
        viewModel.setCheckInDialogWantedDueToDeepLink(showCheckInDialogWanted)
        showLateReturnBottomSheetIfRequested()
        showCheckInDialogWanted = false
    }

    override fun onDestroyView() {
        // Clearing the binding makes later binding access throw and lets onSnackbarHidden bail
        // out.
        super.onDestroyView()
        _binding = null
    }

    override fun showCardDeclinedDialog() {
        viewModel.showCardDeclinedDialog()
    }

    override fun showErrorOnUpdate(type: WalletActionType) {
        super.showErrorOnUpdate(type)
    }

    override fun refreshPageOnPaymentMethodUpdate() {
    }

    override fun requestPermissionsViaSettings(permissionsRequest: PermissionsRequest) {
        // The callback and permissions are stored first. The settings dialog is shown only if it
        // is not already open, under the tag used for that check.
        permissionsCallback = permissionsRequest.permissionsCallback
        requestedPermissions = permissionsRequest.permissions
        if (GoToLocationSettingsDialogFragment.isNotAlreadyShowing(childFragmentManager)) {
            GoToLocationSettingsDialogFragment.newInstance(PERMISSIONS_REQUEST_CODE)
                .show(childFragmentManager, "TAG_GO_TO_SETTINGS_DIALOG")
        }
    }

    override fun onFloatingEndTripRequested() {
        // With no trip, nothing happens; otherwise the view model handles navigation to the
        // end-trip screen.
        val trip = trip ?: return
        viewModel.navigateToEndTripScreen(trip)
    }

    override fun onGeoPositionTimeout() {
        viewModel.onGeoPositionTimeout(trip = trip)
    }

    override fun onGeoPositionUpdated(geoPosition: GeoPosition) {
        // The current trip is pushed into the view model before the position, so the update is
        // handled with it.
        viewModel.setTrip(trip)
        viewModel.onGeoPositionUpdated(geoPosition)
    }

    override fun setOnCollapsedBottomSheet() {
        // The snackbar spacers of all three sheets slide out, so whichever sheet is visible loses
        // its spacer.
        ViewHelper.animateOutDown(binding.drivePickUpView.snakbarBottomSpaceFlex)
        ViewHelper.animateOutDown(binding.driveView.snakbarBottomSpace)
        ViewHelper.animateOutDown(binding.newDriveView.snakbarBottomSpace)
    }

    override fun setOnExpandedBottomSheet() {
        // The opposite of setOnCollapsedBottomSheet: all three spacers slide back in.
        ViewHelper.animateInUp(binding.drivePickUpView.snakbarBottomSpaceFlex)
        ViewHelper.animateInUp(binding.driveView.snakbarBottomSpace)
        ViewHelper.animateInUp(binding.newDriveView.snakbarBottomSpace)
    }

    fun showPickUpScreen() {
        // Same order as the round-trip setup, with the hold title and the pick-up sheet. A
        // reservation-held notification is scheduled only when the trip has a hold expiration
        // time.
        setTouchListeners()
        updateToolBarTitle(getString(R.string.reservation_hold_title))
        showPickUpView()
        updatePickUpUi()
        initialiseBottomSheetForPickup()
        hideLoadingIndicator()
        trip?.holdExpirationTime?.let { localDateTime ->
            rideNotificationManager.requestReservationHeldNotification(localDateTime)
        }
    }

    fun hideLoadingIndicator() {
        binding.loadingIndicator.loadingIndicator.gone()
    }

    @SuppressLint("MissingPermission")
    override fun onStart() {
        // Location permission is checked again at every start, so a permission granted while the
        // screen was away turns on the location dot here.
        super.onStart()
        enableMyLocation(map)
    }

    override fun onResume() {
        super.onResume()
        // Commands are disabled and the loader shown before the view model resumes. The screen
        // setup method that the view model triggers then re-enables them and hides the loader.
        disableCarCommandsUi()
        showLoadingIndicator()
        viewModel.onResume(
            locationPermissionsState = locationPermissionState,
            bluetoothPermissionsState = bluetoothPermissionsState
        )
        setBleDebugViewListener()
    }

    override fun onPause() {
        super.onPause()
        // Pending posts are dropped, the spinner stopped and the view model suspended before its
        // onPause. An open hold-expired dialog and any tooltip are dismissed, so none of them
        // outlives the pause.
        handler?.removeCallbacksAndMessages(null)
        stopExtendButtonLoadingAnimation()
        viewModel.suspend()
        holdExpiredDialog?.let { if (it.isAdded) holdExpiredDialog?.dismiss() }
        viewModel.onPause()

        tooltipHelper?.dismissTooltip()
        evToolTipHelper?.dismissTooltip()
    }

    /**
     * A new array is built on every call from the current binding, so it is only valid while the
     * view exists. It holds the buttons of both drive sheets and the pickup sheet.
     */
    private fun getVehicleActionButtons(): Array<VehicleActionButton> =
        arrayOf(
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
}
