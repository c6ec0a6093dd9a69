/*
 * Declares the hook that fills EndTripDummyCameraFragment's injected fields from the dependency
 * graph.
 */
package com.dranoza.dranoza.ui.drive.end_trip;

public interface EndTripDummyCameraFragment_GeneratedInjector {
  void injectEndTripDummyCameraFragment(EndTripDummyCameraFragment endTripDummyCameraFragment);
}
