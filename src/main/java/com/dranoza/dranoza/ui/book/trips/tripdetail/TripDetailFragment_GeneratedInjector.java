/*
 * Declares the single hook through which a component injects a TripDetailFragment's dependencies.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail;

public interface TripDetailFragment_GeneratedInjector {
  void injectTripDetailFragment(TripDetailFragment tripDetailFragment);
}
