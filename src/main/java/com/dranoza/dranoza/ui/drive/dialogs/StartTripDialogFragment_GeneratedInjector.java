/*
 * Hilt's component implements this to set the dialog fragment's injected fields.
 */
package com.dranoza.dranoza.ui.drive.dialogs;

public interface StartTripDialogFragment_GeneratedInjector {
  void injectStartTripDialogFragment(StartTripDialogFragment startTripDialogFragment);
}
