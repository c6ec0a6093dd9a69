/*
 * Registers UpdatePhoneViewModel with Hilt's view model lookup in two parts. BindsModule,
 * installed in the view model component, maps the class key to the instance as a ViewModel.
 * KeyModule, installed in the activity-retained component, adds the same key with the value true
 * to the set of available view model keys.
 */
package com.dranoza.dranoza.ui.account.personalinfo.update.phone;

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

public final class UpdatePhoneViewModel_HiltModules {
  /**
   * Private, as the class only groups the two modules.
   */
  private UpdatePhoneViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UpdatePhoneViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UpdatePhoneViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(UpdatePhoneViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }

    private KeyModule() {
    }
  }
}
