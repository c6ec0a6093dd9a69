/*
 * Zero-argument function that returns the Fragment given at construction, for callers that ask for
 * an owner lazily.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail

import androidx.fragment.app.Fragment

// Adapted for kotlin.jvm.functions.Function0
public class TripDetailFragmentOwnerProducer(private val thisViewModels: Fragment) :
    () -> Fragment {
  override fun invoke(): Fragment = thisViewModels
}
