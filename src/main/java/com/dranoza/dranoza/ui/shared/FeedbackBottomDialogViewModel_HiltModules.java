package com.dranoza.dranoza.ui.shared;

import androidx.lifecycle.ViewModel;

public final class FeedbackBottomDialogViewModel_HiltModules {
  private FeedbackBottomDialogViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Declared only. This binds the view model into Hilt's ViewModel map.
     */
    public abstract ViewModel binds(FeedbackBottomDialogViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true. Only the key this value is registered under matters.
     */
    public static boolean provide() {
      return true;
    }
  }
}
