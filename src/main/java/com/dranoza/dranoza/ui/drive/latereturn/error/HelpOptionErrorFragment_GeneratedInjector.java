/*
 * Declares the single call through which Hilt injects HelpOptionErrorFragment.
 */
package com.dranoza.dranoza.ui.drive.latereturn.error;

public interface HelpOptionErrorFragment_GeneratedInjector {
  void injectHelpOptionErrorFragment(HelpOptionErrorFragment helpOptionErrorFragment);
}
