/*
 * Holds the trip-row bindings shared by row subclasses, namely the section header and the
 * pick-up/drop-off layout. It also holds two nullable Deferred slots that keep the pending pick-up
 * and drop-off location jobs attached to the row.
 */
package com.dranoza.dranoza.ui.book.trips

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dranoza.dranoza.databinding.PickUpDropOffLayoutItemBinding
import com.dranoza.dranoza.databinding.TripSectionHeaderBinding

import kotlinx.coroutines.Deferred

open class BaseTripViewHolder(
    itemView: View,
    var tripSectionHeaderBinding: TripSectionHeaderBinding,
    var pickUpDropOffLayoutItemBinding: PickUpDropOffLayoutItemBinding
) : RecyclerView.ViewHolder(itemView) {

    var pickUpLocationJob: Deferred<*>? = null
    var dropOffLocationJob: Deferred<*>? = null
}
