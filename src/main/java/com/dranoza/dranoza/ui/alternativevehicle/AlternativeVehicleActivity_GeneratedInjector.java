package com.dranoza.dranoza.ui.alternativevehicle;

/**
 * Hilt's component implements this to set the activity's injected fields.
 */
public interface AlternativeVehicleActivity_GeneratedInjector {
  void injectAlternativeVehicleActivity(AlternativeVehicleActivity alternativeVehicleActivity);
}
