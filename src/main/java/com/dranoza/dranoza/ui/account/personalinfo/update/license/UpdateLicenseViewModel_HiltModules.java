/*
 * Registers UpdateLicenseViewModel with Hilt. KeyModule adds its class key to the
 * activity-retained key set of ViewModels that Hilt may create. BindsModule maps that key to the
 * injected instance inside the ViewModel component.
 */
package com.dranoza.dranoza.ui.account.personalinfo.update.license;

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

public final class UpdateLicenseViewModel_HiltModules {
  /**
   * The private constructor keeps this holder class from being instantiated.
   */
  private UpdateLicenseViewModel_HiltModules() {}

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Only the key matters; the true value carries no information.
     */
    @Provides
    @IntoMap
    @LazyClassKey(UpdateLicenseViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(UpdateLicenseViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UpdateLicenseViewModel viewModel);
  }
}
