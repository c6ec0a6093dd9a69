/*
 * Registers LocationMapViewModel with Hilt in two halves. BindsModule puts the view model into the
 * ViewModelComponent's map, keyed by its class. KeyModule adds the same key to a key set in
 * ActivityRetainedComponent, so the key is known before any view model is built.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail;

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

public final class LocationMapViewModel_HiltModules {
  private LocationMapViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LocationMapViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LocationMapViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LocationMapViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
