/*
 * Registers PersonalInfoViewModel for Hilt's view-model lookup with two Dagger modules sharing one
 * lazy class key. BindsModule, installed in the ViewModelComponent, adds the view model to the
 * ViewModel map. KeyModule, installed in the ActivityRetainedComponent, adds its key to the key
 * set that marks which view models can be injected.
 */
package com.dranoza.dranoza.ui.account.personalinfo;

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

public final class PersonalInfoViewModel_HiltModules {
  private PersonalInfoViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PersonalInfoViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PersonalInfoViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PersonalInfoViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key is used; the value true just marks membership in the key set.
      return true;
    }
  }
}
