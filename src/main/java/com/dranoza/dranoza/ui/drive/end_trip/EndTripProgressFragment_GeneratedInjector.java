/*
 * Declares the one injection method a component exposes for EndTripProgressFragment.
 */
package com.dranoza.dranoza.ui.drive.end_trip;

public interface EndTripProgressFragment_GeneratedInjector {
  void injectEndTripProgressFragment(EndTripProgressFragment endTripProgressFragment);
}
