/*
 * Binds a list header row by writing the LocationHeader's title into the header text view.
 */
package com.dranoza.dranoza.ui.shared.location

import com.dranoza.dranoza.databinding.HeaderItemBinding
import com.dranoza.dranoza.model.LocationHeader
import com.dranoza.dranoza.model.SearchLocation

class HeaderViewHolder(private val binding: HeaderItemBinding) :
  LocationsItemViewHolder(binding.root) {

  override fun bind(searchLocation: SearchLocation) {
    with(binding) {
      // Throws ClassCastException for any other SearchLocation; the adapter sends only headers
      // here.
      val locationHeader = searchLocation as LocationHeader
      headerTitle.text = locationHeader.title
    }
  }
}
