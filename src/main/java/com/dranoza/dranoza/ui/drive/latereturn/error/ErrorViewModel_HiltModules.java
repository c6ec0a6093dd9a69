/*
 * Registers ErrorViewModel with Hilt's view model lookup through two modules. BindsModule, in the
 * view model component, maps the ErrorViewModel class key to the instance the graph supplies.
 * KeyModule, in the activity-retained component, adds that same class key to the key set with the
 * value true.
 */
package com.dranoza.dranoza.ui.drive.latereturn.error;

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

public final class ErrorViewModel_HiltModules {
  /**
   * Private constructors on the holder and on each module stop them being instantiated; only their
   * declarations are used.
   */
  private ErrorViewModel_HiltModules() {
  }

  @SuppressWarnings("deprecation")
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ErrorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ErrorViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ErrorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
