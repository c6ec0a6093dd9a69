/*
 * Backs the location search screen by building one list of locations and publishing it to the view
 * as a `LocationsViewState` through `LiveData`. Assigning any of the three list properties
 * rebuilds the list through `postLocations`, and every `viewState` assignment is forwarded to
 * `liveViewState`. `initialise` starts things off: it checks whether location can be used, posts a
 * `DriverRequest` whose answer comes back through the Otto subscribers, and loads the saved
 * locations. `search` fetches suggestions on a background coroutine and hands them back through
 * the main-thread handler, where a generation counter drops stale results.
 */
package com.dranoza.dranoza.ui.shared.location

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.os.Handler
import android.os.Looper
import com.squareup.otto.Subscribe
import com.dranoza.dranoza.R
import com.dranoza.dranoza.events.driver.DriverRequest
import com.dranoza.dranoza.events.driver.DriverResponse
import com.dranoza.dranoza.helpers.LocationHelper
import com.dranoza.dranoza.helpers.PlacesHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.isNotNullOrBlank
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.LocationSearchType
import com.dranoza.dranoza.model.LocationSearchType.CURRENT_LOCATION
import com.dranoza.dranoza.model.LocationSearchType.SEARCHED_ADDRESS
import com.dranoza.dranoza.model.LocationSearchType.SUGGESTION
import com.dranoza.dranoza.model.NamedLocation
import com.dranoza.dranoza.model.SearchLocation
import com.dranoza.dranoza.tracking.EventAttribute.Attribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.mvp.BasePresenter
import com.dranoza.dranoza.ui.mvp.BasePresenterTools
import com.dranoza.dranoza.ui.mvp.BaseView
import com.dranoza.dranoza.ui.mvp.MVPPresenter
import com.dranoza.dranoza.ui.mvp.livedata.LiveAction
import com.dranoza.dranoza.ui.shared.SearchedLocationKeeper
import kotlinx.coroutines.experimental.launch
import javax.inject.Inject
import kotlin.properties.Delegates.observable

class LocationsPresenterImpl
@Inject constructor(
    val tools: BasePresenterTools,
    private val searchedLocationKeeper: SearchedLocationKeeper,
    private val resourceHelper: ResourceHelper,
    private val locationHelper: LocationHelper
) : BasePresenter(tools),
        LocationsPresenter {

    // One-shot signals the view observes; `handleLocationAvailability` fires at most one of the
    // two per `initialise` call.
    private val actionAirplaneModeIsOn = LiveAction()
    private val actionLocationServicesDisabled = LiveAction()

    // Only written by the `viewState` setter; `viewState()` exposes it read-only.
    internal val liveViewState = MutableLiveData<LocationsViewState>()
    // Scratch list reused by each `postLocations` call; it is copied before publishing, so later
    // clears never reach the view.
    private val allLocations = ArrayList<SearchLocation>()
    // Brings search results back to the main thread, because `suggestedLocations` triggers a
    // `LiveData.value` write, which must happen on the main thread.
    private val mainHandler = Handler(Looper.getMainLooper())
    // Each search takes the next number, and a result is applied only if no newer search has
    // started. For example, "ab" gets 1 and "abc" gets 2; if the result for "ab" arrives last, 1
    // != 2 and it is dropped.
    private var searchGeneration = 0
    // Assigning a copied state is the only way the view gets updated.
    internal var viewState by observable(noLocationsViewState) { _, _, new ->

        liveViewState.value = new
    }
        private set

    // Any assignment rebuilds the list, even one that leaves the value unchanged.
    private var recentLocations by observable<List<SearchLocation>>(emptyList()) { _, _, _ ->
        postLocations()
    }

    private var driverAddresses by observable<List<SearchLocation>>(emptyList()) { _, _, _ ->
        postLocations()
    }
    var suggestedLocations by observable<List<SearchLocation>>(emptyList()) { _, _, _ ->
        postLocations()
    }

    // Built once, on first access. Its position is the best last-known fix within the accuracy
    // limit, or null if there is none, and later fixes are not picked up.
    private val nearby by lazy {
        NamedLocation(
            locationHelper.bestLastKnownPosition(DEFAULT_LOCATION_MAX_ACCEPTED_ACCURACY_IN_METERS).orElse(null),
            resourceHelper.getString(R.string.search_current_location),
            CURRENT_LOCATION
        )
    }

    override fun initialise(location: SearchLocation?) {
        handleLocationAvailability()

        // if displayText is passed in, pre-fill it so it can be
        // edited by the user, otherwise show regular hint
        viewState = viewState.copy(displayText = location?.displayText)

        // The answer arrives in `onDriverSuccess` or `onDriverUnavailable`.
        post(DriverRequest(false))

        // This assignment runs `postLocations`, producing the first list.
        recentLocations = searchedLocationKeeper.loadSavedLocations()
    }

    override fun trackScreenView(c: Class<out BaseView<MVPPresenter>>) {
        super.trackScreenView(c)

        track(Tracker.TrackableAction.VIEWED_LOCATION_SCREEN)
    }

    // --------------------------------------------------------------------
    // EVENTS SUBSCRIPTIONS
    // --------------------------------------------------------------------
    @Subscribe
    fun onDriverSuccess(event: DriverResponse.DriverSuccess) {

        val addresses = event.driver.addresses

        // An empty result keeps the previous `driverAddresses` and skips a rebuild.
        if (addresses.isEmpty()) {
            return
        }

        driverAddresses = addresses
    }

    @Subscribe
    fun onDriverUnavailable(
        event: DriverResponse.DriverFailure
    ) {

        // A failure only shows a message; the list stays as it was.
        showMessage(event.reason)
    }

    // --------------------------------------------------------------------
    // PUBLIC FUNCTIONS
    // --------------------------------------------------------------------
    override fun search(query: String,
                        placesHelper: PlacesHelper,
                        locationHelper: LocationHelper) {

        // A blank query sets `isSearching` to false but still runs a search.
        viewState = viewState.copy(isSearching = query.isNotNullOrBlank())

        // i/o -- move suggestion retrieving to a non-ui bound thread
        val generation = ++searchGeneration
        launch {
            // Suggestions are limited to the bounds of the current region.
            val result = placesHelper.getSuggestedLocations(query, locationHelper.getCurrentRegionBounds())
            mainHandler.post { if (generation == searchGeneration) suggestedLocations = result }
        }
    }

    override fun saveLocation(location: SearchLocation) {

        // Only searched addresses and suggestions are stored; `CURRENT_LOCATION` entries are
        // ignored.
        when (location.locationSearchType) {

            SEARCHED_ADDRESS -> {

                // Assumes every searched address is a `NamedLocation`; any other type fails the
                // cast.
                searchedLocationKeeper.addLocation(location as NamedLocation)
            }
            SUGGESTION -> {

                // A suggestion is stored as a searched address with the same position and name.
                searchedLocationKeeper.addLocation(
                    NamedLocation(
                        location.position,
                        location.name,
                        SEARCHED_ADDRESS
                    )
                )
            }
        }
    }

    // --------------------------------------------------------------------
    // OVERRIDDEN FUNCTIONS
    // --------------------------------------------------------------------
    override fun viewState(): LiveData<LocationsViewState> {
        return liveViewState
    }

    // --------------------------------------------------------------------
    // CALLBACKS
    // --------------------------------------------------------------------
    override fun actionAirplaneModeIsOn(): LiveAction {
        return actionAirplaneModeIsOn
    }

    override fun actionLocationServicesDisabled(): LiveAction {
        return actionLocationServicesDisabled
    }

    // --------------------------------------------------------------------
    // CALLBACKS
    // --------------------------------------------------------------------
    override fun upPressed() {

        // The attribute records whether suggestions were on screen when up was pressed.
        track(Tracker.TrackingContext.SEARCH,
                  Tracker.TrackableAction.TAPPED_UP_IN_SEARCH_INPUTS,
                  if (suggestedLocations.isNotEmpty())
                      Attribute.TAPPED_UP_FROM_ADDRESS_SUGGESTIONS else
                      Attribute.TAPPED_UP_FROM_CHOOSE_LOCATION)
    }

    // --------------------------------------------------------------------
    // PRIVATE FUNCTIONS
    // --------------------------------------------------------------------
    internal fun postLocations() {

        // There are two layouts. With 3 suggestions, the list is those 3 plus the attribution row,
        // 4 entries. Otherwise it is `nearby`, then driver addresses, then recent locations.
        allLocations.clear()

        if (suggestedLocations.isNotEmpty()) {
            allLocations.addAll(suggestedLocations)
            // The attribution row has the `SUGGESTION` type, empty text and a null position.
            allLocations.add(GoogleAttribution())
        } else {
            // `nearby` goes first without the position filter, so it is listed even when its
            // position is null.
            allLocations.add(nearby)
            addValidLocations(driverAddresses)
            addValidLocations(recentLocations)
        }

        viewState = viewState.copy(locations = allLocations.toList())
    }

    // skips locations that carry no usable position
    private fun addValidLocations(locations: List<SearchLocation>) =
        locations.forEach { if (INVALID_POSITION != it.position) allLocations.add(it) }

    // Disabled location services take precedence; airplane mode is reported only when services are
    // enabled.
    private fun handleLocationAvailability() {
        if (!locationHelper.activeLocationServicesEnabled()) {
            actionLocationServicesDisabled.call()
        } else if (locationHelper.isAirplaneModeOn()) {
            actionAirplaneModeIsOn.call()
        }
    }

    // Row type with no location data; the private setters keep `position` and `name` null.
    class GoogleAttribution : SearchLocation {
        override val displayText = ""
        override var position: GeoPosition? = null
            private set
        override var name: String? = null
            private set
        override val locationSearchType: LocationSearchType = SUGGESTION
    }
}
