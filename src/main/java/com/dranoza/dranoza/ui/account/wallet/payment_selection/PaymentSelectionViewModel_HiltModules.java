/*
 * Registers PaymentSelectionViewModel with Hilt's view-model lookup through two Dagger modules:
 * one maps the class key to a bound instance, the other marks that key as present.
 */
package com.dranoza.dranoza.ui.account.wallet.payment_selection;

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

public final class PaymentSelectionViewModel_HiltModules {
  private PaymentSelectionViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PaymentSelectionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PaymentSelectionViewModel viewmodel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PaymentSelectionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The true value only signals that the key exists; the activity-retained scope holds the set
      // of known keys.
      return true;
    }
  }
}
