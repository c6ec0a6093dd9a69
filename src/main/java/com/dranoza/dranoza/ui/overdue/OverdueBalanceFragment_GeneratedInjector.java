/*
 * Declares the component entry point that injects an OverdueBalanceFragment.
 */
package com.dranoza.dranoza.ui.overdue;

public interface OverdueBalanceFragment_GeneratedInjector {
  void injectOverdueBalanceFragment(OverdueBalanceFragment overdueBalanceFragment);
}
