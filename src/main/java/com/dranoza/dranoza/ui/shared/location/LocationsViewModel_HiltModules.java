/*
 * Registers LocationsViewModel with Hilt's view model lookup through two modules that share one
 * lazy class key. BindsModule, installed in the view model component, maps that key to the
 * LocationsViewModel instance as a ViewModel. KeyModule, installed in the activity retained
 * component, maps the same key to true in the key set marked by HiltViewModelMap.KeySet.
 */
package com.dranoza.dranoza.ui.shared.location;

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

public final class LocationsViewModel_HiltModules {
  /**
   * Private constructor; the class only groups the two nested modules.
   */
  private LocationsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LocationsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LocationsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LocationsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
