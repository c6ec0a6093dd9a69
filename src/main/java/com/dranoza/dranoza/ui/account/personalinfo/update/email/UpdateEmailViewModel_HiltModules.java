/*
 * Registers UpdateEmailViewModel with Hilt. KeyModule adds its class key to the activity-retained
 * key set that marks which ViewModels Hilt may build. BindsModule maps the same key to the
 * injected ViewModel inside the ViewModel component.
 */
package com.dranoza.dranoza.ui.account.personalinfo.update.email;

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

public final class UpdateEmailViewModel_HiltModules {
  /**
   * The private constructor keeps this holder class from being instantiated.
   */
  private UpdateEmailViewModel_HiltModules() {}

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * The returned true is only a marker; what counts is that the key is present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(UpdateEmailViewModel.class)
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
    @LazyClassKey(UpdateEmailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UpdateEmailViewModel viewModel);
  }
}
