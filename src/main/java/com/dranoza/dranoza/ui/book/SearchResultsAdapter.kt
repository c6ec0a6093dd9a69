/*
 * Flattens location search results into a RecyclerView list in which each location header is
 * followed by its vehicles that offer the wanted service type, and binds each entry to a header,
 * banner or vehicle card holder chosen by view type. setData builds the items, records search
 * times and eligibility for later binding, and counts vehicles. The index helpers convert between
 * list positions and vehicle indices by skipping headers.
 */
package com.dranoza.dranoza.ui.book

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dranoza.android.uicomponents.BannerData
import com.dranoza.dranoza.databinding.ComposeBannerViewBinding
import com.dranoza.dranoza.databinding.ListItemLocationHeaderBinding
import com.dranoza.dranoza.databinding.ListItemVehicleCardViewBinding
import com.dranoza.dranoza.helpers.GenericDiffCallback
import com.dranoza.dranoza.helpers.UniqueId
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.NameableLocation
import com.dranoza.dranoza.model.ServiceType
import com.dranoza.dranoza.model.VehicleWithLocation
import com.dranoza.dranoza.shared.LayoutInflaterFactory
import com.dranoza.dranoza.widgets.RecycleAwareViewHolder
import java.time.LocalDateTime
import javax.inject.Inject
import kotlin.math.max

/**
 * View type ids returned by each item's type and switched on in onCreateViewHolder and
 * onBindViewHolder, so each value must map to exactly one holder class.
 */
const val LOCATION_TYPE = 1
const val ROUND_TRIP_VEHICLE_TYPE = 2
const val FLOATING_VEHICLE_TYPE = 3
const val BANNER_TYPE = 4

class SearchResultsAdapter @Inject constructor(
    private val layoutInflaterFactory: LayoutInflaterFactory,
    private val locationViewHolderFactory: LocationViewHolderFactory,
    private val vehicleViewHolderFactory: VehicleViewHolderFactory,
) : ListAdapter<SearchResultsAdapter.SearchResultsAdapterItem, RecyclerView.ViewHolder>(GenericDiffCallback()) {

    /**
     * Item count minus header count, set by setData and zeroed by clearData; the index helpers use
     * it as the upper bound.
     */
    private var numberOfVehicles = 0
    private var vehicleSelectedListener: VehicleSelectedListener? = null
    private var wantedServiceType: ServiceType? = null
    /**
     * Search times, service type and eligibility are stored by setData and read only when a
     * vehicle card is bound.
     */
    private var searchStartTime: LocalDateTime? = null
    private var searchEndTime: LocalDateTime? = null
    private var eligibilityStatus = Driver.EligibilityStatus.APPROVED

    abstract class SearchResultsAdapterItem : UniqueId {
        abstract val type: Int
    }

    class SearchResultsLocationItem(val location: NameableLocation) : SearchResultsAdapterItem() {
        override val type: Int
            get () = LOCATION_TYPE

        override val uniqueId: String
            get() = location.location.id
    }

    /**
     * Round trip vehicles get their own view type, but every other service type falls into the
     * floating type, and both share one card layout.
     */
    inner class SearchResultsVehicleItem(val vehicleWithLocation: VehicleWithLocation) : SearchResultsAdapterItem() {
        override val type: Int
            get () = when (vehicleWithLocation.vehicle.serviceType) {
                ServiceType.ROUND_TRIP -> {
                    ROUND_TRIP_VEHICLE_TYPE
                }
                else -> {
                    FLOATING_VEHICLE_TYPE
                }
            }

        /**
         * Prefixing the location id keeps the same vehicle distinct when it appears under two
         * locations.
         */
        override val uniqueId: String
            get() = "${vehicleWithLocation.nameableLocation.location.id}:${vehicleWithLocation.vehicle.id}"
    }

    inner class SearchResultsBannerItem(val bannerData: BannerData) : SearchResultsAdapterItem() {
        override val type: Int
            get () = BANNER_TYPE

        /**
         * A constant id means the diff treats any two banners as the same entry.
         */
        override val uniqueId: String
            get() = "banner"
    }

    fun setVehicleSelectedListener(vehicleSelectedListener: VehicleSelectedListener?) {
        this.vehicleSelectedListener = vehicleSelectedListener
    }

    /**
     * Returns the zero-based index of the first vehicle at or after listPosition. For [L, V, V, L,
     * V], position 4 counts V and V before it and gives 2; position 3, a header, also gives 2.
     * Banners are counted like vehicles.
     */
    fun getVehicleIndexFromListPosition(listPosition: Int): Int {
        return when {
            listPosition <= 0 -> 0
            listPosition >= itemCount -> max(numberOfVehicles - 1, 0)
            else -> {
                var vehicleCount = 0

                // Location headers are not vehicles, so they are skipped in the count
                for (i in 0 until listPosition) {
                    if (getItemViewType(i) != LOCATION_TYPE) {
                        vehicleCount++
                    }
                }
                vehicleCount
            }
        }
    }

    /**
     * Walks forward until vehicleIndex non-header items are passed and returns the position just
     * after them. For [L, V, V, L, V] and index 2, this returns 3, the header that precedes the
     * third vehicle. The loop ends because index is below numberOfVehicles.
     */
    fun getListPositionFromVehicleIndex(vehicleIndex: Int): Int {
        return when {
            vehicleIndex <= 0 -> 0
            vehicleIndex >= numberOfVehicles -> max(itemCount - 1, 0)
            else -> {
                var vehicleCount = 0
                var listPosition = 0

                while (vehicleCount < vehicleIndex) {
                    if (getItemViewType(listPosition) != LOCATION_TYPE) {
                        vehicleCount++
                    }
                    listPosition++
                }
                listPosition
            }
        }
    }

    /**
     * Returns the one-based running number that setData assigned across all locations.
     */
    fun getExactVehicleSearchResultIndex(vehicleWithLocation: VehicleWithLocation): Int {
        return vehicleWithLocation.searchResultsIndex
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type
    }

    fun clearData() {
        numberOfVehicles = 0
        // Clearing the list also clears the diff target, so the next setData inserts every row.
        submitList(null)
    }

    /**
     * wantedServiceType filters each location's vehicles by their serviceTypes list, while the
     * row's view type comes from the vehicle's single serviceType.
     */
    fun setData(wantedServiceType: ServiceType?,
                searchResults: List<NameableLocation>,
                searchStartTime: LocalDateTime?,
                searchEndTime: LocalDateTime?,
                eligibilityStatus: Driver.EligibilityStatus) {
        this.wantedServiceType = wantedServiceType
        // Running vehicle index across all locations, starting at 1
        var counter = 0
        val searchResultsItems = searchResults.flatMap { searchResult ->
            val resembledVehicles = (listOf(SearchResultsLocationItem(searchResult)) as List<SearchResultsAdapterItem>)
                    .plus(searchResult.location.vehicles
                            .filter { it.serviceTypes.contains(wantedServiceType) }
                            .map {
                                SearchResultsVehicleItem(VehicleWithLocation(it, searchResult, ++counter))
                            })
            resembledVehicles
        }
        this.searchStartTime = searchStartTime
        this.searchEndTime = searchEndTime
        this.eligibilityStatus = eligibilityStatus
        // Each location adds exactly one header, so subtracting the location count leaves the
        // vehicles. For two locations with 3 and 1 matches, 6 items give 4 vehicles.
        numberOfVehicles = searchResultsItems.size - searchResults.size
        submitList(searchResultsItems)
    }

    /**
     * The casts rely on onCreateViewHolder having built the matching holder for the same view
     * type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            LOCATION_TYPE -> {
                val item = getItem(position) as SearchResultsLocationItem
                (holder as SearchResultsLocationViewHolder).bind(item.location, false)
            }
            BANNER_TYPE -> {
                val item = getItem(position) as SearchResultsBannerItem
                (holder as BannerViewHolder).bind(item.bannerData)
            }
            else -> {
                val item = getItem(position) as SearchResultsVehicleItem
                (holder as SearchResultsVehicleListViewHolder).bind(item.vehicleWithLocation,
                        searchStartTime, searchEndTime, wantedServiceType,
                        eligibilityStatus.isApplicationPending(), position)
            }
        }
    }

    /**
     * The listener passed to a vehicle holder is the value set at creation time, so
     * setVehicleSelectedListener should be called before rows are created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = layoutInflaterFactory.getLayoutInflater(parent.context)
        return when (viewType) {
            LOCATION_TYPE -> {
                val binding = ListItemLocationHeaderBinding.inflate(layoutInflater, parent, false)
                locationViewHolderFactory.getViewHolder(binding)
            }
            BANNER_TYPE -> {
                val binding = ComposeBannerViewBinding.inflate(layoutInflater, parent, false)
                BannerViewHolder(binding)
            }
            else -> {
                val binding = ListItemVehicleCardViewBinding.inflate(layoutInflater, parent, false)
                vehicleViewHolderFactory.getVehicleViewHolder(binding, vehicleSelectedListener)
            }
        }
    }

    /**
     * Every holder this adapter creates must implement RecycleAwareViewHolder, or the cast throws
     * ClassCastException.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as RecycleAwareViewHolder).onRecycle()
    }
}
