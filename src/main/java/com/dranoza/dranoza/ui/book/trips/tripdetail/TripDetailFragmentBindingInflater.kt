/*
 * Stateless singleton function that inflates the trip detail layout binding from a LayoutInflater;
 * as an object, one instance serves every caller.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail

import android.view.LayoutInflater
import com.dranoza.dranoza.databinding.FragmentTripDetailBinding

// Adapted for kotlin.jvm.functions.Function1
internal object TripDetailFragmentBindingInflater : (LayoutInflater) -> FragmentTripDetailBinding {
    override fun invoke(inflater: LayoutInflater): FragmentTripDetailBinding =
        FragmentTripDetailBinding.inflate(inflater)
}
