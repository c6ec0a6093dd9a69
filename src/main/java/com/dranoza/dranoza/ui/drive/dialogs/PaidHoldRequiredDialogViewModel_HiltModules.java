/*
 * Registers PaidHoldRequiredDialogViewModel with Hilt's view model lookup through two map
 * contributions that share the class key. KeyModule, installed in the activity-retained component,
 * marks the class as a known key. BindsModule, installed in the view model component, maps that
 * key to the view model instance typed as ViewModel.
 */
package com.dranoza.dranoza.ui.drive.dialogs;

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

public final class PaidHoldRequiredDialogViewModel_HiltModules {
  private PaidHoldRequiredDialogViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PaidHoldRequiredDialogViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the set matters; the true value carries no further meaning.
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
    @LazyClassKey(PaidHoldRequiredDialogViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PaidHoldRequiredDialogViewModel vm);
  }
}
