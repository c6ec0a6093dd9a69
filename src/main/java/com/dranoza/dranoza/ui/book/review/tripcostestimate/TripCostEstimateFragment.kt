/*
 * Lets the user pick a drop-off location and see the estimated trip cost, route and warnings on a
 * map, then hands the chosen estimate back to the previous screen. Text typed in the drop-off
 * field becomes search requests to the view model. Results fill the locations list, and picking a
 * result or pressing the set-destination button reports back to the view model. Each view state it
 * emits is drawn in full by updateView, including the markers and route once onMapReady has
 * supplied the map. When finishLiveEvent fires, the result is posted under the
 * "UPDATE_TRIP_COST_ESTIMATE" key and the screen navigates up.
 */
package com.dranoza.dranoza.ui.book.review.tripcostestimate

import android.annotation.SuppressLint
import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FragmentTripCostEstimateBinding
import com.dranoza.dranoza.helpers.MapHelper
import com.dranoza.dranoza.helpers.SoftKeyboardHelper
import com.dranoza.dranoza.helpers.gone
import com.dranoza.dranoza.helpers.onTextChanged
import com.dranoza.dranoza.helpers.setKeyboardListener
import com.dranoza.dranoza.shared.LayoutInflaterFactory
import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.ui.book.review.reviewandreserve.CostEstimateResult
import com.dranoza.dranoza.ui.book.reviewandreserve.CustomMapFragment
import com.dranoza.dranoza.ui.shared.location.LocationsAdapter
import com.dranoza.dranoza.ui.shared.location.SearchRequestParameters
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TripCostEstimateFragment : Hilt_TripCostEstimateFragment<TripCostEstimateViewModel>(),
    OnMapReadyCallback {

    /**
     * Stays null until onMapReady runs, so every map call before then is skipped. Because it is a
     * fragment field, it outlives a destroyed view and also decides whether onViewCreated sets the
     * map up again.
     */
    private var map: GoogleMap? = null

    /**
     * Supplies searchselectiondetails, which is passed to the view model's initialise on first
     * setup.
     */
    val args by navArgs<TripCostEstimateFragmentArgs>()

    override val viewModel by viewModels<TripCostEstimateViewModel>()

    @Inject
    lateinit var mapHelper: MapHelper

    @Inject
    lateinit var layoutInflaterFactory: LayoutInflaterFactory

    @Inject
    lateinit var softKeyboardHelper: SoftKeyboardHelper

    /**
     * Kept in a field so updateView can submit result lists to it. It is null before
     * setUpLocationsList runs, and updateView then skips the submit.
     */
    private var locationsAdapter: LocationsAdapter? = null

    override val binding: FragmentTripCostEstimateBinding by viewBinding(FragmentTripCostEstimateBinding::inflate)

    // Cleared while the drop-off text is set from the view state, so that change doesn't start a search
    private var allowSearch = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Replaces the default back handling with navigateUp. The callback is tied to the view
        // lifecycle, so it is removed with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().navigateUp()
        }

        // The platform move transition animates shared elements into this screen.
        TransitionInflater.from(requireContext())
            .inflateTransition(android.R.transition.move).also {
                sharedElementEnterTransition = it
            }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title and icon are set after setupWithNavController, so they replace the ones it
        // applies for the current destination.
        binding.toolbar.run {
            setupWithNavController(findNavController())
            setTitle(R.string.trip_cost_estimator_title)
            setNavigationIcon(R.drawable.ic_cancel_24dp_green)
        }

        // The adapter is created before the view state is observed, so the first state's locations
        // have a list to land in.
        setUpLocationsList()
        startObservingPresenter()
        addDropOffLocationTextListener()
        addClearButtonListener()
        binding.dropOffLocation.setKeyboardListener {
            binding.dropOffLocation.clearFocus()
        }

        binding.setDestinationButton.setOnClickListener {
            viewModel.onSetDestinationButtonClicked()
        }

        // Map setup and initialise run only while no map has been stored; once onMapReady has set
        // one, a recreated view skips this block.
        if (map == null) {
            // The map arrives later through onMapReady; the fragment is placed in the view_map
            // container.
            val mapFragment = CustomMapFragment()
            mapFragment.getMapAsync(this)
            childFragmentManager.beginTransaction().replace(R.id.view_map, mapFragment).commit()
            // Runs only together with map creation, so the view model is initialised from the nav
            // args just once.
            viewModel.initialise(args.searchselectiondetails)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun addClearButtonListener() {
        // Acts only on ACTION_UP and returns true to consume it. Every other touch action returns
        // false.
        binding.clearTextButton.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                view.clearFocus()
                // Removes the drawn markers and route before the view model resets the state.
                map?.clear()
                viewModel.onClearButtonClicked()
                true
            } else {
                false
            }
        }
    }

    private fun addDropOffLocationTextListener() {
        // Fires on every text change. When updateView has just cleared allowSearch, the change it
        // causes with setText is skipped once, and the flag is then set back to true. For example,
        // selecting "Station" sets the text without searching, while the user's next keystroke
        // searches again.
        binding.dropOffLocation.onTextChanged { text ->
            if (allowSearch) {
                map?.clear()
                // Returns the list to the top so the new results start in view.
                binding.locationsList.scrollToPosition(0)
                viewModel.search(
                    SearchRequestParameters(
                        query = text.toString(),
                        permissionsState = PermissionsState.NOT_REQUESTED
                    )
                )
            }
            allowSearch = true
        }

        // Returns true for every editor action, marking it handled so the field's default action
        // handling doesn't run.
        binding.dropOffLocation.setOnEditorActionListener { _, _, _ ->
            true
        }
    }

    private fun setUpLocationsList() {
        binding.locationsList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // A tapped result is passed straight to the view model.
            locationsAdapter = LocationsAdapter {
                viewModel.onLocationSelected(it)
            }
            adapter = locationsAdapter
        }
    }

    private fun startObservingPresenter() {
        observeViewModelActions(this, viewModel)

        // Observed with the view's lifecycle owner, so delivery stops when this view is destroyed.
        viewModel.viewState().observe(viewLifecycleOwner) { viewState ->
            updateView(viewState)
        }

        // Each finish event ends the screen with the delivered estimate.
        viewModel.finishLiveEvent.observe(viewLifecycleOwner) { costEstimateResult ->
            finishWithLocation(costEstimateResult)
        }
    }

    /**
     * Redraws every widget from the given state, including the map whenever a map is present.
     */
    fun updateView(viewState: TripCostEstimateViewState) {
        locationsAdapter?.submitList(viewState.locations)

        binding.pickUpLocation.text = viewState.pickUpLocationName
        binding.locationsList.visibility =
            if (viewState.autoCompleteLocationsVisible) View.VISIBLE else View.GONE
        binding.clearTextButton.visibility = if (viewState.clearWanted) View.VISIBLE else View.GONE

        // The field is filled from the state without starting a search, the cursor moves to the
        // end, and the keyboard and focus are dropped. Otherwise the field takes focus for typing.
        if (viewState.setDropOffLocationText) {
            allowSearch = false
            binding.dropOffLocation.setText(viewState.dropOffLocationName)
            binding.dropOffLocation.setSelection(viewState.dropOffLocationName.length)
            softKeyboardHelper.hideKeyboard(binding.dropOffLocation)
            binding.dropOffLocation.clearFocus()
        } else {
            allowSearch = true
            binding.dropOffLocation.requestFocus()
        }

        with(binding) {
            mapRootLayout.visibility =
                if (viewState.showMap) View.VISIBLE else View.GONE

            loading.loadingIndicator.visibility = if (viewState.loading) View.VISIBLE else View.GONE

            flexEstimateLayout.root.visibility = if (viewState.showDetails) View.VISIBLE else View.GONE

            setButtonContainer.visibility =
                if (viewState.setDestinationButtonVisible) View.VISIBLE else View.GONE
            setDestinationButton.isEnabled = viewState.setDestinationButtonEnabled
            flexEstimateLayout.details.clickableText = viewState.flexEstimateHelpText
            flexEstimateLayout.details.visibility = View.VISIBLE
            flexEstimateLayout.total.text = viewState.totalCost

            flexEstimateLayout.durationValue.text = viewState.duration
            flexEstimateLayout.durationCost.text = viewState.totalCost

            invalidZoneBox.visibility = if (viewState.showInvalidZoneBox) View.VISIBLE else View.GONE
            routeNotFoundLayout.visibility = if (viewState.showRouteNotFoundImage) View.VISIBLE else View.GONE
            // A route-not-found image takes precedence: if both flags are true, the invalid-zone
            // box is hidden.
            if (viewState.showRouteNotFoundImage) invalidZoneBox.gone()

            // Markers and route are redrawn on every state, so any state that arrives before
            // onMapReady draws nothing on the map.
            updateGoogleMap(viewState)

            warningZoneBox.visibility = if (viewState.showLowChargeWarning) View.VISIBLE else View.GONE
            lowWarningText.clickableText = viewState.lowChargeWarningText
        }
    }

    private fun updateGoogleMap(viewState: TripCostEstimateViewState) {
        map?.also {
            mapHelper.addOriginMarker(
                map = it,
                position = viewState.originPosition
            )

            mapHelper.addDestinationMarker(
                map = it,
                position = viewState.destinationPosition,
                activity = requireActivity(),
                calculatedDistanceAndDuration = viewState.calculatedDistanceAndDuration
            ).also { destinationMarker ->
                mapHelper.addRoute(
                    map = it,
                    originPosition = viewState.originPosition,
                    destinationPosition = viewState.destinationPosition,
                    activity = requireActivity(),
                    polyLines = viewState.polyLines
                )

                // A tap anywhere on the map reopens the destination marker's info window. If no
                // marker was returned, the tap does nothing.
                it.setOnMapClickListener {
                    destinationMarker?.showInfoWindow()
                }
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // The view model gets the map for its own setup as soon as it is ready.
        viewModel.configureMap(googleMap)
        // Looks up the CustomMapFragment placed in view_map during onViewCreated; the cast expects
        // that type.
        val fragment =
            childFragmentManager.findFragmentById(R.id.view_map) as CustomMapFragment
        fragment.setListener(object : CustomMapFragment.OnTouchListener {
            override fun onTouch() {
                // Stops the scroll view from taking the gesture, so dragging on the map moves the
                // map rather than scrolling the page.
                binding.estimatorScrollview.requestDisallowInterceptTouchEvent(true)
            }
        })
    }

    private fun finishWithLocation(result: CostEstimateResult) {
        // The previous screen must listen with this same key and read the estimate under the same
        // extra name.
        setFragmentResult(
            "UPDATE_TRIP_COST_ESTIMATE",
            bundleOf("SELECTED_COST_ESTIMATE_RESULT_EXTRA" to result)
        )

        // Navigates up only after the result has been posted.
        findNavController().navigateUp()
    }
}

/**
 * Holds the same text as the result key used in finishWithLocation.
 */
const val UPDATE_TRIP_COST_ESTIMATE = "UPDATE_TRIP_COST_ESTIMATE"
