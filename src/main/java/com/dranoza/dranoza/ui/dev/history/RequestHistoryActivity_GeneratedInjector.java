package com.dranoza.dranoza.ui.dev.history;

/**
 * Hilt's component implements this to set the activity's injected fields.
 */
public interface RequestHistoryActivity_GeneratedInjector {
  void injectRequestHistoryActivity(RequestHistoryActivity requestHistoryActivity);
}
