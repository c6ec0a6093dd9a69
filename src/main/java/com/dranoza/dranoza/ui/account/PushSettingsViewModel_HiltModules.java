/*
 * Registers PushSettingsViewModel with Hilt's view model lookup. BindsModule adds the instance to
 * the view model map in the ViewModelComponent, and KeyModule adds its class key to the key set in
 * the ActivityRetainedComponent.
 */
package com.dranoza.dranoza.ui.account;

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

public final class PushSettingsViewModel_HiltModules {
  private PushSettingsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the constructed view model as a plain ViewModel under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PushSettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PushSettingsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the presence of the key is used; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PushSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
