/*
 * Declares the entry point the Hilt component uses to inject LowChargeDialogFragment's fields.
 */
package com.dranoza.dranoza.ui.drive.dialogs;

public interface LowChargeDialogFragment_GeneratedInjector {
  void injectLowChargeDialogFragment(LowChargeDialogFragment lowChargeDialogFragment);
}
