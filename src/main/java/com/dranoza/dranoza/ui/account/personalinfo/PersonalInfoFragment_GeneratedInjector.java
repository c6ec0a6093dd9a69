package com.dranoza.dranoza.ui.account.personalinfo;

/**
 * The generated component injector for {@link PersonalInfoFragment}.
 */
public interface PersonalInfoFragment_GeneratedInjector {
  /**
   * Called with the fragment instance whose injected members are to be filled in.
   */
  void injectPersonalInfoFragment(PersonalInfoFragment brickFragment);
}
