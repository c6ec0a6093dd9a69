package com.dranoza.dranoza.ui.drive.cancel;

/**
 * Hilt's component implements this to set the activity's injected fields.
 */
public interface CancelTripSuccessActivity_GeneratedInjector {
  void injectCancelTripSuccessActivity(CancelTripSuccessActivity cancelTripSuccessActivity);
}
