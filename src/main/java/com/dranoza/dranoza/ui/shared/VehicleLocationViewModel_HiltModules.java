/*
 * Hilt modules that register VehicleLocationViewModel. BindsModule, installed in the view model
 * component, puts the view model into the map of view models keyed by its class. KeyModule,
 * installed in the activity-retained component, adds the same class key to the key set.
 */
package com.dranoza.dranoza.ui.shared;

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

public final class VehicleLocationViewModel_HiltModules {
  private VehicleLocationViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model under its class key, so Hilt can look it up when a ViewModel of this
     * class is requested.
     */
    @Binds
    @IntoMap
    @LazyClassKey(VehicleLocationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VehicleLocationViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value only records that the key exists. Hilt reads the key set, not this value.
     */
    @Provides
    @IntoMap
    @LazyClassKey(VehicleLocationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
