package com.dranoza.dranoza.ui.shared.location;

/**
 * Hilt's component implements this to set the activity's injected fields.
 */
public interface LargeLocationPhotoActivity_GeneratedInjector {
  void injectLargeLocationPhotoActivity(LargeLocationPhotoActivity largeLocationPhotoActivity);
}
