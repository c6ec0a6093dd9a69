/*
 * Fills a location header row in the booking list. First, one of the two setView overloads copies
 * five views out of its binding. Then setNameableLocation shows the description and walking time.
 * For a floating-service location it also starts a reverse-geocode lookup whose results come back
 * through handleReverseGeocodeResult, which swaps the description for a street name and toggles
 * the progress bar and details container. The lookup lives in a single subscription field, so a
 * new location or pause cancels it before a late result can overwrite the views.
 */
package com.dranoza.dranoza.ui.book

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.GeocodeResult
import com.dranoza.dranoza.api.repositories.ReverseGeocodeRepository
import com.dranoza.dranoza.databinding.ListItemLocationHeaderBinding
import com.dranoza.dranoza.databinding.SearchLocationHeaderBinding
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.RxSchedulerFactory
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.NameableLocation
import com.dranoza.dranoza.model.ServiceType
import com.dranoza.dranoza.model.Vehicle

import javax.inject.Inject

import rx.Subscription
import rx.subscriptions.Subscriptions

class LocationHeader @Inject constructor(
    private val resourceHelper: ResourceHelper,
    private val timeHelper: TimeHelper,
    private val reverseGeocodeRepository: ReverseGeocodeRepository,
    private val schedulers: RxSchedulerFactory
) {

    private lateinit var nameableLocation: NameableLocation

    /**
     * Starts already unsubscribed, so the first unsubscribe call in setNameableLocation or pause
     * does nothing.
     */
    private var subscription: Subscription = Subscriptions.unsubscribed()

    lateinit var gutter: View
    lateinit var progressBar: ProgressBar
    lateinit var locationDetailsContainer: LinearLayout
    lateinit var locationWalkingTimeView: TextView
    lateinit var locationDescriptionTextView: TextView

    /**
     * One of the two overloads must run before any other method, because every view field is
     * lateinit and would throw if read unset.
     */
    fun setView(binding: ListItemLocationHeaderBinding) {
        gutter = binding.gutter
        progressBar = binding.progressBar
        locationDetailsContainer = binding.locationDetailsContainer
        locationWalkingTimeView = binding.locationWalkingTime
        locationDescriptionTextView = binding.locationDescription
    }

    /**
     * Same wiring as the list-item overload; the search binding exposes the same five views under
     * the same names.
     */
    fun setView(binding: SearchLocationHeaderBinding) {
        gutter = binding.gutter
        progressBar = binding.progressBar
        locationDetailsContainer = binding.locationDetailsContainer
        locationWalkingTimeView = binding.locationWalkingTime
        locationDescriptionTextView = binding.locationDescription
    }

    /**
     * Decides from the first vehicle only; an empty vehicles list throws IndexOutOfBoundsException
     * here and in setNameableLocation.
     */
    private fun isServiceTypeFloating(): Boolean {
        val vehicle: Vehicle = nameableLocation.location.vehicles[0]
        return vehicle.serviceType == ServiceType.FLOATING
    }

    fun setGutterWanted(wanted: Boolean) {
        gutter.visibility = if (wanted) View.VISIBLE else View.GONE
    }

    fun setNameableLocation(nameableLocation: NameableLocation) {
        // A lookup for the previous location must not overwrite this one, floating or not.
        subscription.unsubscribe()
        this.nameableLocation = nameableLocation
        val description = nameableLocation.location.description
        locationDescriptionTextView.text = description

        // A null walking time hides the walking-time view instead of showing stale text from a
        // previous location.
        updateWalkingTime(this.nameableLocation.location.walkingTimeInSeconds)

        if (isServiceTypeFloating()) {
            reverseGeocodeLocationPosition()
        } else {
            // Non-floating locations keep the plain description, so the spinner is hidden at once
            // and no lookup is started.
            progressBar.visibility = View.GONE
        }
    }

    private fun reverseGeocodeLocationPosition() {
        // INVISIBLE rather than GONE keeps the container's space in the layout while the street
        // name loads.
        locationDetailsContainer.visibility = View.INVISIBLE
        // startWith comes after observeOn, so Loading is emitted synchronously on subscribe and
        // shows the spinner before any geocode result arrives on the main thread.
        subscription =
            reverseGeocodeRepository
                .lookup(nameableLocation.location.position)
                .observeOn(schedulers.mainThread())
                .startWith(GeocodeResult.Loading)
                .subscribe { result -> handleReverseGeocodeResult(result) }
    }

    /**
     * Loading shows the spinner. Success shows the geocoded text and also stores it as the
     * location's name. Any other result shows a fallback, and both of those last two branches hide
     * the spinner and reveal the details.
     */
    fun handleReverseGeocodeResult(result: GeocodeResult) {
        when (result) {
            is GeocodeResult.Loading -> progressBar.visibility = View.VISIBLE
            is GeocodeResult.Success -> {
                val displayText = result.namedLocation.displayText
                // Writes into the NameableLocation passed to setNameableLocation, so any other
                // holder of that object sees the geocoded name.
                nameableLocation.name = displayText
                updateLocationDetails(displayText)
            }

            else -> updateLocationDetails(
                if (isServiceTypeFloating()) {
                    // The lookup only starts for floating locations, so on failure this fallback
                    // is the usual text; other service types get an empty string.
                    resourceHelper.getString(R.string.on_street_parking)
                } else {
                    ""
                }
            )
        }
    }

    private fun updateLocationDetails(details: String) {
        setHeaderAsLocationName(details)
        progressBar.visibility = View.GONE
        locationDetailsContainer.visibility = View.VISIBLE
    }

    private fun setHeaderAsLocationName(name: String) {
        locationDescriptionTextView.text = name
    }

    /**
     * For example, walkingTime = 300 shows the helper's friendly text for 300 seconds, and null
     * takes the run branch and hides the view.
     */
    private fun updateWalkingTime(walkingTime: Int?) {
        walkingTime?.let {
            locationWalkingTimeView.text = timeHelper.getFriendlyWalkingTime(walkingTime)
            locationWalkingTimeView.visibility = View.VISIBLE
        } ?: run {
            locationWalkingTimeView.visibility = View.GONE
        }
    }

    /**
     * Cancels only the pending lookup; the views keep whatever state they had when it was
     * cancelled.
     */
    fun pause() {
        subscription.unsubscribe()
    }
}
