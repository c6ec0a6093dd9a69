/*
 * Registers AdyenPaymentMethodViewModel with Hilt's view model lookup in two halves. BindsModule,
 * installed in the view model component, puts the instance into a map keyed by its class.
 * KeyModule, installed in the activity-retained component, adds that same class key to the key set
 * with the value true. Both halves must use the same key so that the map entry and the key set
 * match.
 */
package com.dranoza.dranoza.ui.account.adyen;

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

public final class AdyenPaymentMethodViewModel_HiltModules {
  private AdyenPaymentMethodViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AdyenPaymentMethodViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AdyenPaymentMethodViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AdyenPaymentMethodViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
