/*
 * Registers UpdatePasswordViewModel for Hilt's view-model lookup in two parts: a binding in the
 * view-model scope that maps the class key to the view model, and an entry in the
 * activity-retained scope's key set marking the class as available.
 */
package com.dranoza.dranoza.ui.account.personalinfo.update.password;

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

public final class UpdatePasswordViewModel_HiltModules {
  private UpdatePasswordViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Has no body; the map entry yields whatever UpdatePasswordViewModel's own provider supplies.
     */
    @Binds
    @IntoMap
    @LazyClassKey(UpdatePasswordViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UpdatePasswordViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UpdatePasswordViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only a marker value; what matters is that the key is present.
      return true;
    }
  }
}
