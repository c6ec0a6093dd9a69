/*
 * Declares the single method through which an AccountTooltipAlertFragment receives its injected
 * members.
 */
package com.dranoza.dranoza.ui.book.dialogs;

public interface AccountTooltipAlertFragment_GeneratedInjector {
  void injectAccountTooltipAlertFragment(AccountTooltipAlertFragment accountTooltipAlertFragment);
}
