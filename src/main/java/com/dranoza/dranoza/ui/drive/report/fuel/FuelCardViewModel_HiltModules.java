/*
 * Registers FuelCardViewModel with Hilt in two parts. BindsModule, installed in
 * ViewModelComponent, adds the view model to HiltViewModelMap under its class key. KeyModule,
 * installed in ActivityRetainedComponent, adds the same key to the key set Hilt consults to know
 * it supplies this view model.
 */
package com.dranoza.dranoza.ui.drive.report.fuel;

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

public final class FuelCardViewModel_HiltModules {
  private FuelCardViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FuelCardViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FuelCardViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FuelCardViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // A marker value; only the presence of the key matters.
      return true;
    }
  }
}
