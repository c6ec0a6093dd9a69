package com.dranoza.dranoza.ui.account;

/**
 * Hilt base of LoginFragment. LoginFlowFragment's Hilt base already wraps the context and builds
 * the component; this only swaps in LoginFragment's own injector, so its fields and the inherited
 * ones are filled in one pass.
 */
public abstract class Hilt_LoginFragment extends LoginFlowFragment {
  private boolean injected = false;

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((LoginFragment_GeneratedInjector) generatedComponent()).injectLoginFragment((LoginFragment) this);
    }
  }
}
