/*
 * Component-side entry point that performs member injection on a TripDetailActivity.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail;

public interface TripDetailActivity_GeneratedInjector {
  void injectTripDetailActivity(TripDetailActivity tripDetailActivity);
}
