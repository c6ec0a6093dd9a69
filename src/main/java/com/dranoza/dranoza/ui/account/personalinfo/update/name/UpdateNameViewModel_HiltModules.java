/*
 * Registers UpdateNameViewModel for Hilt's view-model lookup in two parts: a binding that maps the
 * class key to the view model inside the view-model scope, and a key-set entry in the
 * activity-retained scope that marks the class as available.
 */
package com.dranoza.dranoza.ui.account.personalinfo.update.name;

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

public final class UpdateNameViewModel_HiltModules {
  private UpdateNameViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Has no body; the map entry hands out whatever UpdateNameViewModel's own provider supplies.
     */
    @Binds
    @IntoMap
    @LazyClassKey(UpdateNameViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UpdateNameViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UpdateNameViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker; presence of the key is what counts.
      return true;
    }
  }
}
