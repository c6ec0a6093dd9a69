/*
 * Registers DropOffMapViewModel with Hilt's view model lookup under one lazy class key.
 * BindsModule, in the view model component, maps the key to the view model; KeyModule, in the
 * activity-retained component, adds the key to the set Hilt checks before supplying it.
 */
package com.dranoza.dranoza.ui.drive.dialogs;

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

public final class DropOffMapViewModel_HiltModules {
  private DropOffMapViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DropOffMapViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DropOffMapViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DropOffMapViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence matters; the value is always true.
      return true;
    }
  }
}
