/*
 * Registers VehicleFeaturesViewModel with Hilt's view-model lookup in two parts. KeyModule adds
 * the class key to a key set in the activity-retained component. BindsModule maps the same key to
 * the ViewModel binding inside the ViewModel component. Both use a lazy class key, which names the
 * class as a string rather than a class literal.
 */
package com.dranoza.dranoza.ui.book.review.vehiclefeatures;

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

public final class VehicleFeaturesViewModel_HiltModules {
  private VehicleFeaturesViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VehicleFeaturesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The true value only marks membership; the map key is what the lookup uses.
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
    @LazyClassKey(VehicleFeaturesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VehicleFeaturesViewModel vm);
  }
}
