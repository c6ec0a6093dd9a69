/*
 * Shows one vehicle card per pager page, choosing its vehicle by page index from the search view
 * state held in the parent fragment's view model. The page index travels in the arguments set by
 * newInstance. onCreateView attaches the header to its view, and onViewCreated gives the card its
 * helpers, wires the click and subscribes populateCardView to the view state. populateCardView
 * stores the chosen vehicle, which onVehicleCardSelected later hands to a listener. The binding
 * exists only between onCreateView and onDestroyView.
 */
package com.dranoza.dranoza.ui.book

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import com.dranoza.dranoza.api.repositories.ReverseGeocodeRepository
import com.dranoza.dranoza.databinding.FragmentSearchLocationBinding
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.ImageHelper
import com.dranoza.dranoza.helpers.RateHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.model.VehicleWithLocation
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.libui.setSingleOnClickListener

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * Sent to the selection listener as the tracking source of every card tap from this fragment.
 */
const val TRACKING_SOURCE_MAP = "Map"
private const val EXTRA_PAGE_POSITION = "page_position"
private const val EXTRA_RECYCLER_VIEW_POSITION = "position"

@AndroidEntryPoint
class LocationDetailFragment : Hilt_LocationDetailFragment() {
    private var _binding: FragmentSearchLocationBinding? = null

    // Shared with the parent fragment that hosts the pager
    private val viewModel: SearchViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Read from the arguments on each access, so it throws if the fragment was built without
     * arguments; use newInstance.
     */
    val pagePosition: Int
        get() = requireArguments().getInt(EXTRA_PAGE_POSITION)

    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    val binding get() = _binding!!

    /**
     * Stays null until a view state with an entry for this page arrives, so taps before then do
     * nothing.
     */
    var vehicleWithLocation: VehicleWithLocation? = null

    @Inject
    lateinit var locationHeader: LocationHeader

    @Inject
    lateinit var reverseGeocodeRepository: ReverseGeocodeRepository

    @Inject
    lateinit var formatHelper: FormatHelper

    @Inject
    lateinit var imageHelper: ImageHelper

    @Inject
    lateinit var resourceHelper: ResourceHelper

    @Inject
    lateinit var rateHelper: RateHelper

    @Inject
    lateinit var featureSwitch: FeatureSwitch

    @Inject
    lateinit var timeHelper: TimeHelper

    companion object {
        /**
         * The index goes into the arguments bundle so a fragment recreated by the system still
         * knows its page.
         */
        fun newInstance(position: Int): LocationDetailFragment {
            return LocationDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_PAGE_POSITION, position)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSearchLocationBinding.inflate(inflater, container, false)
        // The header needs its view before populateCardView can set a location on it.
        locationHeader.setView(binding.searchLocationHeader)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references while the fragment instance may live on in the pager.
        _binding = null
    }

    override fun onPause() {
        locationHeader.pause()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(EXTRA_RECYCLER_VIEW_POSITION, 0)
    }

    private fun setUpListeners() {
        binding.vehicleCardView.vehicleDetailsView.setSingleOnClickListener {
            onVehicleCardSelected()
        }
    }

    /**
     * Does nothing if no vehicle is stored or neither host implements VehicleSelectedListener; the
     * card image view is passed along with the vehicle.
     */
    fun onVehicleCardSelected() {
        vehicleWithLocation?.let {
            // The listener is the parent fragment if there is one, otherwise the activity
            val listener = if (parentFragment != null) {
                parentFragment as? VehicleSelectedListener
            } else {
                activity as? VehicleSelectedListener
            }
            listener?.onVehicleSelected(
                it,
                binding.vehicleCardView.vehicleDetails.getImageView(),
                TRACKING_SOURCE_MAP
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The helpers must be set before populate runs, which is why observing starts only after
        // this call.
        binding.vehicleCardView.vehicleDetails.setHelpers(
            imageHelper,
            formatHelper,
            timeHelper,
            rateHelper,
            featureSwitch,
            resourceHelper,
            reverseGeocodeRepository
        )
        setUpListeners()
        observeViewModelActions(viewModel)
        // The observer may run at once with the current value, so the card can fill before any new
        // state arrives.
        observe(viewModel.viewStateLiveData, ::populateCardView)
    }

    fun populateCardView(viewState: SearchViewState) {
        // With 3 vehicles, page 3 or higher returns here, leaving the previous vehicle and card
        // unchanged.
        if (viewState.filteredVehiclesWithLocations.isEmpty() ||
            pagePosition >= viewState.filteredVehiclesWithLocations.size
        ) {
            return
        }
        val endDateTime =
            if (viewState.isBrowseByDay) viewState.endDateTime else viewState.endDateTime
        vehicleWithLocation =
            viewState.filteredVehiclesWithLocations[pagePosition]
        // Each new state replaces the stored vehicle for this page, then refreshes header and card
        // from it.
        vehicleWithLocation?.let {
            locationHeader.setNameableLocation(it.nameableLocation)
            binding.vehicleCardView.vehicleDetails.populate(
                vehicleWithLocation = it,
                start = viewState.startDateTime,
                end = endDateTime,
                service = viewState.serviceType,
                userApplicationPending = viewState.eligibilityStatus.isApplicationPending()
            )
        }
    }
}
