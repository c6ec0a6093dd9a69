/*
 * Renders rows of a location search list through a sealed view holder hierarchy: an attribution
 * row that binds nothing, and a location row with an icon, a title and an optional detail line.
 * The location row's bind first picks the icon from the search type. It then picks one of three
 * text layouts by runtime type and last wires a click that passes the same location to the
 * listener. Rows are recycled, so every layout path sets the visibility of both text views each
 * time.
 */
package com.dranoza.dranoza.ui.shared.location

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.GoogleAttributionBinding
import com.dranoza.dranoza.databinding.LocationItemBinding
import com.dranoza.dranoza.helpers.isNotNullOrBlank
import com.dranoza.dranoza.model.LocationSearchType
import com.dranoza.dranoza.model.SearchLocation
import com.dranoza.dranoza.model.SuggestedLocation
import com.dranoza.dranoza.model.UserAddress
import com.dranoza.libui.ViewHelper

sealed class LocationsItemViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    abstract fun bind(searchLocation: SearchLocation)

    class GoogleAttributionViewHolder(binding: GoogleAttributionBinding) :
        LocationsItemViewHolder(binding.root) {
        override fun bind(searchLocation: SearchLocation) {
            // The attribution row has nothing to bind.
        }
    }

    class LocationViewHolder(
        private val binding: LocationItemBinding,
        private val isSearchWalkEnabled: Boolean = false,
        private val locationSelectedListener: (SearchLocation) -> Unit
    ) : LocationsItemViewHolder(binding.root) {
        override fun bind(searchLocation: SearchLocation) {
            setIcon(searchLocation)
            when {
                // A UserAddress with no address lines falls through to setSimpleView, so it is
                // shown by name only.
                searchLocation is UserAddress && searchLocation.addressLines.isNotEmpty() ->
                    setForUserAddress(searchLocation)
                searchLocation is SuggestedLocation ->
                    setForSuggestion(searchLocation)
                else ->
                    setSimpleView(searchLocation)
            }
            // This is registered again on every bind, so the callback captures the location now
            // bound to this recycled row.
            ViewHelper.setSingleOnClickListener(itemView) {
                locationSelectedListener(searchLocation)
            }
        }

        /**
         * Lines are joined with commas, and the municipality goes after a dash when present. For
         * example, ["Main St 1", "Flat 2"] with "Town" gives "Main St 1, Flat 2 - Town", and a
         * null municipality adds nothing.
         */
        private fun flatten(address: List<String>, municipality: String?): String =
            address.joinToString(separator = ", ") +
                municipality?.let { " - $it" }.orEmpty()

        /**
         * Bolds the part of the name that matches the search term.
         */
        private fun getStyledTitle(searchLocation: SuggestedLocation):
            CharSequence {
                val string = SpannableString(searchLocation.name)
                // The prefix test ignores case, and the span covers searchTerm.length characters
                // from index 0. For example, name "Harbour Road" with term "har" bolds "Har". A
                // null name or a term that is not a prefix leaves the text plain.
                if (searchLocation.name?.startsWith(searchLocation.searchTerm, true) == true) {
                        string.setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            searchLocation.searchTerm.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                return string
            }

        private fun setForSuggestion(searchLocation: SuggestedLocation) {
            binding.locationTitle.text = getStyledTitle(searchLocation)
            binding.locationTitle.visibility = View.VISIBLE
            binding.locationDetail.text = searchLocation.address
            binding.locationDetail.visibility = View.VISIBLE
        }

        private fun setForUserAddress(searchLocation: UserAddress) {
            // Null entries in addressLines are dropped before joining.
            val detail = flatten(
                searchLocation.addressLines.filterNotNull(),
                searchLocation.municipality
            )

            // With a name, the name is the title and the joined address is the detail. Without
            // one, the address moves up to the title and the detail row is hidden.
            if (!searchLocation.name.isNullOrEmpty()) {
                binding.locationTitle.text = searchLocation.name
                binding.locationTitle.visibility = View.VISIBLE
                binding.locationDetail.text = detail
                binding.locationDetail.visibility = View.VISIBLE
            } else {
                binding.locationTitle.text = detail
                binding.locationTitle.visibility = View.VISIBLE
                binding.locationDetail.visibility = View.GONE
            }
        }

        private fun setIcon(searchLocation: SearchLocation) {
            // Each known search type has two drawables, and the one ending in _new is used when
            // isSearchWalkEnabled is set. Any other type yields resource id 0.
            val iconRes = when (searchLocation.locationSearchType) {
                LocationSearchType.SUGGESTION -> {
                    if (isSearchWalkEnabled) {
                        R.drawable.ic_location_search_place_new
                    } else {
                        R.drawable.ic_location_search_place
                    }
                }
                LocationSearchType.CURRENT_LOCATION -> {
                    if (isSearchWalkEnabled) {
                        R.drawable.ic_location_search_nearby_new
                    } else {
                        R.drawable.ic_location_search_nearby
                    }
                }
                LocationSearchType.USER_ADDRESS -> {
                    if (isSearchWalkEnabled) {
                        R.drawable.ic_location_search_favourite_new
                    } else {
                        R.drawable.ic_location_search_favourite
                    }
                }
                LocationSearchType.SEARCHED_ADDRESS -> {
                    if (isSearchWalkEnabled) {
                        R.drawable.ic_location_search_recent_new
                    } else {
                        R.drawable.ic_location_search_recent
                    }
                }
                else -> {
                    0
                }
            }
            binding.locationTypeIcon.setImageResource(iconRes)
        }

        private fun setSimpleView(searchLocation: SearchLocation) {
            // When isSearchWalkEnabled is set and entityName is not blank, the entity name becomes
            // the title and the location name the detail. Otherwise only the name is shown.
            if (isSearchWalkEnabled && searchLocation.entityName.isNotNullOrBlank()) {
                binding.locationTitle.text = searchLocation.entityName
                binding.locationDetail.text = searchLocation.name
                binding.locationTitle.visibility = View.VISIBLE
                binding.locationDetail.visibility = View.VISIBLE
            } else {
                binding.locationTitle.text = searchLocation.name
                binding.locationTitle.visibility = View.VISIBLE
                binding.locationDetail.visibility = View.GONE
            }
        }
    }
}
