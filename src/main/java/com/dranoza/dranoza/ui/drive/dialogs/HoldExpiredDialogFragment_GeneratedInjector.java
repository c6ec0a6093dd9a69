/*
 * Declares the hook through which the component fills HoldExpiredDialogFragment's injected fields.
 */
package com.dranoza.dranoza.ui.drive.dialogs;

public interface HoldExpiredDialogFragment_GeneratedInjector {
  void injectHoldExpiredDialogFragment(HoldExpiredDialogFragment holdExpiredDialogFragment);
}
