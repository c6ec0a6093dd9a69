/*
 * Registers RewardsHistoryViewModel with Hilt's view model lookup. KeyModule, in the
 * activity-retained component, adds the class to the HiltViewModelMap key set. BindsModule, in the
 * ViewModel component, maps the same lazy class key to the instance returned as a ViewModel.
 */
package com.dranoza.dranoza.ui.rewards.history;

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

public final class RewardsHistoryViewModel_HiltModules {
  private RewardsHistoryViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RewardsHistoryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RewardsHistoryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RewardsHistoryViewModel viewModel);
  }
}
