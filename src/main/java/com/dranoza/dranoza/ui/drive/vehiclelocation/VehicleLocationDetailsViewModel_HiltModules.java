/*
 * Registers VehicleLocationDetailsViewModel with Hilt's view-model support through two modules.
 * BindsModule puts the view model into a class-keyed ViewModel map in the view-model component.
 * KeyModule puts the same class key into a key set in the activity-retained component.
 */
package com.dranoza.dranoza.ui.drive.vehiclelocation;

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

public final class VehicleLocationDetailsViewModel_HiltModules {
  private VehicleLocationDetailsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VehicleLocationDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VehicleLocationDetailsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VehicleLocationDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is constant, so only the key's presence in the set carries meaning.
      return true;
    }
  }
}
