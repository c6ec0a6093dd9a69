package com.dranoza.dranoza.ui.drive.rating;

/**
 * Hilt's component implements this to set the activity's injected fields.
 */
public interface RoundTripCompletedActivity_GeneratedInjector {
  void injectRoundTripCompletedActivity(RoundTripCompletedActivity roundTripCompletedActivity);
}
