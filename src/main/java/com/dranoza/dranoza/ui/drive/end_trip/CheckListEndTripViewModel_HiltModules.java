/*
 * Registers CheckListEndTripViewModel in Hilt's view model lookup through two modules.
 * BindsModule, installed in ViewModelComponent, puts the view model into a map keyed by its class
 * so it can be supplied as a ViewModel. KeyModule, installed in ActivityRetainedComponent, adds
 * the same class key with the value true to the key set, which marks the view model as available
 * for lookup.
 */
package com.dranoza.dranoza.ui.drive.end_trip;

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

public final class CheckListEndTripViewModel_HiltModules {
  private CheckListEndTripViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CheckListEndTripViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(
        CheckListEndTripViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CheckListEndTripViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
