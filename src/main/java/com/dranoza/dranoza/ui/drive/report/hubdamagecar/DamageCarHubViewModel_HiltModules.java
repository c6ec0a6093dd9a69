/*
 * Registers DamageCarHubViewModel with Hilt's view-model map in two parts: KeyModule records the
 * class key in the activity-retained component, and BindsModule maps that same key to the view
 * model in the view-model component.
 */
package com.dranoza.dranoza.ui.drive.report.hubdamagecar;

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

public final class DamageCarHubViewModel_HiltModules {
  private DamageCarHubViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DamageCarHubViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean itself carries no meaning; only the class key set by the annotations matters.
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
    @LazyClassKey(DamageCarHubViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DamageCarHubViewModel vm);
  }
}
