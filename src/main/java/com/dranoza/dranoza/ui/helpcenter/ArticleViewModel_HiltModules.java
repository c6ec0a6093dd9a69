package com.dranoza.dranoza.ui.helpcenter;

import androidx.lifecycle.ViewModel;

public final class ArticleViewModel_HiltModules {
  private ArticleViewModel_HiltModules() {
  }

  /**
   * Binds ArticleViewModel as a ViewModel. The private constructor blocks instantiation.
   */
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ArticleViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true, independent of any state.
     */
    public static boolean provide() {
      return true;
    }
  }
}
