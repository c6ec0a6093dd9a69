/*
 * Registers TroubleShootViewModel with Hilt's view model lookup. KeyModule, in the
 * activity-retained component, adds the view model's lazy class key to the set of buildable view
 * model keys. BindsModule, in the view model component, maps the same key to the injected instance
 * as a ViewModel. Both annotations must name the same class.
 */
package com.dranoza.dranoza.ui.shared.permissions;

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

public final class TroubleShootViewModel_HiltModules {
  private TroubleShootViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TroubleShootViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key matters for the key set; the value is the constant true.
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
    @LazyClassKey(TroubleShootViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TroubleShootViewModel vm);
  }
}
