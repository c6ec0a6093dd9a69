/*
 * Declares the injection entry point for an AddCreditBottomSheetDialog's dependencies.
 */
package com.dranoza.dranoza.ui.account.wallet;

public interface AddCreditBottomSheetDialog_GeneratedInjector {
  void injectAddCreditBottomSheetDialog(AddCreditBottomSheetDialog addCreditBottomSheetDialog);
}
