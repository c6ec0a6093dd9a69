/*
 * Declares the hook through which the component fills AddHoldTimeDialog's injected fields.
 */
package com.dranoza.dranoza.ui.drive.dialogs;

public interface AddHoldTimeDialog_GeneratedInjector {
  void injectAddHoldTimeDialog(AddHoldTimeDialog addHoldTimeDialog);
}
