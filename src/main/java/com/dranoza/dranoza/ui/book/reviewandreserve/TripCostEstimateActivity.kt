/*
 * Lets the user choose a drop-off location and see a trip cost estimate, with the route drawn on a
 * map. Text typed into the drop-off field is sent to the view model as a search. The activity
 * observes the view model's view state, and updateView renders it into the suggestion list, the
 * cost and duration fields, the warning boxes and the map. Suggestion picks, map readiness and
 * button presses are passed to the view model; when its finish event fires, the result goes back
 * to the caller and the activity closes.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapFragment
import com.google.android.gms.maps.OnMapReadyCallback
import com.dranoza.libui.ViewHelper
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.CoroutineDispatcherFactory
import com.dranoza.dranoza.helpers.MapHelper
import com.dranoza.dranoza.helpers.PlacesHelper
import com.dranoza.dranoza.helpers.SoftKeyboardHelper
import com.dranoza.dranoza.model.SearchLocation
import com.dranoza.dranoza.shared.LayoutInflaterFactory
import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.ui.mvp.BaseMvpActivity
import com.dranoza.dranoza.ui.mvp.observeViewModelActions
import com.dranoza.dranoza.ui.shared.location.LocationSelectedListener
import com.dranoza.dranoza.ui.shared.location.LocationsAdapter
import com.dranoza.dranoza.ui.shared.location.SearchRequestParameters

import javax.inject.Inject
import javax.inject.Provider

import kotlin.coroutines.CoroutineContext

import kotlinx.android.synthetic.main.activity_flex_trip_cost_estimator.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class TripCostEstimateActivity : BaseMvpActivity<TripCostEstimateViewModel>(),
        LocationSelectedListener, CoroutineScope, OnMapReadyCallback {

    @Inject
    override lateinit var viewModelProvider: Provider<TripCostEstimateViewModel>

    @Inject
    lateinit var placesHelper: PlacesHelper

    @Inject
    lateinit var dispatcherFactory: CoroutineDispatcherFactory

    @Inject
    lateinit var softKeyboardHelper: SoftKeyboardHelper

    @Inject
    lateinit var layoutInflaterFactory: LayoutInflaterFactory

    @Inject
    lateinit var mapHelper: MapHelper

    private lateinit var locationsAdapter: LocationsAdapter

    private var map: GoogleMap? = null

    // Cleared while the drop-off text is set from the view state so that it doesn't trigger a new search
    private var allowSearch = true

    /**
     * Scopes coroutines started through coroutineContext and is cancelled in onDestroy, so they
     * stop with the activity.
     */
    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flex_trip_cost_estimator)
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_cancel_24dp_green)
            title = getString(R.string.trip_cost_estimator_title)
        }
        (fragmentManager.findFragmentById(R.id.map) as MapFragment).getMapAsync(this)
        setUpLocationsList()
        startObservingPresenter()
        addDropOffLocationTextListener()
        addClearButtonListener()

        set_destination_button.setOnClickListener {
            viewModel.onSetDestinationButtonClicked()
        }

        // When the keyboard is dismissed, the drop-off field gives up focus; keyboardShown does
        // nothing.
        softKeyboardHelper.addKeyBoardListener(drop_off_location, object : SoftKeyboardHelper.KeyboardListener {
            override fun keyboardShown() {}
            override fun keyboardDismissed() {
                drop_off_location.clearFocus() } })
    }

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }

    /**
     * Renders a whole state: each visibility comes from a boolean flag, so any view whose flag is
     * false is set to GONE rather than left as it was.
     */
    fun updateView(viewState: TripCostEstimateViewState) {
        locationsAdapter.updateLocations(viewState.locations)

        pick_up_location.text = viewState.pickUpLocationName
        locations_list.visibility = if (viewState.autoCompleteLocationsVisible) View.VISIBLE else View.GONE
        clear_text_button.visibility = if (viewState.clearWanted) View.VISIBLE else View.GONE
        if (viewState.setDropOffLocationText) {
            // Cleared before setText so the text listener skips this one change; the listener then
            // sets it back to true.
            allowSearch = false
            drop_off_location.setText(viewState.dropOffLocationName)
            // Puts the cursor after the last character, e.g. at 9 for a 9-character name.
            drop_off_location.setSelection(viewState.dropOffLocationName.length)
            softKeyboardHelper.hideKeyboard(drop_off_location)
            drop_off_location.clearFocus()
        } else {
            allowSearch = true
            drop_off_location.requestFocus()
        }

        map_layout.visibility = if (viewState.showMap) View.VISIBLE else View.GONE
        loading_indicator.visibility = if (viewState.loading) View.VISIBLE else View.GONE

        flex_estimate_layout.visibility = if (viewState.showDetails) View.VISIBLE else View.GONE
        set_button_container.visibility = if (viewState.setDestinationButtonVisible) View.VISIBLE else View.GONE

        total.text = viewState.totalCost
        duration_value.text = viewState.duration
        duration_cost.text = viewState.totalCost
        invalid_zone_box.visibility = if (viewState.showInvalidZoneBox) View.VISIBLE else View.GONE
        // The destination can't be set while the invalid zone box is shown.
        set_destination_button.isEnabled = !viewState.showInvalidZoneBox
        route_not_found_layout.visibility = if (viewState.showRouteNotFoundImage) View.VISIBLE else View.GONE

        updateGoogleMap(viewState)

        warning_zone_box.visibility = if (viewState.showLowChargeWarning) View.VISIBLE else View.GONE
        low_warning_text.text = viewState.lowChargeWarningText
        low_warning_text.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Keeps the map for later drawing and hands it to the view model; the touch listener goes on
     * the same map fragment that onCreate asked for the map.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        map = googleMap
        viewModel.configureMap(googleMap!!)
        (fragmentManager.findFragmentById(R.id.map) as CustomMapFragment).setListener(object : CustomMapFragment.OnTouchListener {
            override fun onTouch() {
                // Keep the scroll view from taking over gestures meant for the map
                estimator_scrollview.requestDisallowInterceptTouchEvent(true)
            }
        })
    }

    /**
     * A chosen suggestion is passed straight to the view model.
     */
    override fun locationSelected(location: SearchLocation) = viewModel.onLocationSelected(location)

    private fun updateGoogleMap(state: TripCostEstimateViewState) {
        // Does nothing until onMapReady has stored the map; each state redraws the origin, the
        // destination and the route, and a map tap reopens the destination marker's info window if
        // one was returned.
        map?.let {
            mapHelper.addOriginMarker(it, state.originPosition)
            val selectedMarker = mapHelper.addDestinationMarker(it, state.destinationPosition, this, state.calculatedDistanceAndDuration)
            mapHelper.addRoute(it, state.originPosition, state.destinationPosition, this, state.polyLines)
            it.setOnMapClickListener { selectedMarker?.showInfoWindow() }
        }
    }

    private fun startObservingPresenter() {
        observeViewModelActions(this, viewModel)
        // Every state that is emitted is rendered in full by updateView.
        viewModel.viewState().observe(this, Observer<TripCostEstimateViewState> {
            updateView(it!!) })
        viewModel.finishLiveEvent.observe(this, Observer<CostEstimateResult> {
            finishWithLocation(it) })
    }

    /**
     * Returns the estimate with result code 1700, serialized under the extra key, then closes.
     */
    private fun finishWithLocation(searchSelectionDetails: CostEstimateResult) {
        val extras = Bundle()
        extras.putSerializable("SELECTED_COST_ESTIMATE_RESULT_EXTRA", searchSelectionDetails)

        val intent = Intent()
        intent.putExtras(extras)
        setResult(1700, intent)
        finish()
    }

    private fun addDropOffLocationTextListener() {
        // Unless updateView suppressed it, a text change clears the map, scrolls the suggestions
        // to the top and searches for the typed text, with permission marked as not requested.
        ViewHelper.onTextChanged(drop_off_location) {
            if (allowSearch) {
                map?.clear()
                locations_list.scrollToPosition(0)
                viewModel.search(SearchRequestParameters(it.toString(), PermissionsState.NOT_REQUESTED))
            }
            allowSearch = true
        }
        // Returning true marks every editor action as handled.
        drop_off_location.setOnEditorActionListener {  _, _, _ -> true }
    }

    private fun addClearButtonListener() {
        // Acts only on the up event, which it consumes; other events return false so the view
        // handles them as usual.
        clear_text_button.setOnTouchListener { view, event ->
            if (ViewHelper.isUpEvent(event)) {
                view.clearFocus()
                map?.clear()
                viewModel.onClearButtonClicked()
                true
            } else false
        }
    }

    private fun setUpLocationsList() {
        locations_list.layoutManager = LinearLayoutManager(this)
        locationsAdapter = LocationsAdapter(layoutInflaterFactory, this, placesHelper, this, dispatcherFactory)
        locations_list.adapter = locationsAdapter
    }
}
