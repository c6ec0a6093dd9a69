/*
 * Declares one method through which a TripDetailCostBreakDownView receives injected members.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail;

public interface TripDetailCostBreakDownView_GeneratedInjector {
  void injectTripDetailCostBreakDownView(TripDetailCostBreakDownView tripDetailCostBreakDownView);
}
