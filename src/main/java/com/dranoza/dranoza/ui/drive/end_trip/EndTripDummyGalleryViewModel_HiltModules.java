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
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EndTripDummyGalleryViewModel_HiltModules {
  private EndTripDummyGalleryViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Makes this view model available where a plain ViewModel is bound.
     */
    @Binds
    @IntoMap
    @StringKey("com.dranoza.dranoza.ui.drive.end_trip.EndTripDummyGalleryViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(EndTripDummyGalleryViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // The key is the view model's fully qualified class name as a literal, so moving or renaming
      // the class leaves this string stale.
      return "com.dranoza.dranoza.ui.drive.end_trip.EndTripDummyGalleryViewModel";
    }
  }
}
