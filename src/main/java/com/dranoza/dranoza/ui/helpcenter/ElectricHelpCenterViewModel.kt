/*
 * Drives the electric-vehicle help screen: it loads sections from the help-center repository and
 * publishes them as one-shot events, and records analytics about the request's source and trip.
 * Tapping an article tracks it, then opens a custom tab when the network is available, or posts
 * the article id to actionArticle otherwise. Trouble-shooting subsections are forwarded unchanged
 * to subSectionLiveData. Tracking runs before the section fetch in the same try block, so a
 * tracking failure also skips loading the sections.
 */
package com.dranoza.dranoza.ui.helpcenter

import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.api.repositories.HelpCenterRepository
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository
import com.dranoza.dranoza.help_center.models.Article
import com.dranoza.dranoza.help_center.models.Section
import com.dranoza.dranoza.help_center.models.SubSection
import com.dranoza.dranoza.helpers.NetworkHelper
import com.dranoza.dranoza.helpers.TimeBucket
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.toZoned
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ElectricHelpCenterViewModel @Inject constructor(
    tools: BaseViewModelTools,
    private val networkHelper: NetworkHelper,
    private val helpCenterRepository: HelpCenterRepository,
    private val reservationRepository: ReservationRepository,
    private val timeHelper: TimeHelper
) : BaseViewModel(tools) {

    private val articleTracker = ArticleTracker(tracker, helpCenterRepository)

    val actionArticle: SingleLiveEvent<Long> = SingleLiveEvent()
    val helpCenterLiveData: SingleLiveEvent<List<Section>> = SingleLiveEvent()
    val subSectionLiveData: SingleLiveEvent<SubSection> = SingleLiveEvent()

    fun fetchHelpCenterData(request: ElectricVehicleHelpNavigationRequest) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                track(request)
                helpCenterLiveData.postValue(helpCenterRepository.getElectricVehicleSections())
            } catch (e: Throwable) {
                // failures are ignored
            }
        }
    }

    fun openArticlePage(article: Article) {
        // Connectivity is read once, before the launch, so the tracked value and the navigation
        // choice always agree.
        val isOnline = networkHelper.isNetworkAvailable()
        viewModelScope.launch(Dispatchers.Main) {
            try {
                articleTracker.trackArticleShown(article, isOnline)
            } catch (e: Throwable) {
                // failures are ignored
            }
        }
        // This runs right away, without waiting for the tracking coroutine launched above.
        if (isOnline) openCustomTabsUrl(url = article.htmlUrl) else actionArticle.postValue(article.id)
    }

    fun openTroubleShooting(section: SubSection) {
        subSectionLiveData.postValue(section)
    }

    private suspend fun track(request: ElectricVehicleHelpNavigationRequest) {
        // The request's trip wins; otherwise the current trip is fetched, and any non-Success
        // result leaves trip null.
        val trip = request.trip ?: (reservationRepository.getCurrentTrip(false) as? Result.Success)?.data

        // The trip's end time is converted with the trip through toZoned, then bucketed into one
        // of five ranges; a missing trip or end time gives null, reported as "Unknown".
        val timeToEnd = trip
            ?.endTime
            ?.toZoned(trip)
            ?.let { zonedDateTime ->
                timeHelper.bucketTime(zonedDateTime,
                    TimeBucket.ZERO_TO_FIFTEEN_MINUTES,
                    TimeBucket.FIFTEEN_TO_THIRTY_MINUTES,
                    TimeBucket.THIRTY_TO_FORTYFIVE_MINUTES,
                    TimeBucket.FORTYFIVE_TO_SIXTY_MINUTES,
                    TimeBucket.ONE_HOUR_PLUS)
            }

        tracker.track(action = Tracker.TrackableAction.TAPPED_HELP_WITH_ELECTRIC_CARS,
            customAttributes = mutableListOf(EventAttribute("Source",
                request.source),
                whenRelativeToTrip(trip),
                EventAttribute("Time To End", timeToEnd ?: "Unknown")))
    }

    /**
     * Status is compared in lowercase, so "Ongoing" maps to DURING; a null or unrecognised status
     * gives NOT_KNOWN_WHEN.
     */
    private fun whenRelativeToTrip(trip: Trip?) =
        when (trip?.status?.lowercase()) {
            "upcoming" -> EventAttribute.Attribute.BEFORE
            "ongoing" -> EventAttribute.Attribute.DURING
            "completed" -> EventAttribute.Attribute.AFTER
            else -> EventAttribute.Attribute.NOT_KNOWN_WHEN
        }
}
