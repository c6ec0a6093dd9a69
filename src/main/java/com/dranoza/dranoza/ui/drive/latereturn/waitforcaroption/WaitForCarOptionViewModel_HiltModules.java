/*
 * Registers WaitForCarOptionViewModel under its class key in two matching maps. KeyModule, in the
 * activity-retained component, marks the class in the view-model key set. BindsModule, in the
 * view-model component, maps the same key to the injected instance as a ViewModel.
 */
package com.dranoza.dranoza.ui.drive.latereturn.waitforcaroption;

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

    /**
     * The key class here must stay the same as in KeyModule, or the key set and this binding would
     * name different view models.
     */
    @Binds
    @IntoMap
    @LazyClassKey(WaitForCarOptionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WaitForCarOptionViewModel vm);
  }
}
