/*
 * Registers ZapmapViewModel with Hilt's view model lookup through two Dagger modules. BindsModule,
 * installed in the view model component, maps the class key to the injected instance typed as
 * ViewModel. KeyModule, installed in the activity-retained component, adds the same key with the
 * value true to the key set, so the class is known as a Hilt view model before any instance
 * exists.
 */
package com.dranoza.dranoza.ui.drive.zapmap;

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

public final class ZapmapViewModel_HiltModules {
  private ZapmapViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ZapmapViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ZapmapViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ZapmapViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
