/*
 * Declares the hook through which the component fills CancelHoldDialogFragment's injected fields.
 */
package com.dranoza.dranoza.ui.drive.dialogs;

public interface CancelHoldDialogFragment_GeneratedInjector {
  void injectCancelHoldDialogFragment(CancelHoldDialogFragment cancelHoldDialogFragment);
}
