package com.dranoza.dranoza.ui.account.personalinfo.globalhelpcenter;

/**
 * The generated component injector for {@link GlobalHelpCenterFragment}.
 */
public interface GlobalHelpCenterFragment_GeneratedInjector {
  /**
   * Called with the fragment instance whose injected members are to be filled in.
   */
  void injectGlobalHelpCenterFragment(GlobalHelpCenterFragment brickFragment);
}
