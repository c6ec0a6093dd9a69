/*
 * Declares the single hook through which a component injects a LocationMapFragment's dependencies.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail;

public interface LocationMapFragment_GeneratedInjector {
  void injectLocationMapFragment(LocationMapFragment locationMapFragment);
}
