/*
 * One void method taking an AccountSwitchDialog, which a Dagger component can implement to inject
 * that dialog.
 */
package com.dranoza.dranoza.ui.account.dialogs;

public interface AccountSwitchDialog_GeneratedInjector {
  void injectAccountSwitchDialog(AccountSwitchDialog accountSwitchDialog);
}
