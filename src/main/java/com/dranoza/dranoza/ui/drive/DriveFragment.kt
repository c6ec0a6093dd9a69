package com.dranoza.dranoza.ui.drive

import android.os.Handler
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dranoza.dranoza.ble.helpers.RideNotificationManager
import com.dranoza.dranoza.databinding.FragmentDriveBinding
import com.dranoza.dranoza.helpers.HomeZoneHelper
import com.dranoza.dranoza.helpers.ImageHelper
import com.dranoza.dranoza.helpers.MapHelper
import com.dranoza.dranoza.helpers.RxSchedulerFactory
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.map.MapLocationsManager
import com.dranoza.dranoza.model.VehicleAvailabilityState
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodDialogHost
import com.dranoza.dranoza.ui.drive.dialogs.AddHoldTimeDialog
import com.dranoza.dranoza.ui.drive.dialogs.CancelHoldDialogListener
import com.dranoza.dranoza.ui.drive.dialogs.DriveErrorDialogListener
import com.dranoza.dranoza.ui.drive.dialogs.ExtendTripDialogFragment
import com.dranoza.dranoza.ui.drive.dialogs.ExtendTripListener
import com.dranoza.dranoza.ui.drive.dialogs.FloatingEndTripListener
import com.dranoza.dranoza.ui.drive.dialogs.HoldExpiredDialogFragment
import com.dranoza.dranoza.ui.drive.dialogs.LocationDetailsBottomSheetHost
import com.dranoza.dranoza.ui.shared.location.LocationFragment
import com.dranoza.dranoza.ui.shared.tooltip.TooltipHelper
import com.dranoza.dranoza.widgets.VehicleActionButton
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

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

    private var _binding: FragmentDriveBinding? = null

    private var addHoldTimeDialog: AddHoldTimeDialog? = null

    private var locateVehicleDialog: LocateVehicleDialogFragment? = null

    @Inject
    lateinit var rxSchedulerFactory: RxSchedulerFactory

    @Inject
    lateinit var featureSwitch: FeatureSwitch

    override val viewModel: DriveViewModel by viewModels()

    private lateinit var extendButtonAnimation: Animation

    lateinit var extendTripDialogFragment: ExtendTripDialogFragment

    private val args: DriveFragmentArgs by navArgs()
    /**
     * Scoped to the host activity, so its state is shared with the activity's other fragments and
     * outlives this fragment; viewModel above is scoped to this fragment alone.
     */
    private val sharedViewModel: SharedViewModel by activityViewModels()
    /**
     * Lazy so featureSwitch is read only on first use. Hilt injects fields in onAttach, and
     * reading it earlier, such as during construction, would throw because the lateinit is still
     * unset.
     */
    private val bottomSheetLayoutIds: BottomSheetLayoutIds by lazy { BottomSheetLayoutIds(featureSwitch) }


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
    lateinit var handler: Handler

    @Inject
    lateinit var locationFragment: LocationFragment

    /**
     * Not set when the fragment is created; any access before assignment throws
     * UninitializedPropertyAccessException, so map code must run only after it is set.
     */
    lateinit var map: GoogleMap

    lateinit var bottomSheetBehavior: BottomSheetBehavior<ViewGroup>

    lateinit var bottomSheet: ViewGroup
    private var tooltipHelper: TooltipHelper? = null
    private lateinit var evToolTipHelper: TooltipHelper
    private lateinit var driveBottomSheetHelper: DriveBottomSheetHelper
    private lateinit var driveSheetCallback: DriveSheetCallback
    private var onCameraMoveStartedListener: GoogleMap.OnCameraMoveStartedListener? = null
    private var onCameraIdleListener: GoogleMap.OnCameraIdleListener? = null

    lateinit var vehicleAvailabilityStateForNextHalfHour: VehicleAvailabilityState

    private var holdExpiredDialog: HoldExpiredDialogFragment? = null

    /**
     * Keeps the extend button animation moving back and forth: each repeat after the first pass
     * plays in reverse rather than jumping back to its start frame.
     */
    private val extendButtonAnimationListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
        }

        override fun onAnimationRepeat(animation: Animation) {
            animation.repeatMode = Animation.REVERSE
        }

        // Resetting the repeat count when the animation ends means a later start() plays once,
        // unless the caller sets a repeat count again.
        override fun onAnimationEnd(animation: Animation) {
            animation.repeatCount = 0
        }
    }

    var showCheckInDialogWanted: Boolean = false

}
