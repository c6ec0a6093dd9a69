/*
 * Registers ExtendTripDialogViewModel with Hilt's view model lookup under one lazy class key.
 * BindsModule, in the view model component, maps the key to the view model; KeyModule, in the
 * activity-retained component, puts the same key into the key set Hilt checks before supplying it.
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

public final class ExtendTripDialogViewModel_HiltModules {
  private ExtendTripDialogViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ExtendTripDialogViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ExtendTripDialogViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ExtendTripDialogViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The entry's presence is what counts; the value is always true.
      return true;
    }
  }
}
