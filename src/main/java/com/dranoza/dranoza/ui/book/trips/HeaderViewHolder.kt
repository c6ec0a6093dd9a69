/*
 * Holds the no-upcoming-trips header binding as a plain RecyclerView row without trip state.
 */
package com.dranoza.dranoza.ui.book.trips

import androidx.recyclerview.widget.RecyclerView

import com.dranoza.dranoza.databinding.NoUpcomingTripsHeaderBinding

class HeaderViewHolder(
    var binding: NoUpcomingTripsHeaderBinding
) : RecyclerView.ViewHolder(binding.root)
