/*
 * Shows one vehicle card in the search results list and reports taps on it. The helpers are handed
 * to the card's details view once, at construction, so later bind calls on a recycled holder only
 * supply data. Each bind populates the card with the vehicle and the requested time range and
 * service type. It then installs a click handler that reports the vehicle, its image view, the
 * list tracking source and the item position.
 */
package com.dranoza.dranoza.ui.book

import com.dranoza.dranoza.api.repositories.ReverseGeocodeRepository
import com.dranoza.dranoza.databinding.ListItemVehicleCardViewBinding
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.ImageHelper
import com.dranoza.dranoza.helpers.RateHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.ServiceType
import com.dranoza.dranoza.model.VehicleWithLocation
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.widgets.RecycleAwareViewHolder
import com.dranoza.libui.setSingleOnClickListener
import java.time.LocalDateTime

class SearchResultsVehicleListViewHolder(
    val binding: ListItemVehicleCardViewBinding,
    formatHelper: FormatHelper,
    timeHelper: TimeHelper,
    imageHelper: ImageHelper,
    featureSwitch: FeatureSwitch,
    rateHelper: RateHelper,
    private val vehicleSelectedListener: VehicleSelectedListener?,
    resourceHelper: ResourceHelper,
    reverseGeocodeRepository: ReverseGeocodeRepository
) : RecycleAwareViewHolder(binding.root) {

    private var vehicleWithLocation: VehicleWithLocation? = null

    /**
     * The helpers are set before any bind call, since populate runs only after construction.
     */
    init {
        binding.vehicleDetails.setHelpers(
            imageHelper,
            formatHelper,
            timeHelper,
            rateHelper,
            featureSwitch,
            resourceHelper,
            reverseGeocodeRepository
        )
    }

    fun bind(
        vehicleWithLocation: VehicleWithLocation,
        startTime: LocalDateTime?,
        endTime: LocalDateTime?,
        serviceType: ServiceType?,
        showDistanceAway: Boolean = false,
        position: Int = 0
    ) {
        this.vehicleWithLocation = vehicleWithLocation
        binding.vehicleDetails.populate(
            vehicleWithLocation,
            startTime,
            endTime,
            serviceType,
            showDistanceAway
        )
        // The listener is reinstalled on every bind and captures that call's arguments. A recycled
        // holder therefore reports its latest item and position. If a caller omits position, it
        // reports 0.
        itemView.setSingleOnClickListener {
            // With a null listener, taps are still consumed but nothing is reported.
            vehicleSelectedListener?.onVehicleSelected(
                vehicleWithLocation,
                binding.vehicleDetails.getImageView(),
                TRACKING_SOURCE_LIST,
                position
            )
        }
    }
}

/**
 * This top-level constant is passed as the tracking source for every tap made from this list.
 */
const val TRACKING_SOURCE_LIST = "List"
