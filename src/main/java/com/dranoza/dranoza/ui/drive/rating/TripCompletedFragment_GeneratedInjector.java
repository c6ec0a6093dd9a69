/*
 * Declares the single hook through which a component injects a TripCompletedFragment.
 */
package com.dranoza.dranoza.ui.drive.rating;

public interface TripCompletedFragment_GeneratedInjector {
  void injectTripCompletedFragment(TripCompletedFragment tripCompletedFragment);
}
