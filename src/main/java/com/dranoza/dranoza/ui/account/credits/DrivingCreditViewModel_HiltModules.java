/*
 * Registers DrivingCreditViewModel with Hilt's view-model lookup through two modules.
 */
package com.dranoza.dranoza.ui.account.credits;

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

public final class DrivingCreditViewModel_HiltModules {
  private DrivingCreditViewModel_HiltModules() {
  }

  /**
   * Installed per view model: binds the class into the ViewModel map, keyed lazily by class, so it
   * can be created by class lookup.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DrivingCreditViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DrivingCreditViewModel vm);
  }

  /**
   * Installed at activity-retained scope: records the class in the key set. The value true carries
   * no data; only the key matters.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DrivingCreditViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
