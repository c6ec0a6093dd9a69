/*
 * Registers GlobalHelpCenterViewModel for Hilt's view-model lookup via two Dagger modules using
 * the same lazy class key. BindsModule, in the ViewModelComponent, maps the class to the view
 * model binding in the ViewModel map. KeyModule, in the ActivityRetainedComponent, adds that key
 * to the set of injectable view-model keys.
 */
package com.dranoza.dranoza.ui.account.personalinfo.globalhelpcenter;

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

public final class GlobalHelpCenterViewModel_HiltModules {
  private GlobalHelpCenterViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GlobalHelpCenterViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GlobalHelpCenterViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GlobalHelpCenterViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The entry's value is always true; the key alone records membership.
      return true;
    }
  }
}
