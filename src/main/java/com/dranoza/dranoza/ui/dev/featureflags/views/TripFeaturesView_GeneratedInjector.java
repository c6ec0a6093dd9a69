/*
 * Declares the hook through which a component injects a TripFeaturesView's fields.
 */
package com.dranoza.dranoza.ui.dev.featureflags.views;

public interface TripFeaturesView_GeneratedInjector {
  void injectTripFeaturesView(TripFeaturesView tripFeaturesView);
}
