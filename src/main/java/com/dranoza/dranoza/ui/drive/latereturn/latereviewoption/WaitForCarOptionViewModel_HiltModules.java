/*
 * Registers WaitForCarOptionViewModel with Hilt's view model lookup through two map entries keyed
 * by the view model class. KeyModule, installed in the activity-retained component, adds the class
 * to the set of known keys by mapping it to true. BindsModule, installed in the view model
 * component, maps the same key to the instance, so it is served as a plain ViewModel.
 */
package com.dranoza.dranoza.ui.drive.latereturn.latereviewoption;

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

public final class WaitForCarOptionViewModel_HiltModules {
  private WaitForCarOptionViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WaitForCarOptionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WaitForCarOptionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WaitForCarOptionViewModel vm);
  }
}
