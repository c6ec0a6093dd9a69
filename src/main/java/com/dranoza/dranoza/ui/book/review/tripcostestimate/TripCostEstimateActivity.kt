/*
 * Lets the user type a drop-off location, pick it from autocomplete results, and see the route,
 * cost, duration and warnings for a trip from the shown pick-up point. User input from text
 * changes, list taps, clear-button touches and the set-destination button goes to
 * TripCostEstimateViewModel. Each view state it emits is rendered in full by updateView, which
 * also draws markers and the route once the map is ready. A finish event returns the chosen
 * CostEstimateResult to the caller and closes the screen. The allowSearch flag is shared by
 * updateView and the text listener, so text the screen writes itself does not start a search.
 */
package com.dranoza.dranoza.ui.book.review.tripcostestimate

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.dranoza.libui.isUpEvent
import com.dranoza.libui.onTextChanged
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.ActivityFlexTripCostEstimatorBinding
import com.dranoza.dranoza.helpers.CoroutineDispatcherFactory
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.MapHelper
import com.dranoza.dranoza.helpers.PlacesHelper
import com.dranoza.dranoza.helpers.SoftKeyboardHelper
import com.dranoza.dranoza.helpers.disableAnimations
import com.dranoza.dranoza.helpers.setKeyboardListener
import com.dranoza.dranoza.model.SearchLocation
import com.dranoza.dranoza.shared.LayoutInflaterFactory
import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.ui.architecture.BaseActivity
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.ui.book.review.reviewandreserve.CostEstimateResult
import com.dranoza.dranoza.ui.book.reviewandreserve.CustomMapFragment
import com.dranoza.dranoza.ui.shared.location.LocationSelectedListener
import com.dranoza.dranoza.ui.shared.location.LocationsAdapter
import com.dranoza.dranoza.ui.shared.location.SearchRequestParameters
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@AndroidEntryPoint
class TripCostEstimateActivity : Hilt_TripCostEstimateActivity<TripCostEstimateViewModel>(), LocationSelectedListener,
    CoroutineScope, OnMapReadyCallback {

    override val viewModel: TripCostEstimateViewModel by viewModels()

    @Inject
    lateinit var layoutInflaterFactory: LayoutInflaterFactory

    @Inject
    lateinit var placesHelper: PlacesHelper

    @Inject
    lateinit var softKeyboardHelper: SoftKeyboardHelper

    @Inject
    lateinit var dispatcherFactory: CoroutineDispatcherFactory

    @Inject
    lateinit var formatHelper: FormatHelper

    @Inject
    lateinit var mapHelper: MapHelper

    private lateinit var locationsAdapter: LocationsAdapter

    /**
     * Stays null until onMapReady runs, so map drawing and map clearing do nothing before then.
     */
    private var map: GoogleMap? = null

    /**
     * Uses no locking, so the binding must be first read on the main thread; setContentView in
     * onCreate is that first read.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityFlexTripCostEstimatorBinding.inflate(layoutInflater)
    }

    // Suppresses the search triggered when the drop-off text is set programmatically.
    private var allowSearch = true

    /**
     * Coroutines in this scope run on the main dispatcher, and a failing child does not cancel its
     * siblings; the whole job is cancelled in onDestroy.
     */
    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        supportActionBar?.let { actionBar ->
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(R.drawable.ic_cancel_24dp_green)
            actionBar.title = this.getString(R.string.trip_cost_estimator_title)
        }

        // The fragment under R.id.map is cast here to SupportMapFragment and in onMapReady to
        // CustomMapFragment, so the layout must hold a fragment that is both.
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)

        setUpLocationsList()

        startObservingPresenter()
        addDropOffLocationTextListener()
        addClearButtonListener()

        binding.setDestinationButton.setOnClickListener {
            viewModel.onSetDestinationButtonClicked()
        }

        // Drops focus from the drop-off field when the keyboard listener fires.
        binding.dropOffLocation.setKeyboardListener {
            binding.dropOffLocation.clearFocus()
        }
    }

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }

    private fun setUpLocationsList() {
        locationsAdapter = LocationsAdapter(locationSelectedListener = ::locationSelected)
        with(binding.locationsList) {
            layoutManager = LinearLayoutManager(applicationContext)
            adapter = locationsAdapter
            disableAnimations()
        }
    }

    private fun startObservingPresenter() {
        observeViewModelActions(this, viewModel)

        viewModel.viewState().observe(this) { updateView(it) }
        // A finish event ends the screen with the result carried by that event.
        viewModel.finishLiveEvent.observe(this) { finishWithLocation(it) }
    }

    private fun finishWithLocation(result: CostEstimateResult) {
        val bundle = Bundle()
        bundle.putSerializable("SELECTED_COST_ESTIMATE_RESULT_EXTRA", result)
        // The caller reads the result under result code 1700 and the extra key set above.
        setResult(1700, Intent().apply { putExtras(bundle) })
        finish()
    }

    /**
     * Sets every widget from the given state each time, so the view model's state alone decides
     * what is shown.
     */
    fun updateView(viewState: TripCostEstimateViewState) =
        with(viewState) {
            locationsAdapter.submitList(locations)

            binding.pickUpLocation.text = pickUpLocationName
            binding.locationsList.visibility =
                if (autoCompleteLocationsVisible) View.VISIBLE else View.GONE
            binding.clearTextButton.visibility = if (clearWanted) View.VISIBLE else View.GONE

            // setText fires the onTextChanged callback. Clearing allowSearch first makes that
            // callback skip the search and then set the flag back. For example, picking "Main St"
            // writes "Main St" into the field without starting a new search for it.
            if (setDropOffLocationText) {
                allowSearch = false
                binding.dropOffLocation.setText(dropOffLocationName)
                // Puts the cursor after the last character of the written text.
                binding.dropOffLocation.setSelection(dropOffLocationName.length)
                softKeyboardHelper.hideKeyboard(binding.dropOffLocation)
                binding.dropOffLocation.clearFocus()
            } else {
                allowSearch = true
                binding.dropOffLocation.requestFocus()
            }

            binding.mapLayout.root.visibility = if (showMap) View.VISIBLE else View.GONE
            showActionBarLoadingIndicator(loading)

            with(binding.flexEstimateLayout) {
                root.visibility = if (showDetails) View.VISIBLE else View.GONE
                binding.setButtonContainer.visibility =
                    if (setDestinationButtonVisible) View.VISIBLE else View.GONE
                binding.setDestinationButton.isEnabled = setDestinationButtonEnabled
                // LinkMovementMethod is needed so the link spans in the help text react to taps.
                details.clickableText = flexEstimateHelpText
                with(details) {
                    movementMethod = LinkMovementMethod.getInstance()
                    visibility = View.VISIBLE
                }
                total.text = totalCost
                durationValue.text = duration
                durationCost.text = totalCost
            }

            binding.invalidZoneBox.visibility =
                if (showInvalidZoneBox) View.VISIBLE else View.GONE
            binding.routeNotFoundLayout.visibility =
                if (showRouteNotFoundImage) View.VISIBLE else View.GONE

            updateGoogleMap(viewState)

            binding.warningZoneBox.visibility = if (showLowChargeWarning) View.VISIBLE else View.GONE
            // If the warning has at least one clickable part, only the first becomes a clickable
            // span inside the full text, and a missing action becomes a no-op Runnable. With no
            // parts, the full text is shown as it is.
            binding.lowWarningText.text = lowChargeWarningText.clickableText.firstOrNull()?.let { part ->
                formatHelper.addClickableSpanAction(lowChargeWarningText.fullText.toString(), part.text, part.action ?: Runnable {})
            } ?: lowChargeWarningText.fullText
            binding.lowWarningText.movementMethod = LinkMovementMethod.getInstance()
        }

    /**
     * Adds markers and the route on every state without clearing the map. Clearing happens only in
     * the text listener and on the clear button.
     */
    private fun updateGoogleMap(viewState: TripCostEstimateViewState) {
        with(viewState) {
            map?.let {
                mapHelper.addOriginMarker(it, originPosition)
                val destinationMarker = mapHelper.addDestinationMarker(
                    it,
                    destinationPosition,
                    this@TripCostEstimateActivity,
                    calculatedDistanceAndDuration
                )
                mapHelper.addRoute(
                    it,
                    originPosition,
                    destinationPosition,
                    this@TripCostEstimateActivity,
                    polyLines
                )
                // Tapping anywhere on the map reopens the destination marker's info window, and
                // does nothing when no marker was added.
                it.setOnMapClickListener {
                    destinationMarker?.showInfoWindow()
                }
            }
        }
    }

    override fun locationSelected(location: SearchLocation) {
        viewModel.onLocationSelected(location)
    }

    /**
     * Keeps the map for later redraws and hands it to the view model to configure.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.map = googleMap
        viewModel.configureMap(googleMap)
        val customMapFragment = supportFragmentManager.findFragmentById(R.id.map) as CustomMapFragment
        customMapFragment.setListener(object : CustomMapFragment.OnTouchListener {
            override fun onTouch() {
                // Stops the surrounding scroll view from taking the touch, so drags move the map
                // instead of scrolling the page.
                binding.estimatorScrollview.requestDisallowInterceptTouchEvent(true)
            }
        })
    }

    private fun addDropOffLocationTextListener() = with(binding) {
        dropOffLocation.onTextChanged { text ->
            if (allowSearch) {
                map?.clear()
                // Jumps back to the top, so the first result of the new search is in view.
                locationsList.scrollToPosition(0)
                viewModel.search(SearchRequestParameters(text.toString(), PermissionsState.NOT_REQUESTED))
            }
            // Resets the flag after every change, so only the one change written by updateView is
            // skipped.
            allowSearch = true
        }
        // Returning true consumes the keyboard's editor action, so pressing its action key has no
        // further effect.
        dropOffLocation.setOnEditorActionListener { _: TextView?, _: Int, _: KeyEvent? -> true }
    }

    private fun addClearButtonListener() =
        binding.clearTextButton.setOnTouchListener { view, event ->
            var returnValue: Boolean = false

            // Acts only on the finger-up event and consumes it. Other touch events return false,
            // so the view still handles them.
            if (isUpEvent(event)) {
                view.clearFocus()
                map?.clear()
                viewModel.onClearButtonClicked()
                returnValue = true
            }
            returnValue
        }
}
