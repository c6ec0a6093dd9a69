/*
 * Registers LoginFragmentViewModel with Hilt's view-model lookup: BindsModule puts it into the
 * view-model map of ViewModelComponent, and KeyModule adds its class key to the key set in
 * ActivityRetainedComponent.
 */
package com.dranoza.dranoza.ui.account;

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

public final class LoginFragmentViewModel_HiltModules {
  private LoginFragmentViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the LoginFragmentViewModel binding as a ViewModel map value, keyed lazily by class
     * name.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LoginFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LoginFragmentViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns true as the key-set value; the class key is what the entry records.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LoginFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
