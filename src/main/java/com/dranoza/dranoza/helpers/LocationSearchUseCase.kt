/*
 * Merges place suggestions, favourite hotspots and recently searched locations into one list and
 * pushes it to a SearchLocationListener. initialise sets the listener, loads recent locations,
 * subscribes the search relay to doSearch and starts the favourites load. Each call to search goes
 * through a 200 ms debounce and a duplicate filter before doSearch launches a coroutine that
 * bounds the lookup, fetches suggestions and puts matching favourites first. Every assignment to
 * the three observed lists runs updateLocations, which rebuilds the shared list and reports a
 * copy. clear cancels the scope's job and ends all of this work.
 */
package com.dranoza.dranoza.helpers

import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.DriverResult
import com.dranoza.dranoza.api.repositories.FavouriteHotspotRepository
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.model.FavouriteHotspot
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.LocationHeader
import com.dranoza.dranoza.model.LocationSearchType
import com.dranoza.dranoza.model.NULL_GEO_POSITION
import com.dranoza.dranoza.model.NamedLocation
import com.dranoza.dranoza.model.SearchLocation
import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.ui.shared.SearchedLocationKeeper
import com.dranoza.dranoza.ui.shared.location.LocationsViewModel
import com.dranoza.dranoza.ui.shared.location.SearchRequestParameters
import com.google.android.libraries.places.api.model.RectangularBounds
import com.jakewharton.rxrelay.PublishRelay
import java.util.Objects
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rx.Observable

const val DEBOUNCE_INTERVAL_MILLIS = 200L
const val DRIVER_ERROR_MESSAGE = "Could not load favourite addresses"

class LocationSearchUseCase
@Inject
constructor(
    val resourceHelper: ResourceHelper,
    private val searchedLocationKeeper: SearchedLocationKeeper,
    private val dispatcherFactory: CoroutineDispatcherFactory,
    private val schedulerFactory: RxSchedulerFactory,
    private val locationHelper: LocationHelper,
    internal val placesHelper: PlacesHelper,
    private val driverRepository: DriverRepository,
    private val favouriteHotspotRepository: FavouriteHotspotRepository,
    private val featureSwitch: FeatureSwitch
) : CoroutineScope {

    // Must be set before any observed list changes, because each change calls updateLocations,
    // which reports to this listener.
    lateinit var listener: SearchLocationListener
    // Null until initialise runs; only true adds the current-location entry.
    private var addNearby: Boolean? = null

    // When set, searches are bounded around this position instead of the device location.
    private var vehicleEstimatePosition: GeoPosition? = null

    // Each of the three observed lists calls updateLocations on every assignment, even when the
    // new value is equal, so every write sends a fresh list to the listener.
    private var recentLocations: List<SearchLocation> by
        Delegates.observable(emptyList<SearchLocation>()) { _, _, _ -> updateLocations() }
    private var driverAddresses: List<SearchLocation> by
        Delegates.observable(emptyList<SearchLocation>()) { _, _, _ -> updateLocations() }
    var suggestedLocations: List<SearchLocation> by
        Delegates.observable(emptyList<SearchLocation>()) { _, _, _ -> updateLocations() }

    // Driver addresses that match the latest search term, recomputed on each search.
    var filteredDriverAddresses: List<SearchLocation> = emptyList()

    private val searchSubject: PublishRelay<SearchRequestParameters> = PublishRelay.create()
    // Shared buffer that is cleared and refilled by both synchronized methods, updateLocations and
    // getInitialAutocompleteLocations.
    private val allLocations = mutableListOf<SearchLocation>()

    // A supervisor job, so one failed launch does not cancel the others; cancelling it in clear
    // stops every running launch, and any later launch is cancelled at once.
    private val job = SupervisorJob()

    private var searchJob: Job? = null

    // Entry with the null position; updateLocations adds it directly, because addValidLocations
    // would drop it.
    private val nearby =
        NamedLocation(
            NULL_GEO_POSITION,
            Objects.requireNonNull(resourceHelper.getString(R.string.search_current_location)),
            LocationSearchType.CURRENT_LOCATION
        )

    override val coroutineContext: CoroutineContext
        get() = dispatcherFactory.default + job

    // Order matters: the listener and addNearby are set before recentLocations is assigned,
    // because that assignment runs updateLocations at once. Favourites arrive asynchronously and
    // cause a further update.
    fun initialise(
        locationListener: SearchLocationListener,
        addNearby: Boolean = false,
        vehiclePosition: GeoPosition? = null
    ) {
        listener = locationListener
        this.addNearby = addNearby

        this.vehicleEstimatePosition = vehiclePosition
        recentLocations = searchedLocationKeeper.loadSavedLocations()
        searchRequestObservable().subscribe(::doSearch)
        updateFavourites()
    }

    // Drops entries that have the null position or blank display text.
    private fun addValidLocations(locations: List<SearchLocation>) {
        allLocations.addAll(
            locations.filter {
                it.position != NULL_GEO_POSITION && it.displayText.isNotNullOrBlank()
            }
        )
    }

    // Only queues the request; doSearch runs after the debounce.
    fun search(searchParameters: SearchRequestParameters) {
        searchSubject.call(searchParameters)
    }

    @Synchronized
    fun getInitialAutocompleteLocations(): List<SearchLocation> {
        allLocations.clear()
        addValidLocations(driverAddresses)
        addValidLocations(searchedLocationKeeper.loadSavedLocations())
        return allLocations.toList()
    }

    fun hasSuggestions(): Boolean {
        return suggestedLocations.isNotEmpty()
    }

    @Suppress("MaxLineLength")
    internal fun doSearch(searchParameters: SearchRequestParameters) {
        val searchTerm = searchParameters.query.trim()
        listener.showClearAndCancel(searchParameters.query.isNotBlank())
        // Cancels the previous search, so its suggestions are not applied if it is still running.
        searchJob?.cancel()
        searchJob = launch {
            // A vehicle position takes priority over the device location, and the device location
            // is used only with ALL_GRANTED. With a vehicle position and denied permissions, the
            // box still surrounds the vehicle; without either, the bounds are null.
            val regionBounds: RectangularBounds? =
                vehicleEstimatePosition?.let { locationHelper.getRegionAroundPosition(it) }
                    ?: run {
                        when (searchParameters.permissionsState) {
                            PermissionsState.ALL_GRANTED -> locationHelper.currentRegionBounds()
                            else -> {
                                null
                            }
                        }
                    }
            // This first assignment reports place suggestions alone, and the listener gets a
            // second update once the matching favourites are prepended below.
            suggestedLocations = withContext(dispatcherFactory.IO) {
                // The lookup runs inside the io context; the assignment and the listener update it
                // triggers run after it returns.
                placesHelper.getSuggestedLocations(searchParameters.query, regionBounds)
            }
            // The filter uses the trimmed term while the lookup uses the raw query, so " park "
            // matches "Parkside Road" ignoring case; a blank term gives no matches.
            filteredDriverAddresses =
                if (searchTerm.isNotBlank()) {
                    driverAddresses.filter {
                        it.displayText.contains(searchTerm, ignoreCase = true)
                    }
                } else {
                    emptyList()
                }
            // Matching saved addresses are listed ahead of the place suggestions
            suggestedLocations = filteredDriverAddresses + suggestedLocations
        }
    }

    private fun handleDriverResult(result: DriverResult?) {
        when (result) {
            is DriverResult.Success -> {
                driverAddresses = result.driver.addresses
            }
            else -> {
                onDriverUnavailable()
            }
        }
    }

    // Gives an empty list when the result is not a success or has no data; that assignment still
    // runs an update and empties the favourites section.
    private fun handleFavourites(favouriteHotspots: Result<List<FavouriteHotspot>>?) {
        val favouriteLocations: List<SearchLocation> =
            if (favouriteHotspots is Result.Success) {
                favouriteHotspots.data?.map {
                    // The display text shows the hotspot name above its address, on two lines.
                    it.entityAttributes.copy(
                        customDisplayText = "${it.entityName}\n${it.entityAttributes.address}",
                        hubText = it.entityName,
                        selectedHotspot = it
                    )
                }
                    ?: listOf()
            } else {
                listOf()
            }
        driverAddresses = favouriteLocations
    }

    private fun onDriverUnavailable() {
        listener.showDriverAddressFailureMessage()
    }

    // Emits a request only after 200 ms with no newer one, timed on the computation scheduler, and
    // drops a request equal to the one before it.
    private fun searchRequestObservable(): Observable<SearchRequestParameters> {
        return searchSubject
            .debounce(200L, TimeUnit.MILLISECONDS, schedulerFactory.computation())
            .distinctUntilChanged()
    }

    private fun updateFavourites(): Job =
        launch {
            val favouriteHotspots = favouriteHotspotRepository.getFavouriteHotspots()
            handleFavourites(favouriteHotspots)
        }

    private fun updateDriverDetails(): Job =
        launch {
            val result = driverRepository.getDriver()
            handleDriverResult(result)
        }

    @Synchronized
    internal fun updateLocations() {
        allLocations.clear()
        if (suggestedLocations.isNotEmpty()) {
            allLocations.addAll(suggestedLocations)
            allLocations.add(LocationsViewModel.GoogleAttribution())
        } else {
            if (addNearby == true) {
                allLocations.add(nearby)
            }
            if (driverAddresses.isNotEmpty()) {
                allLocations.add(
                    LocationHeader(
                        Objects.requireNonNull(
                            resourceHelper.getString(R.string.favourites_location_header_text)
                        )
                    )
                )
                addValidLocations(driverAddresses)
            }
            if (recentLocations.isNotEmpty()) {
                allLocations.add(
                    LocationHeader(
                        Objects.requireNonNull(
                            resourceHelper.getString(R.string.recent_search_header_text)
                        )
                    )
                )
                addValidLocations(recentLocations)
            }
        }
        // Passes a copy, because allLocations is cleared and rebuilt on later updates.
        listener.updatedSearchLocations(allLocations.toList())
    }

    fun clear() {
        job.cancel()
    }
}
