/*
 * Registers ElectricHelpCenterViewModel for Hilt's view model creation using two nested modules
 * that share one lazy class key. BindsModule, installed in the ViewModelComponent, binds the class
 * into the map of ViewModel instances. KeyModule, installed in the ActivityRetainedComponent, adds
 * a constant true under the same key to mark the class as present in the key set.
 */
package com.dranoza.dranoza.ui.helpcenter;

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

public final class ElectricHelpCenterViewModel_HiltModules {
  private ElectricHelpCenterViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ElectricHelpCenterViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ElectricHelpCenterViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ElectricHelpCenterViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
