/*
 * Registers VehicleDetailsViewModel with Hilt's view-model lookup in two parts. BindsModule,
 * installed in the view-model component, adds the view model to a map of ViewModel bindings keyed
 * by its class. KeyModule, installed in the activity-retained component, adds the same lazy class
 * key, with the value true, to the matching key set. Private constructors keep both holders from
 * being instantiated.
 */
package com.dranoza.dranoza.ui.book.review.vehicledetails;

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

public final class VehicleDetailsViewModel_HiltModules {
  private VehicleDetailsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VehicleDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VehicleDetailsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VehicleDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
