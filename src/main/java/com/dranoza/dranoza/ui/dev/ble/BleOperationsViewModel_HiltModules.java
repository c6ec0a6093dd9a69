/*
 * Registers BleOperationsViewModel with Hilt's view model lookup using two modules. One binds the
 * instance into the view model map in the view model component. The other adds the class key to
 * the key set in the activity-retained component.
 */
package com.dranoza.dranoza.ui.dev.ble;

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

public final class BleOperationsViewModel_HiltModules {
  private BleOperationsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BleOperationsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BleOperationsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BleOperationsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Contributes true under the view model's class key. This entry lives in the
      // activity-retained component, apart from the instance binding.
      return true;
    }
  }
}
