/*
 * Declares the component entry point that injects a DeepLinkHandlerActivity, used by
 * Hilt_DeepLinkHandlerActivity.inject.
 */
package com.dranoza.dranoza.ui.launch;

public interface DeepLinkHandlerActivity_GeneratedInjector {
  void injectDeepLinkHandlerActivity(DeepLinkHandlerActivity deepLinkHandlerActivity);
}
