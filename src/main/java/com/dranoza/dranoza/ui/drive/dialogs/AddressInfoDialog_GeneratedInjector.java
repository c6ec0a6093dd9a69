/*
 * Declares the hook Hilt's component calls to inject an AddressInfoDialog's fields.
 */
package com.dranoza.dranoza.ui.drive.dialogs;

public interface AddressInfoDialog_GeneratedInjector {
  void injectAddressInfoDialog(AddressInfoDialog addressInfoDialog);
}
