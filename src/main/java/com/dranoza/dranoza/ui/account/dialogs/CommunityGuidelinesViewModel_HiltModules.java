/*
 * Registers CommunityGuidelinesViewModel with Hilt's view-model lookup in two parts. BindsModule,
 * installed in ViewModelComponent, binds the view model into the HiltViewModelMap under its class
 * key. KeyModule, installed in ActivityRetainedComponent, adds that same class key to the key set.
 */
package com.dranoza.dranoza.ui.account.dialogs;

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

public final class CommunityGuidelinesViewModel_HiltModules {
  private CommunityGuidelinesViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CommunityGuidelinesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CommunityGuidelinesViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CommunityGuidelinesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean value carries no meaning; the map key alone records that this view model is
      // registered.
      return true;
    }
  }
}
