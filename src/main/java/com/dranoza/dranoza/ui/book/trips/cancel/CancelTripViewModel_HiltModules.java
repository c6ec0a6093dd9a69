/*
 * Registers CancelTripViewModel with Hilt's view model lookup in two parts. KeyModule records the
 * class key in the activity-retained component, and BindsModule maps the same key to the view
 * model binding in the ViewModelComponent. Both use one LazyClassKey so the two maps line up.
 */
package com.dranoza.dranoza.ui.book.trips.cancel;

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

public final class CancelTripViewModel_HiltModules {
  private CancelTripViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CancelTripViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker; the key's presence is what counts.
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
    @LazyClassKey(CancelTripViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CancelTripViewModel vm);
  }
}
