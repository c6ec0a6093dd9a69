package com.dranoza.dranoza.ui.book;

import androidx.lifecycle.ViewModel;

public final class SearchChoiceSheetViewModel_HiltModules {
  private SearchChoiceSheetViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model into the ViewModel map so it can be created by its key.
     */
    public abstract ViewModel binds(SearchChoiceSheetViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true, marking that key as present.
     */
    public static boolean provide() {
      return true;
    }
  }
}
