/*
 * Registers InsuranceOptionsMoreInfoViewModel with Hilt's view model lookup. KeyModule, in the
 * activity-retained component, adds the class key to the set that identifies Hilt view models.
 * BindsModule, in the view model component, binds the concrete class as a ViewModel under that
 * same key so it can be looked up.
 */
package com.dranoza.dranoza.ui.book.review.protectionoptions;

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

public final class InsuranceOptionsMoreInfoViewModel_HiltModules {
  private InsuranceOptionsMoreInfoViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InsuranceOptionsMoreInfoViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Presence of the key is what matters; the true value carries no extra data.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InsuranceOptionsMoreInfoViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InsuranceOptionsMoreInfoViewModel vm);
  }
}
