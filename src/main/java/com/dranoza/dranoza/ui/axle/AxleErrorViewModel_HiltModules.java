/*
 * Registers AxleErrorViewModel with Hilt's view model lookup through two modules. BindsModule,
 * installed in the view model component, maps the class key to the injected view model. KeyModule,
 * installed in the activity-retained component, records the same key in the key set that marks the
 * class as a Hilt view model.
 */
package com.dranoza.dranoza.ui.axle;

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

public final class AxleErrorViewModel_HiltModules {
  /**
   * Private constructor: the outer class only groups the two nested modules and is never
   * instantiated.
   */
  private AxleErrorViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AxleErrorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AxleErrorViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AxleErrorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the map is read through this entry, and the value is always
      // true.
      return true;
    }
  }
}
