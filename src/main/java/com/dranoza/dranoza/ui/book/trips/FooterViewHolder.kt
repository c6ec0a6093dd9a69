/*
 * Holds the no-completed-trips footer binding as a plain RecyclerView row without trip state.
 */
package com.dranoza.dranoza.ui.book.trips

import androidx.recyclerview.widget.RecyclerView

import com.dranoza.dranoza.databinding.NoCompletedTripsFooterBinding

class FooterViewHolder(
    var binding: NoCompletedTripsFooterBinding
) : RecyclerView.ViewHolder(binding.root)
