/*
 * Registers ReportingHubViewModel with Hilt's view-model lookup in two halves. BindsModule, in the
 * view-model component, puts the injected view model into the map under its class key. KeyModule,
 * in the activity-retained component, adds the same key to the key set that marks the class as
 * injectable. The key set's value is always true.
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

public final class ReportingHubViewModel_HiltModules {
  private ReportingHubViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ReportingHubViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ReportingHubViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReportingHubViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
