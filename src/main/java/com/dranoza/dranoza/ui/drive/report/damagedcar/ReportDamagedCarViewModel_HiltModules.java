/*
 * Registers ReportDamagedCarViewModel with Hilt's view-model lookup through two nested modules.
 * KeyModule adds the class to the key set in the activity-retained component, and BindsModule maps
 * the same class key to the view model in the view-model component. The outer class only groups
 * the two modules, and its private constructor stops it from being created.
 */
package com.dranoza.dranoza.ui.drive.report.damagedcar;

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

public final class ReportDamagedCarViewModel_HiltModules {
  private ReportDamagedCarViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReportDamagedCarViewModel.class)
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
    @LazyClassKey(ReportDamagedCarViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ReportDamagedCarViewModel vm);
  }
}
