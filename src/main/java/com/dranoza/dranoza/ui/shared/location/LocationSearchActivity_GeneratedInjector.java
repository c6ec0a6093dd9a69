package com.dranoza.dranoza.ui.shared.location;

/**
 * Hilt's component implements this to set the activity's injected fields.
 */
public interface LocationSearchActivity_GeneratedInjector {
  void injectLocationSearchActivity(LocationSearchActivity locationSearchActivity);
}
