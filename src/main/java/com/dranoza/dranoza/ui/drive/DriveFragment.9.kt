package com.dranoza.dranoza.ui.drive

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import coil.util._Contexts
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ble.helpers.RideNotificationManager
import com.dranoza.dranoza.databinding.FragmentDriveBinding
import com.dranoza.dranoza.helpers.HomeZoneHelper
import com.dranoza.dranoza.helpers.ImageHelper
import com.dranoza.dranoza.helpers.MapHelper
import com.dranoza.dranoza.helpers.RxSchedulerFactory
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.gone
import com.dranoza.dranoza.map.MapLocationsManager
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.shared.PermissionsRequest
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodDialogHost
import com.dranoza.dranoza.ui.account.wallet.WalletActionType
import com.dranoza.dranoza.ui.drive.dialogs.AddHoldTimeDialog
import com.dranoza.dranoza.ui.drive.dialogs.CancelHoldDialogListener
import com.dranoza.dranoza.ui.drive.dialogs.DriveErrorDialogListener
import com.dranoza.dranoza.ui.drive.dialogs.ExtendTripListener
import com.dranoza.dranoza.ui.drive.dialogs.FloatingEndTripListener
import com.dranoza.dranoza.ui.drive.dialogs.HoldExpiredDialogFragment
import com.dranoza.dranoza.ui.drive.dialogs.LocationDetailsAction
import com.dranoza.dranoza.ui.drive.dialogs.LocationDetailsBottomSheetHost
import com.dranoza.dranoza.ui.drive.dialogs.NotInProgressEndTripDialogFragment
import com.dranoza.dranoza.ui.shared.GoToLocationSettingsDialogFragment
import com.dranoza.dranoza.ui.shared.location.LocationFragment
import com.dranoza.dranoza.ui.shared.tooltip.TooltipHelper
import com.dranoza.dranoza.widgets.VehicleActionButton
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import javax.inject.Inject

@AndroidEntryPoint
class DriveFragment :
    BaseBottomSheetFragment<DriveViewModel>(),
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
    val args by navArgs<DriveFragmentArgs>()
    private lateinit var vehicleActionButtons: Array<VehicleActionButton>
    private lateinit var driveBottomSheetHelper: DriveBottomSheetHelper
    private var holdExpiredDialog: HoldExpiredDialogFragment? = null
    private var addHoldTimeDialog: AddHoldTimeDialog? = null
    private var map: GoogleMap? = null
    private lateinit var extendButtonAnimation: Animation
    private var showCheckInDialogWanted: Boolean = false
    private var handler: Handler? = null
    private var tooltipHelper: TooltipHelper? = null
    private var evToolTipHelper: TooltipHelper? = null
    private var _binding: FragmentDriveBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    override val binding: FragmentDriveBinding get() = _binding!!

    @Inject lateinit var locationsManager: MapLocationsManager

    @Inject lateinit var mapHelper: MapHelper

    @Inject lateinit var imageHelper: ImageHelper

    @Inject lateinit var homeZoneHelper: HomeZoneHelper

    @Inject lateinit var rxSchedulerFactory: RxSchedulerFactory

    @Inject lateinit var rideNotificationManager: RideNotificationManager

    @Inject lateinit var timeHelper: TimeHelper

    @Inject lateinit var locationFragment: LocationFragment

    @Inject lateinit var featureSwitch: FeatureSwitch

    override val viewModel: DriveViewModel by viewModels()

    fun getTrip(): Trip? = viewModel.getTrip()

    override fun onMapReady(googleMap: GoogleMap) {
        // The map goes to the view model and is set up before mapReady is signalled, so the view
        // model sees a ready map. For floating trips the home zone is also drawn first.
        viewModel.setMap(googleMap)
        initializeMap(googleMap)
        if (viewModel.isFloating()) showHomeZone(googleMap)
        viewModel.mapReady()
    }

    fun addMap() {
        // Does nothing once map holds a value, so repeated calls never replace the map fragment in
        // R.id.drive_map.
        if (map != null) return
        val mapFragment = SupportMapFragment.newInstance()
        mapFragment.getMapAsync(this)
        childFragmentManager.beginTransaction()
            .replace(R.id.drive_map, mapFragment, null)
            .commit()
    }

    override fun onHoldTimeAdded(minutes: Int) {
        viewModel.updateTripData()
        viewModel.setupPickupScreenCountdownTimer(getTrip())
        // Announces one second later. onPause clears all handler callbacks, so the announcement is
        // dropped if the fragment pauses within that second.
        handler?.postDelayed({ announceHoldExtended(minutes) }, 1000)
        setMyTripRefreshable()
    }

    override fun onHoldTimeDismiss() {
        addHoldTimeDialog = null
    }

    override fun onHoldExtendedNotification(holdTime: LocalDateTime) {
        addHoldTimeDialog = null
        rideNotificationManager.requestReservationHeldNotification(holdTime)
    }

    override fun enableCarCommandsUi() {
        binding.drivePickUpView.pickupActionButtonCell.pickupCancelButton.setCompleted()
        enableVehicleActionButtons(true)
    }

    override fun extendNotAvailable() {
        showErrorSnackbar(R.string.trip_extension_unavailable)
        stopExtendButtonLoadingAnimation()
        // Both drive views are re-enabled after the loading animation stops, whichever one is
        // showing.
        binding.driveView.extendTripButton.isEnabled = true
        binding.newDriveView.extendTripButton.isEnabled = true
    }

    /**
     * Empty when there is no trip, no start location or no address.
     */
    fun getLocationName(): String = getTrip()?.startLocation()?.getStreetAddressOrDescription().orEmpty()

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
        viewModel.requestLock(isShouldLockOperation = false)
    }

    override fun notifyDialogDismissed() {
        hideLoadingIndicator()
        stopVehicleActionButtonsFeedback()
    }

    override fun trackOnDialogDismiss(trackingAttribute: EventAttribute) {
        tracker.track(Tracker.TrackableAction.CALL_DRANOZA_ACTION, trackingAttribute)
    }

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

    /**
     * Passes false to enableVehicleActionButtons, unlike enableCarCommandsUi, which passes true.
     */
    fun notifyCancelFailure(reason: String) {
        enableVehicleActionButtons(false)
        binding.drivePickUpView.pickupActionButtonCell.pickupCancelButton.setCompleted()
        showErrorMessage(reason)
    }

    fun notifyCancelSuccess() {
        // Only floating trips drop the reservation, but every cancel restores the search screen
        // and clears reservation notifications.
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
        super.onActivityResult(requestCode, resultCode, data)
        // errorMessage is null when the result has no extras or no such key.
        handleResult(requestCode, resultCode, errorMessage = data?.extras?.getString("errorMessage"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Creates the handler only if none exists. It is bound to the main looper, so posted
        // callbacks run on the UI thread.
        handler ?: kotlin.run { handler = Handler(Looper.getMainLooper()) }
        extendButtonAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate)
        driveBottomSheetHelper = DriveBottomSheetHelper(requireActivity())
        addLocationFragment()
        // The permissions result is heard on the child fragment manager and tied to this
        // fragment's lifecycle. Its key and bundle are ignored, and any result just notifies the
        // view model.
        childFragmentManager.setFragmentResultListener(
            "PERMISSIONS_REQUEST_KEY",
            this
        ) { _, _ -> viewModel.onPermissionsResult() }
        setFragmentResultListeners()
    }

    /**
     * _binding is assigned before super.onCreateView runs, so the binding getter already works
     * inside the base class call. The view returned is the one super produces.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentDriveBinding.inflate(inflater, container, false)
        .apply { _binding = this }
        .let { super.onCreateView(inflater, container, savedInstanceState) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLiveData()
        setClickListeners()
        // Filled only here, so anything that reads vehicleActionButtons before onViewCreated
        // throws.
        vehicleActionButtons = getVehicleActionButtons()
        // Handling the deep link may set showCheckInDialogWanted. It is passed to the view model
        // and then reset, so it counts once per view creation.
        handleDeepLinkIfNeeded()
        viewModel.setCheckInDialogWantedDueToDeepLink(showCheckInDialogWanted)
        showLateReturnBottomSheetIfRequested()
        showCheckInDialogWanted = false
    }

    override fun onDestroyView() {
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
        super.refreshPageOnPaymentMethodUpdate()
    }

    override fun requestPermissionsViaSettings(permissionsRequest: PermissionsRequest) {
        // The callback and permissions are stored before the dialog opens, so they are in place
        // when the result comes back.
        permissionsCallback = permissionsRequest.permissionsCallback
        requestedPermissions = permissionsRequest.permissions
        // Skips the dialog if one with the same tag is already showing, so there are no
        // duplicates.
        if (GoToLocationSettingsDialogFragment.isNotAlreadyShowing(childFragmentManager)) {
            GoToLocationSettingsDialogFragment.newInstance(10017)
                .show(childFragmentManager, "TAG_GO_TO_SETTINGS_DIALOG")
        }
    }

    override fun onFloatingEndTripRequested() {
        // With no trip, nothing happens.
        val trip = getTrip() ?: return
        viewModel.navigateToEndTripScreen(trip)
    }

    override fun onGeoPositionTimeout() {
        viewModel.onGeoPositionTimeout(trip = getTrip())
    }

    override fun onGeoPositionUpdated(geoPosition: GeoPosition) {
        // The current trip is handed over before the new position, so the update is handled
        // against it.
        viewModel.setTrip(trip = getTrip())
        viewModel.onGeoPositionUpdated(geoPosition)
    }

    override fun setOnCollapsedBottomSheet() {
        _Contexts.animateOutDown(binding.drivePickUpView.snakbarBottomSpaceFlex)
        _Contexts.animateOutDown(binding.driveView.snakbarBottomSpace)
        _Contexts.animateOutDown(binding.newDriveView.snakbarBottomSpace)
    }

    override fun setOnExpandedBottomSheet() {
        _Contexts.animateInUp(binding.drivePickUpView.snakbarBottomSpaceFlex)
        _Contexts.animateInUp(binding.driveView.snakbarBottomSpace)
        _Contexts.animateInUp(binding.newDriveView.snakbarBottomSpace)
    }

    fun showPickUpScreen() {
        setTouchListeners()
        updateToolBarTitle(getString(R.string.reservation_hold_title))
        showPickUpView()
        updatePickUpUi()
        initialiseBottomSheetForPickup()
        hideLoadingIndicator()
        // The held notification is requested only when the trip has a hold expiration time.
        getTrip()?.getHoldExpirationTime()?.let { localDateTime ->
            rideNotificationManager.requestReservationHeldNotification(localDateTime)
        }
    }

    fun hideLoadingIndicator() {
        binding.loadingIndicator.loadingIndicator.gone()
    }

    @SuppressLint("MissingPermission")
    override fun onStart() {
        super.onStart()
        enableMyLocation(map)
    }

    override fun onResume() {
        super.onResume()
        // Car commands stay disabled and the loader stays visible until enableCarCommandsUi or
        // hideLoadingIndicator is called.
        disableCarCommandsUi()
        showLoadingIndicator()
        viewModel.onResume(
            locationPermissionState = getLocationPermissionState(),
            bluetoothPermissionsState = getBluetoothPermissionsState()
        )
        setBleDebugViewListener()
    }

    override fun onPause() {
        super.onPause()
        // Passing null removes every pending callback and message, including delayed hold
        // announcements.
        handler?.removeCallbacksAndMessages(null)
        stopExtendButtonLoadingAnimation()
        viewModel.suspend()
        // The hold-expired dialog is dismissed only while it is added.
        holdExpiredDialog?.let { if (it.isAdded) holdExpiredDialog?.dismiss() }
        viewModel.onPause()

        tooltipHelper?.dismissTooltip()
        evToolTipHelper?.dismissTooltip()
    }
}
