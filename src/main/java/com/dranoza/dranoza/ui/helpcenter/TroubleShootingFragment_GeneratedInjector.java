/*
 * Declares the hook that injects dependencies into a TroubleShootingFragment.
 */
package com.dranoza.dranoza.ui.helpcenter;

public interface TroubleShootingFragment_GeneratedInjector {
  void injectTroubleShootingFragment(TroubleShootingFragment troubleShootingFragment);
}
