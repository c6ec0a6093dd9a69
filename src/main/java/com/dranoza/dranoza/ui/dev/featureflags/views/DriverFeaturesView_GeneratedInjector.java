/*
 * Declares the hook through which a component injects a DriverFeaturesView's fields.
 */
package com.dranoza.dranoza.ui.dev.featureflags.views;

public interface DriverFeaturesView_GeneratedInjector {
  void injectDriverFeaturesView(DriverFeaturesView driverFeaturesView);
}
