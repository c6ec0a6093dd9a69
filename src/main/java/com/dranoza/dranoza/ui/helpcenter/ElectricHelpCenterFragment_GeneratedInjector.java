/*
 * Declares the hook that injects dependencies into an ElectricHelpCenterFragment.
 */
package com.dranoza.dranoza.ui.helpcenter;

public interface ElectricHelpCenterFragment_GeneratedInjector {
  void injectElectricHelpCenterFragment(ElectricHelpCenterFragment electricHelpCenterFragment);
}
