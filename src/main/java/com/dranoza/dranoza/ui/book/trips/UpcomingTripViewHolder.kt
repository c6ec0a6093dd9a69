package com.dranoza.dranoza.ui.book.trips

import com.dranoza.dranoza.databinding.TripItemUpcomingBinding

/**
 * View holder for an upcoming trip item
 */
class UpcomingTripViewHolder(
    var binding: TripItemUpcomingBinding
) : BaseTripViewHolder(
    binding.root,
    binding.tripSectionHeaderView,
    binding.pickUpDropOffLayoutItemView
)
