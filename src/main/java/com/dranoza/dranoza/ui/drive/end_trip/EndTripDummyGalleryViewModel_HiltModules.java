/*
 * Registers EndTripDummyGalleryViewModel with Hilt in two halves. BindsModule puts the view model
 * into the ViewModelComponent map, keyed by its class. KeyModule adds the same class key to the
 * activity-retained key set. Hilt's view model factory uses that key set to tell which classes it
 * may create.
 */
package com.dranoza.dranoza.ui.drive.end_trip;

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

public final class EndTripDummyGalleryViewModel_HiltModules {
  private EndTripDummyGalleryViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EndTripDummyGalleryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EndTripDummyGalleryViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EndTripDummyGalleryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the class key carries meaning here. The value is a constant true.
      return true;
    }
  }
}
