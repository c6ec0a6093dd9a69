/*
 * Registers OverdueBalanceViewModel with Hilt's view model lookup. BindsModule, installed in the
 * ViewModelComponent, maps the view model's class key to its instance, and KeyModule, installed in
 * the ActivityRetainedComponent, adds the same class key to Hilt's key set.
 */
package com.dranoza.dranoza.ui.overdue;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OverdueBalanceViewModel_HiltModules {
  /**
   * Private so the class is never instantiated; it only groups the two modules.
   */
  private OverdueBalanceViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OverdueBalanceViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OverdueBalanceViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OverdueBalanceViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Returns true so the key-set map holds an entry under this view model's class key.
      return true;
    }
  }
}
