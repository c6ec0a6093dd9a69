/*
 * Registers ApiSettingsViewModel in two maps keyed lazily by its class. In the ViewModelComponent,
 * BindsModule maps the key to the view model itself. In the ActivityRetainedComponent, KeyModule
 * maps the same key to true, so the key set can be checked without building a view model.
 */
package com.dranoza.dranoza.ui.dev.api.settings.views;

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

public final class ApiSettingsViewModel_HiltModules {
  /**
   * Private constructor: the class only holds the two modules.
   */
  private ApiSettingsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ApiSettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ApiSettingsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ApiSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
