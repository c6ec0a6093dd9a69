/*
 * Registers RewardsIntroViewModel with Hilt through two modules. BindsModule, in the view-model
 * component, puts the instance into the class-keyed map of Hilt view models. KeyModule, in the
 * activity-retained component, contributes only the key, so Hilt can tell which view models it
 * owns before creating one.
 */
package com.dranoza.dranoza.ui.rewards.intro;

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

public final class RewardsIntroViewModel_HiltModules {
  private RewardsIntroViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RewardsIntroViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RewardsIntroViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RewardsIntroViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true and carries no information; only the key matters.
      return true;
    }
  }
}
