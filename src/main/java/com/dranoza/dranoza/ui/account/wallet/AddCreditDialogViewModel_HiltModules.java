/*
 * Registers AddCreditDialogViewModel with Hilt's view model lookup. BindsModule, in the view model
 * component, maps the class key to the instance typed as ViewModel. KeyModule, in the
 * activity-retained component, puts the same key with the value true into the set of view model
 * keys that can be requested.
 */
package com.dranoza.dranoza.ui.account.wallet;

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

public final class AddCreditDialogViewModel_HiltModules {
  /**
   * Private, because the class only groups the two modules.
   */
  private AddCreditDialogViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddCreditDialogViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AddCreditDialogViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(AddCreditDialogViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }

    private KeyModule() {
    }
  }
}
