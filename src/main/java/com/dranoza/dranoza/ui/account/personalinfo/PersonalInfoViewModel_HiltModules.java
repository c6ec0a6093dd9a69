package com.dranoza.dranoza.ui.account.personalinfo;

import androidx.lifecycle.ViewModel;

/**
 * Holds the binding and key modules. Its private constructor means it is never instantiated.
 */
public final class PersonalInfoViewModel_HiltModules {
  private PersonalInfoViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(PersonalInfoViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
