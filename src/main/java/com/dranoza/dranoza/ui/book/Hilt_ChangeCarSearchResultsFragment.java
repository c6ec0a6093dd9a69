package com.dranoza.dranoza.ui.book;

/**
 * Hilt base of ChangeCarSearchResultsFragment. AbstractSearchResultsFragment's Hilt base already wraps the context and builds the component;
 * this only swaps in ChangeCarSearchResultsFragment's own injector, so its fields and the inherited ones are filled in
 * one pass.
 */
public abstract class Hilt_ChangeCarSearchResultsFragment extends AbstractSearchResultsFragment {
  private boolean injected = false;

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((ChangeCarSearchResultsFragment_GeneratedInjector) generatedComponent()).injectChangeCarSearchResultsFragment((ChangeCarSearchResultsFragment) this);
    }
  }
}
