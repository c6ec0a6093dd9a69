/*
 * Declares the one injection method a component exposes for EndTripInfoFragment.
 */
package com.dranoza.dranoza.ui.drive.end_trip;

public interface EndTripInfoFragment_GeneratedInjector {
  void injectEndTripInfoFragment(EndTripInfoFragment endTripInfoFragment);
}
