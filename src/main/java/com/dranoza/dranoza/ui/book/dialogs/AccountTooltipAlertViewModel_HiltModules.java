/*
 * Registers AccountTooltipAlertViewModel with Hilt in two parts. BindsModule puts the instance
 * into the view model map of ViewModelComponent, and KeyModule adds its class key to the key set
 * in ActivityRetainedComponent. Both use the same lazy class key, so they must stay paired.
 */
package com.dranoza.dranoza.ui.book.dialogs;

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

public final class AccountTooltipAlertViewModel_HiltModules {
  /**
   * Only a holder for the two modules, and never instantiated.
   */
  private AccountTooltipAlertViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Dagger only uses the abstract binds method, so no instance is ever needed.
     */
    private BindsModule() {
    }

    /**
     * Puts this view model into Hilt's ViewModel map under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AccountTooltipAlertViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AccountTooltipAlertViewModel accountTooltipAlertViewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only its existence matters to Hilt; the value carries nothing.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AccountTooltipAlertViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
