/*
 * Wraps another owner producer and calls it on each invoke, so the owner is resolved at call time
 * rather than at construction.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail

import androidx.lifecycle.ViewModelStoreOwner

// Adapted for kotlin.jvm.functions.Function0
public class TripDetailFragmentViewModelStoreOwnerProducer(private val ownerProducer:
    () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
  override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
