/*
 * Declares the entry point the Hilt component uses to inject PaidHoldRequiredDialogFragment.
 */
package com.dranoza.dranoza.ui.drive.dialogs;

public interface PaidHoldRequiredDialogFragment_GeneratedInjector {
  void injectPaidHoldRequiredDialogFragment(
      PaidHoldRequiredDialogFragment paidHoldRequiredDialogFragment);
}
