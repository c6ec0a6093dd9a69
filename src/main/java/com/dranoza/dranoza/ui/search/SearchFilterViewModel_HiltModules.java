package com.dranoza.dranoza.ui.search;

import androidx.lifecycle.ViewModel;

public final class SearchFilterViewModel_HiltModules {
  private SearchFilterViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps this view model under the ViewModel type so it can be looked up by class.
     */
    public abstract ViewModel binds(SearchFilterViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * A constant true marker; only the entry's presence under this view model's key matters.
     */
    public static boolean provide() {
      return true;
    }
  }
}
