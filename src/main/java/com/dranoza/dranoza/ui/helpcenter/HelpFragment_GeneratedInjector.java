/*
 * Declares the hook that injects dependencies into a HelpFragment.
 */
package com.dranoza.dranoza.ui.helpcenter;

public interface HelpFragment_GeneratedInjector {
  void injectHelpFragment(HelpFragment helpFragment);
}
