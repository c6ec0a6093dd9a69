/*
 * Wraps the current-trip row binding and passes its root, header and pick-up/drop-off views to
 * BaseTripViewHolder.
 */
package com.dranoza.dranoza.ui.book.trips

import com.dranoza.dranoza.databinding.TripItemCurrentBinding

class CurrentTripViewHolder(
    var binding: TripItemCurrentBinding
) : BaseTripViewHolder(
    binding.root,
    binding.tripSectionHeaderView,
    binding.pickUpDropOffLayoutItemView
)
