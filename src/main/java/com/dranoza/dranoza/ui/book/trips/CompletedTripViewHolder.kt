/*
 * Wraps the completed-trip row binding and passes its root, header and pick-up/drop-off views to
 * BaseTripViewHolder.
 */
package com.dranoza.dranoza.ui.book.trips

import com.dranoza.dranoza.databinding.TripItemCompletedBinding

class CompletedTripViewHolder(
    var binding: TripItemCompletedBinding
) : BaseTripViewHolder(
    binding.root,
    binding.tripSectionHeaderView,
    binding.pickUpDropOffLayoutItemView
)
