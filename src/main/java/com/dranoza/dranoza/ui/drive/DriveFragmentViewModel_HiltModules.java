/*
 * Registers DriveFragmentViewModel with Hilt's view model support. BindsModule puts the view model
 * into the ViewModelComponent view model map under its class key. KeyModule adds the same class
 * key to the key set in ActivityRetainedComponent.
 */
package com.dranoza.dranoza.ui.drive;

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

public final class DriveFragmentViewModel_HiltModules {
  /**
   * Only holds the two nested modules; the private constructor blocks instances.
   */
  private DriveFragmentViewModel_HiltModules() {}

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(DriveFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DriveFragmentViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(DriveFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
