/*
 * Registers VehicleTypesViewModel with Hilt's view model lookup through two Dagger modules.
 * KeyModule, in the activity-retained component, adds a key marking the class as an injectable
 * view model. BindsModule, in the view model component, maps the same class key to the instance
 * Dagger builds, typed as ViewModel.
 */
package com.dranoza.dranoza.ui.book.filter;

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

public final class VehicleTypesViewModel_HiltModules {
  private VehicleTypesViewModel_HiltModules() {}

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(VehicleTypesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean carries no meaning of its own; only the presence of the key matters.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(VehicleTypesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VehicleTypesViewModel vm);
  }
}
