/*
 * Declares the one call a component implements to fill a NoInternetDialogFragment's injected
 * fields.
 */
package com.dranoza.dranoza.ui.account;

public interface NoInternetDialogFragment_GeneratedInjector {
  void injectNoInternetDialogFragment(NoInternetDialogFragment noInternetDialogFragment);
}
