/*
 * Shows a bottom-sheet dialog that lets the user choose how long to extend a trip, or an
 * explanation screen when the vehicle is not available. The trip, availability state and cost
 * estimates come from the arguments written by newInstance and are read lazily. The availability
 * decides which of the two layouts is inflated, and only that layout's binding is non-null. After
 * the view exists, the view model is configured with those arguments; its view state fills the
 * adapter and sizes the sheet, and its one-off events go to an ExtendTripListener before the
 * dialog dismisses itself.
 */
package com.dranoza.dranoza.ui.drive.dialogs

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zc.android.R
import com.dranoza.android.uicomponents.rewards.RewardBanner
import com.dranoza.dranoza.databinding.DialogExtendTripBinding
import com.dranoza.dranoza.databinding.DialogExtendTripUnavailableBinding
import com.dranoza.dranoza.helpers.AppNavigationHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.helpers.show
import com.dranoza.dranoza.model.CostEstimate
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.model.VehicleAvailabilityState
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

private const val BUNDLE_KEY_TRIP = "trip"
private const val BUNDLE_KEY_ESTIMATE_ARRAY = "estimate_array"
private const val BUNDLE_KEY_IS_AVAILABLE = "availability"

@AndroidEntryPoint
class ExtendTripDialogFragment : Hilt_ExtendTripDialogFragment() {

    private val viewModel: ExtendTripDialogViewModel by viewModels()

    private var dialogExtendTripBinding: DialogExtendTripBinding? = null
    private var dialogExtendTripUnavailableBinding: DialogExtendTripUnavailableBinding? = null

    private lateinit var extendTripAdapter: ExtendTripAdapter
    private lateinit var dialogView: View

    @Inject
    lateinit var appNavigationHelper: AppNavigationHelper

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var resourceHelper: ResourceHelper

    /**
     * Throws IllegalArgumentException if the arguments hold no Trip; API 33 and later use the
     * typed getSerializable overload, older versions a safe cast.
     */
    private val trip by lazy {
        requireNotNull(with(requireArguments()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getSerializable(KEY_TRIP, Trip::class.java) else getSerializable(KEY_TRIP) as? Trip
        })
    }

    /**
     * Any value other than IS_AVAILABLE, including a null state passed to newInstance, gives false
     * and therefore the unavailable layout.
     */
    private val isVehicleAvailable by lazy {
        with(requireArguments()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    getSerializable(KEY_AVAILABILITY, VehicleAvailabilityState::class.java)
                else
                    getSerializable(KEY_AVAILABILITY) as? VehicleAvailabilityState
        } == VehicleAvailabilityState.IS_AVAILABLE
    }

    /**
     * The element type of the list is not checked at runtime; a missing entry throws through
     * requireNotNull.
     */
    private val estimateArray by lazy {
        requireNotNull(with(requireArguments()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                getSerializable(KEY_ESTIMATE_ARRAY, ArrayList::class.java) as java.util.ArrayList<CostEstimate>?
            else
                getSerializable(KEY_ESTIMATE_ARRAY) as? java.util.ArrayList<CostEstimate>
        })
    }

    /**
     * Observers are registered before setUpPresenter configures the view model, and dialogView is
     * set here because updateView posts work on it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeLiveData()
        dialogView = view
        setUpPresenter()
        setupButtons()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        isCancelable = true
        // Exactly one of the two bindings is assigned, so the other stays null and every later use
        // of it through ?. does nothing.
        return  if (isVehicleAvailable) {
            dialogExtendTripBinding = DialogExtendTripBinding.inflate(LayoutInflater.from(context), container, false)
            requireNotNull(dialogExtendTripBinding).root
        } else {
            dialogExtendTripUnavailableBinding = DialogExtendTripUnavailableBinding.inflate(LayoutInflater.from(context), container, false)
            requireNotNull(dialogExtendTripUnavailableBinding).root
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dialogExtendTripBinding = null
        dialogExtendTripUnavailableBinding = null
    }

    /**
     * Opens the sheet fully and, for the available layout only, sets the sheet height to the
     * container's current height so the whole list fits; with the unavailable layout only the
     * state changes.
     */
    private fun expandToRequiredHeight() {
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.also { bottomSheet ->
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            /*
             * The sheet height is set explicitly from the bindings so the
             * included list is shown without scrolling
             */
            dialogExtendTripBinding?.let {
                bottomSheet.layoutParams.height = it.extendTripContainer.height
                it.root.requestLayout()
            }
        }
    }

    /**
     * The dialog dismisses itself even when no listener is found, in which case the choice goes
     * nowhere.
     */
    @VisibleForTesting
    internal fun extendConfirmAndPay(extendedTime: Int) {
        findExtendTripListener()?.confirmAndPay(extendedTime)
        dismiss()
    }

    private fun extendNotAvailable() {
        findExtendTripListener()?.extendNotAvailable()
        dismiss()
    }

    private fun seeAvailableTimes() {
        findExtendTripListener()?.seeAvailableTimes()
        dismiss()
    }

    private fun observeLiveData() {
        viewModel.viewStateLiveData.observe(this) {
            updateView(it)
        }

        observe(viewModel.dismissDialogAction) {
            dismiss()
        }

        observe(viewModel.extendConfirmAndPayEvent) {
            extendConfirmAndPay(it)
        }

        observe(viewModel.viewFullAvailabilityAction) {
            seeAvailableTimes()
        }

        observe(viewModel.extendNotAvailableAction) {
            extendNotAvailable()
        }
    }

    private fun setUpPresenter() {
        observeViewModelActions(viewModel)
        viewModel.configure(trip, isVehicleAvailable, estimateArray)
        // Row selections go straight to the view model's onExtendOptionSelected; only the
        // available layout has a list to attach the adapter to.
        extendTripAdapter = ExtendTripAdapter(viewModel::onExtendOptionSelected)
        dialogExtendTripBinding?.let {
            it.extendList.adapter = extendTripAdapter
            it.extendList.layoutManager = LinearLayoutManager(requireContext())
        }
    }

    private fun setupButtons() {
        dialogExtendTripUnavailableBinding?.buttonGotIt?.setOnClickListener { viewModel.onGotItClicked() }
        dialogExtendTripBinding?.cancelView?.setOnClickListener { viewModel.onCloseButtonClicked() }
        dialogExtendTripBinding?.confirmAndPayButton?.setOnClickListener {
            viewModel.onConfirmAndPayButtonClicked()
        }
        dialogExtendTripBinding?.fullAvailabilityButton?.setOnClickListener { viewModel.viewFullAvailability() }
    }

    /**
     * With a parent fragment, only that fragment is checked and the activity is ignored; without
     * one, the activity is returned only if it implements the interface, otherwise null.
     */
    private fun findExtendTripListener(): ExtendTripListener? {
        return if (parentFragment == null) {
            activity
                .takeIf { it is ExtendTripListener || it == null }
                as? ExtendTripListener
        } else {
            parentFragment as? ExtendTripListener
        }
    }

    @VisibleForTesting
    internal fun updateView(viewState: ExtendTripViewState) {
        // A fresh copy is assigned so that the adapter's observable property fires and redraws all
        // rows.
        extendTripAdapter.tripTimeExtendList = viewState.extendList.toMutableList()

        if (viewState.extendList.isNotEmpty()) {
            // Sizing is deferred with post so the container height is read on a later turn of the
            // main thread, not while the new rows are being set; an empty list leaves the sheet as
            // it is.
            dialogView.post { expandToRequiredHeight() }
        }

        // The banner is shown only on the available layout, and nothing here hides it again when
        // rewards are off.
        if (viewModel.isRewardsEnabled()) {
            dialogExtendTripBinding?.let {
                it.rewardBannerContainer.show()
                it.rewardBannerContainer.setContent {
                    RewardBanner(viewState.rewardBannerMessage)
                }
            }
        }
    }

    companion object {
        /**
         * availabilityState may be null, which the dialog treats as unavailable.
         */
        fun newInstance(
            trip: Trip,
            availabilityState: VehicleAvailabilityState?,
            estimateArray: java.util.ArrayList<CostEstimate>
        ): ExtendTripDialogFragment {
            val dialog = ExtendTripDialogFragment()
            with(Bundle()) {
                putSerializable(KEY_TRIP, trip)
                putSerializable(KEY_AVAILABILITY, availabilityState)
                putSerializable(KEY_ESTIMATE_ARRAY, estimateArray)
                dialog.arguments = this
            }
            return dialog
        }

        /**
         * These keys are used both to write the arguments in newInstance and to read them in the
         * lazy properties, so the two must stay in step.
         */
        private const val KEY_TRIP = "trip"
        private const val KEY_AVAILABILITY = "availability"
        private const val KEY_ESTIMATE_ARRAY = "estimate_array"
    }
}
