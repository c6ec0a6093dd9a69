/*
 * Runs the search filter screen: it holds the current SearchCriteria, cleans their times through
 * BookingHelper, and posts a new view state to LiveData whenever the criteria or the list of
 * available service types is reassigned. Service types come from FeaturesRepository for the search
 * location. When that location has no position, the last known device position is used instead,
 * and each new request replaces the previous subscription. A task started in onResume and
 * cancelled in onPause re-cleans the criteria just after the one-way start and then reschedules
 * itself. A process lifecycle observer resets the timer used for search trigger metrics.
 */
package com.dranoza.dranoza.ui.search

import android.app.Activity
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Bundle

import com.dranoza.dranoza.events.search.trackingSearchTriggerTimeBucket
import com.dranoza.dranoza.helpers.BookingHelper
import com.dranoza.dranoza.helpers.LocationHelper
import com.dranoza.dranoza.helpers.ProcessLifeCycleHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.at
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.ALL_VEHICLE_TYPES
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.ServiceType
import com.dranoza.dranoza.model.serviceTypesFromFeatures
import com.dranoza.dranoza.model.VehicleFilter
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.mvp.BasePresenter
import com.dranoza.dranoza.ui.mvp.BasePresenterTools
import com.dranoza.dranoza.ui.shared.location.LocationSearchActivity

import java.util.concurrent.ScheduledFuture

import javax.inject.Inject

import kotlin.properties.Delegates

import org.joda.time.LocalDateTime

import rx.functions.Action1
import rx.subscriptions.Subscriptions

/**
 * Call initialise before the other methods, since it loads service types and registers the process
 * observer that onCleared later removes.
 */
class SearchFilterPresenterImpl @Inject constructor(
        val tools: BasePresenterTools,
        private val viewStateConverter: SearchFilterViewStateConverter,
        val locationHelper: LocationHelper,
        val resourceHelper: ResourceHelper,
        val timeHelper: TimeHelper,
        val bookingHelper: BookingHelper,
        private val processLifeCycleHelper: ProcessLifeCycleHelper,
        private val featuresRepository: FeaturesRepository
) : BasePresenter(tools), SearchFilterPresenter {

    /**
     * Handle of the pending re-clean task; it is replaced each time a task is scheduled and
     * cancelled in onPause.
     */
    private var oneWayTimeChanger: ScheduledFuture<*>? = null

    /**
     * One second after the one-way start, so the re-clean runs once that start has passed; null
     * when there is no one-way start.
     */
    private val justAfterOneWayStartTime: LocalDateTime?
        get() = searchCriteria.oneWayStart?.plusSeconds(1)

    private var viewState = MutableLiveData<SearchFilterViewState>()
    /**
     * The type the user last chose, kept apart from searchCriteria.serviceType so it can come back
     * when a later location offers it again after a fallback to the default.
     */
    private var preferredServiceType: ServiceType = DEFAULT_SERVICE_TYPE
    private var searchTriggerStartTime = timeHelper.currentInstant
    /**
     * Starts unsubscribed so getFeatures and onCleared can call unsubscribe without a null check.
     */
    private var featuresSubscription = Subscriptions.unsubscribed()

    /**
     * Every assignment, even of an equal list, posts a fresh view state.
     */
    var serviceTypesAvailable: List<ServiceType> by Delegates.observable(emptyList()) {
        _, _, _ -> updateViewState()
    }

    /**
     * Every reassignment, including each copy made below, triggers updateViewState.
     */
    override var searchCriteria: SearchCriteria by Delegates.observable(SearchCriteria()) {
        _, _, _ -> updateViewState()
    }

    /**
     * Each time the app process comes to the foreground, the trigger timer restarts, so metrics
     * measure time from that moment.
     */
    private var lifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart() {
            resetSearchTriggerTime()
        }
    }

    override fun initialise(searchCriteria: SearchCriteria) {
        // Criteria are set before loadServiceTypes because it reads their search location.
        this.searchCriteria = cleanCriteria(searchCriteria)
        preferredServiceType = searchCriteria.serviceType
        loadServiceTypes()
        processLifeCycleHelper.addObserver(lifecycleObserver)
    }

    override fun onResume() {
        // Schedules the re-clean on each resume, paired with the cancel in onPause.
        oneWayTimeChanger = setupOneWayTimeChanger()
    }

    override fun onPause() {
        // Interrupts the task if it is running; nothing is scheduled again until the next
        // onResume.
        oneWayTimeChanger?.cancel(true)
    }

    override fun onCleared() {
        super.onCleared()
        removeLifeCycleObserver()
        // Drops any pending features request so its handlers no longer update this presenter.
        featuresSubscription.unsubscribe()
    }

    fun removeLifeCycleObserver() {
        processLifeCycleHelper.removeObserver(lifecycleObserver)
    }

    override fun selectServiceType(serviceType: ServiceType) {
        // The preference is stored even if the current location lacks this type, so
        // handleFeaturesReceived can honour it later.
        preferredServiceType = serviceType
        this.searchCriteria = this.searchCriteria.copy(serviceType = serviceType)
    }

    /**
     * Only round trip criteria change; in other modes the flag is ignored.
     */
    override fun browseByDaySelected(browseByDay: Boolean) {
        if(browseByDay) {
            if (searchCriteria.isRoundTrip) {
                this.searchCriteria = this.searchCriteria.copy(isBrowseByDay = true)
            }
        }
        else {
            if (searchCriteria.isRoundTrip) {
                this.searchCriteria = this.searchCriteria.copy(isBrowseByDay = false)
            }
        }
    }

    override fun selectVehicleFilter() {
        val navigationRequest = VehicleFilterNavigationRequest(searchCriteria.searchLocation.position, searchCriteria.vehicleFilter)
        doNavigationRequest(navigationRequest)
    }

    override fun selectLocation() {
        val navigationRequest = LocationFilterNavigationRequest(Tracker.TrackingContext.SEARCH, searchCriteria.searchLocation)
        doNavigationRequest(navigationRequest)
    }

    override fun updateTimes(startDate: LocalDateTime?, endDate: LocalDateTime?) {
        // Mode precedence is browse by day, then round trip, then one way. With none set, the
        // criteria pass through unchanged but are still cleaned. In browse by day mode, endDate is
        // discarded.
        val criteria = when {
            searchCriteria.isBrowseByDay -> searchCriteria.copy(bbdStart = startDate)
            searchCriteria.isRoundTrip -> searchCriteria.copy(roundTripStart = startDate, roundTripEnd = endDate)
            searchCriteria.isOneWay -> searchCriteria.copy(oneWayStart = startDate, oneWayEnd = endDate)
            else -> searchCriteria
        }
        searchCriteria = cleanCriteria(criteria)
    }

    override fun onNavigationResult(requestCode: Int, resultCode: Int, bundle: Bundle?): Boolean {
        // Returns true when the result was consumed. OK results are dispatched by request code,
        // result code 87 closes the screen, and anything else is left to other handlers.
        return when (resultCode) {
            Activity.RESULT_OK -> {
                handleNavigationResult(requestCode, bundle)
                true
            }
            87 -> {
                finish()
                true
            }
            else -> false
        }
    }

    override fun viewState(): LiveData<SearchFilterViewState> = viewState

    override fun resetSearchTriggerTime() {
        searchTriggerStartTime = timeHelper.currentInstant
    }

    override fun searchTriggered() {
        // Reports the bucketed time since the last reset, such as the last time the app came to
        // the foreground.
        val metricsMap = mapOf("Search Trigger Time" to triggerTime())
        track(Tracker.TrackableAction.SEARCH_FILTER_METRICS, metricsMap)
    }

    override fun navigateUp() {
        track(Tracker.TrackableAction.TAPPED_UP_IN_SEARCH_INPUTS, EventAttribute.Attribute.TAPPED_UP_FROM_SEARCH_INPUTS)
        super.navigateUp()
    }

    private fun handleNavigationResult(requestCode: Int, bundle: Bundle?) {
        when (requestCode) {
            1303 -> {
                // A missing bundle or extra defaults to all vehicle types; the cast below throws
                // if the extra holds another type.
                val vehicleSelected = bundle?.getSerializable("VEHICLE_FILTER_EXTRA")
                        ?: ALL_VEHICLE_TYPES
                vehicleSelected as VehicleFilter

                // Comparing first avoids a needless reassignment and view state post.
                if (vehicleSelected != searchCriteria.vehicleFilter) {
                    searchCriteria = searchCriteria.copy(vehicleFilter = vehicleSelected)
                }
            }
            1000 -> {
                val locationSelected = LocationSearchActivity.retrieveSelectedLocation(bundle)
                if (locationSelected != searchCriteria.searchLocation) {
                    searchCriteria = searchCriteria.copy(searchLocation = locationSelected)
                    // A new location can offer different service types, so they are fetched again.
                    loadServiceTypes()
                }
            }
        }
    }

    private fun loadServiceTypes() {
        // With no chosen position, the last known device position is used. If none is known, no
        // request is made and the current service types stay.
        if (searchCriteria.searchLocation.position == null) {
            useCurrentLocationForFeaturesRequest()
        } else {
            searchCriteria.searchLocation.position?.let {
                getFeatures(it)
            }
        }
    }

    private fun getFeatures(position: GeoPosition) {
        // Cancels the earlier request so a late reply for an old position cannot overwrite results
        // for the new one.
        featuresSubscription.unsubscribe()
        featuresSubscription = featuresRepository.getFeatures(position)
                .subscribe(Action1(::handleFeaturesReceived), Action1<Throwable> { handleNoFeatures() })
    }

    private fun handleNoFeatures() {
        // Any error from the repository lands here. The list is emptied, the type falls back to
        // the default, and a generic message is shown, while preferredServiceType is kept.
        serviceTypesAvailable = emptyList()
        searchCriteria = searchCriteria.copy(serviceType = DEFAULT_SERVICE_TYPE)
        showMessage(resourceHelper.getGenericFailureMessage())
    }

    private fun handleFeaturesReceived(features: List<String>) {
        serviceTypesAvailable = serviceTypesFromFeatures(features)
        // For example, if the preference is X and the new location offers only Y, the criteria use
        // the default; moving to a location that offers X restores X.
        val serviceType = if (preferredServiceTypeIsAvailable()) preferredServiceType else DEFAULT_SERVICE_TYPE
        searchCriteria = searchCriteria.copy(serviceType = serviceType)
    }

    private fun preferredServiceTypeIsAvailable(): Boolean {
        return preferredServiceType in serviceTypesAvailable
    }

    private fun useCurrentLocationForFeaturesRequest() {
        val position = locationHelper.bestLastKnownPosition(2000)
        // Only a present position starts a request.
        if (position.isPresent) {
            getFeatures(position.get())
        }
    }

    internal fun updateViewState() {
        // postValue hands the state to the main thread, and if several posts come before delivery,
        // observers get only the latest.
        viewState.postValue(viewStateConverter.convert(searchCriteria, serviceTypesAvailable))
    }

    /**
     * Runs each time the timer fires. It reassigns the criteria only when cleaning changed them,
     * then schedules the next run, so the chain lasts until onPause cancels it.
     */
    private fun clean() {
        val cleanedCriteria = cleanCriteria(searchCriteria)
        if (searchCriteria != cleanedCriteria) {
            searchCriteria = cleanedCriteria
        }

        oneWayTimeChanger = setupOneWayTimeChanger()
    }

    private fun setupOneWayTimeChanger(): ScheduledFuture<*> {
        return timeHelper.at(justAfterOneWayStartTime) {
            clean()
        }
    }

    private fun cleanCriteria(searchCriteria: SearchCriteria): SearchCriteria {
        val roundTripStartTime = bookingHelper.cleanRoundTripStart(searchCriteria.roundTripStart)
        // The one-way start comes from bookingHelper alone and ignores the start in the given
        // criteria; each end is cleaned against its freshly cleaned start.
        val oneWayStartTime = bookingHelper.cleanOneWayStart()

        return searchCriteria.copy(
                roundTripStart = roundTripStartTime,
                roundTripEnd = bookingHelper.cleanRoundTripEnd(roundTripStartTime, searchCriteria.roundTripEnd),
                oneWayStart = oneWayStartTime,
                oneWayEnd = bookingHelper.cleanOneWayEnd(oneWayStartTime, searchCriteria.oneWayEnd),
                bbdStart = bookingHelper.cleanBrowseByDayStart(searchCriteria.bbdStart))
    }

    private fun triggerTime(): String {
        // The raw count of seconds is mapped to a bucket label for tracking.
        val secondsSinceLastSearch = timeHelper.secondsSince(searchTriggerStartTime)
        return trackingSearchTriggerTimeBucket(secondsSinceLastSearch)
    }
}
