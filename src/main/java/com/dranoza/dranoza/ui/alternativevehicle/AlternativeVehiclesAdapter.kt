/*
 * Shows locations as header rows, each followed by cards for its vehicles, in one RecyclerView
 * list with a single selected vehicle. setData flattens the locations into the items list and
 * refreshes it. getItemViewType reads each item's type, which onCreateViewHolder and
 * onBindViewHolder use to pick the layout and holder. Selection is kept in two places that move
 * together: selectedPosition and the selectedVehicle flag on each vehicle row. It is first set
 * during binding and later moved by setSelectedData.
 */
package com.dranoza.dranoza.ui.alternativevehicle

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.ImageHelper
import com.dranoza.dranoza.model.AlternativeVehicleWithLocation
import com.dranoza.dranoza.model.Location
import com.dranoza.dranoza.model.Vehicle
import com.dranoza.dranoza.shared.LayoutInflaterFactory
import javax.inject.Inject

class AlternativeVehiclesAdapter @Inject constructor(
    private val layoutInflaterFactory: LayoutInflaterFactory,
    private val imageHelper: ImageHelper,
    private val formatHelper: FormatHelper

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Flattened rows: for location A with two vehicles and location B with one, this holds [A,
     * vehicle, vehicle, B, vehicle].
     */
    private var items: ArrayList<AlternativeVehicleAdapterItem> = arrayListOf()

    var vehicleSelectedListener: AlternativeVehicleSelectedListener? = null

    /**
     * Index into items of the selected vehicle row; -1 means none has been chosen yet.
     */
    private var selectedPosition = -1

    private var numberOfVehicles = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = layoutInflaterFactory.getLayoutInflater(parent.context)

        // Any view type other than LOCATION_TYPE gets the vehicle card layout.
        return if (viewType == LOCATION_TYPE) {
            val locationHeader = inflater.inflate(
                R.layout.list_item_alternative_location_header,
                parent,
                false
            )
            AlternativeVehicleHeaderViewHolder(locationHeader)
        } else {
            val vehicleView =
                inflater.inflate(R.layout.list_item_alternative_vehicle_card_view, parent, false)
            AlternativeVehicleDetailViewHolder(vehicleView)
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == LOCATION_TYPE) {
            // These casts hold because each item's subclass fixes its getType value.
            val locationItem = items[position] as AlternativeVehicleLocationItem
            (holder as AlternativeVehicleHeaderViewHolder).bind(locationItem.location)
        } else {
            val vehicleItem = items[position] as AlternativeVehicleItem
            // The first vehicle bound becomes the default selection
            if (selectedPosition == -1) {
                // Once set, later binds leave it alone and only pass it to the holder to compare
                // with position.
                selectedPosition = position
                vehicleItem.vehicleWithLocation.selectedVehicle = true
            }

            (holder as AlternativeVehicleDetailViewHolder).bind(
                vehicleItem = vehicleItem.vehicleWithLocation,
                imageHelper = imageHelper,
                vehicleSelectedListener = vehicleSelectedListener,
                selectedPosition = selectedPosition,
                position = position,
                formatHelper = formatHelper
            )
        }
    }

    /**
     * Both positions must point at vehicle rows, or the casts throw ClassCastException; equal
     * positions change nothing.
     */
    fun setSelectedData(newPosition: Int, previousPosition: Int) {
        if (previousPosition != newPosition) {
            val previousVehicleItem = items[previousPosition] as AlternativeVehicleItem
            previousVehicleItem.vehicleWithLocation.selectedVehicle = false
            selectedPosition = newPosition

            val vehicleItem = items[newPosition] as AlternativeVehicleItem
            vehicleItem.vehicleWithLocation.selectedVehicle = true
            // A full refresh redraws both the old and the new card so their selected state
            // updates.
            notifyDataSetChanged()
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getType()
    }

    fun setData(locations: List<Location>) {
        // A new list replaces the old one, so earlier rows are dropped rather than merged.
        items = arrayListOf()
        locations.forEach {
            val locationItem = AlternativeVehicleLocationItem(it)
            items.add(locationItem)
            items.addAll(
                it.vehicles.map { vehicle: Vehicle ->
                    AlternativeVehicleItem(
                        AlternativeVehicleWithLocation(vehicle)
                    )
                })
        }
        // Every row that is not a header is a vehicle, so the example above gives 5 - 2 = 3.
        numberOfVehicles = items.size - locations.size
        notifyDataSetChanged()
    }

    abstract class AlternativeVehicleAdapterItem {
        abstract fun getType(): Int
    }

    private class AlternativeVehicleLocationItem(val location: Location) :
        AlternativeVehicleAdapterItem() {
        override fun getType() = LOCATION_TYPE
    }

    class AlternativeVehicleItem(val vehicleWithLocation: AlternativeVehicleWithLocation) :
        AlternativeVehicleAdapterItem() {
        override fun getType() = VEHICLE_TYPE
    }
}

/**
 * View type values returned by getType and compared in onCreateViewHolder and onBindViewHolder.
 */
const val LOCATION_TYPE = 1
const val VEHICLE_TYPE = 2
