/*
 * Registers RewardDetailsViewModel with Hilt's view-model machinery through two Dagger modules.
 * BindsModule, installed in the view-model component, adds the instance to the class-keyed map of
 * Hilt view models. KeyModule, installed in the activity-retained component, adds only the key, so
 * the set of Hilt view models is known before any of them is created.
 */
package com.dranoza.dranoza.ui.rewards.history.details;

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

public final class RewardDetailsViewModel_HiltModules {
  private RewardDetailsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RewardDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RewardDetailsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RewardDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the map key is meaningful; this value is always true.
      return true;
    }
  }
}
