/*
 * Registers EstimateDetailsViewModel with Hilt through two modules keyed by the same class.
 * KeyModule, installed in ActivityRetainedComponent, adds the class to Hilt's view model key set.
 * BindsModule, installed in ViewModelComponent, maps that key to the injected
 * EstimateDetailsViewModel. Both keys must name the same class, or Hilt cannot match the
 * registered key to a binding.
 */
package com.dranoza.dranoza.ui.estimate;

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

public final class EstimateDetailsViewModel_HiltModules {
  private EstimateDetailsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The map key carries the registration, and the boolean value is simply true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(EstimateDetailsViewModel.class)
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
    @LazyClassKey(EstimateDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EstimateDetailsViewModel viewModel);
  }
}
