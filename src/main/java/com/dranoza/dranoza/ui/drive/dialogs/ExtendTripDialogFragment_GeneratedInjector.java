/*
 * Declares the hook through which the component fills ExtendTripDialogFragment's injected fields.
 */
package com.dranoza.dranoza.ui.drive.dialogs;

public interface ExtendTripDialogFragment_GeneratedInjector {
  void injectExtendTripDialogFragment(ExtendTripDialogFragment extendTripDialogFragment);
}
