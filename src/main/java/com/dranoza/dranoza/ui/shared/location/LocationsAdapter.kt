/*
 * Shows a list of SearchLocation items as location rows, headers and a Google attribution row,
 * diffing updates with GenericDiffCallback. getItemViewType maps each item to one of the view type
 * constants, onCreateViewHolder builds the matching holder, and onBindViewHolder binds every row
 * except the attribution. Only location rows get isSearchWalkEnabled and the selection listener.
 */
package com.dranoza.dranoza.ui.shared.location

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.dranoza.dranoza.databinding.GoogleAttributionBinding
import com.dranoza.dranoza.databinding.HeaderItemBinding
import com.dranoza.dranoza.databinding.LocationItemBinding
import com.dranoza.dranoza.helpers.GenericDiffCallback
import com.dranoza.dranoza.model.LocationHeader
import com.dranoza.dranoza.model.SearchLocation

class LocationsAdapter(
  private val isSearchWalkEnabled: Boolean = false,
  private val locationSelectedListener: ((SearchLocation) -> Unit)
) : ListAdapter<SearchLocation, LocationsItemViewHolder>(GenericDiffCallback<SearchLocation>()) {

  /**
   * ListAdapter skips a list it already holds as the same instance, so copying lets a caller
   * resubmit a changed list; null still clears the list.
   */
  override fun submitList(list: List<SearchLocation>?) =
    super.submitList(list?.let { ArrayList(it) })

  /**
   * The attribution check comes first, and any item that is neither an attribution nor a header is
   * treated as a location.
   */
  override fun getItemViewType(position: Int): Int {
    val item = getItem(position)
    return when {
      (item is LocationsViewModel.GoogleAttribution) -> ATTRIBUTION_VIEW_TYPE
      (item is LocationHeader) -> HEADER_VIEW_TYPE
      else -> LOCATION_VIEW_TYPE
    }
  }

  /**
   * A header item always has a HeaderViewHolder because both methods use the same type checks;
   * attribution rows have no data to bind.
   */
  override fun onBindViewHolder(holder: LocationsItemViewHolder, position: Int) {
    val locationsUIModel = getItem(position)
    if (locationsUIModel is LocationHeader) {
      val headerViewHolder = holder as HeaderViewHolder
      headerViewHolder.bind(locationsUIModel)
    } else if (locationsUIModel !is LocationsViewModel.GoogleAttribution) {
      holder.bind(locationsUIModel)
    }
  }

  /**
   * Any view type other than header or attribution builds a location row.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationsItemViewHolder {
    return when (viewType) {
      HEADER_VIEW_TYPE -> {
        val binding = HeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        HeaderViewHolder(binding)
      }
      ATTRIBUTION_VIEW_TYPE -> {
        val binding = GoogleAttributionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        LocationsItemViewHolder.GoogleAttributionViewHolder(
          binding
        )
      }
      else -> {
        val binding = LocationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        LocationsItemViewHolder.LocationViewHolder(
          binding, isSearchWalkEnabled, locationSelectedListener
        )
      }
    }
  }
}
