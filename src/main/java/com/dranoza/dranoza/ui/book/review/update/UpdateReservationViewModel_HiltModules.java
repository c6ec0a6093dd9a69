/*
 * Registers UpdateReservationViewModel with Hilt's view-model lookup through two modules:
 * BindsModule, in ViewModelComponent, puts the view model into the ViewModel map under its class
 * key, and KeyModule, in ActivityRetainedComponent, adds that same class key to Hilt's key set.
 */
package com.dranoza.dranoza.ui.book.review.update;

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

public final class UpdateReservationViewModel_HiltModules {
  private UpdateReservationViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UpdateReservationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UpdateReservationViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UpdateReservationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is only a marker; the class key under which it is stored is what records that
      // this view model can be provided.
      return true;
    }
  }
}
