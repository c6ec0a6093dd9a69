package com.dranoza.dranoza.ui.book.trips.timeliness;

import androidx.lifecycle.ViewModel;

/**
 * Key and binding modules that register TimelinessViewModel under the ViewModel type.
 */
public final class TimelinessViewModel_HiltModules {
  private TimelinessViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(TimelinessViewModel vm);
  }
}
