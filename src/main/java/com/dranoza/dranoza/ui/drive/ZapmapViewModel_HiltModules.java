/*
 * Registers the view model with Hilt, keyed by its fully qualified class name as a string.
 * BindsModule puts the instance into the view-model component's map; KeyModule adds the same
 * string to the key set in the activity-retained component.
 */
package com.dranoza.dranoza.ui.drive;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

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
    @StringKey("com.dranoza.dranoza.ui.drive.ZapmapViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ZapmapViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dranoza.dranoza.ui.drive.ZapmapViewModel";
    }
  }
}
