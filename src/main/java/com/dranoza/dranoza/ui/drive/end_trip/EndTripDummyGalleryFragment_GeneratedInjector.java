/*
 * Declares the hook that fills EndTripDummyGalleryFragment's injected fields from the dependency
 * graph.
 */
package com.dranoza.dranoza.ui.drive.end_trip;

public interface EndTripDummyGalleryFragment_GeneratedInjector {
  void injectEndTripDummyGalleryFragment(EndTripDummyGalleryFragment endTripDummyGalleryFragment);
}
