/*
 * Makes ReportingRatingViewModel known to Hilt's view-model lookup. BindsModule, installed in the
 * view-model component, adds the injected view model to the view-model map under its class key.
 * KeyModule, installed in the activity-retained component, puts that same key into the key set
 * that marks the class as injectable. The value stored there is always true.
 */
package com.dranoza.dranoza.ui.drive.reporting;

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

public final class ReportingRatingViewModel_HiltModules {
  private ReportingRatingViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ReportingRatingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ReportingRatingViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReportingRatingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
