/*
 * Registers TripCostEstimateViewModel with Hilt's view model map using two modules. One binds the
 * view model instance under its class key in the view model component. The other marks that key as
 * present in the activity-retained component.
 */
package com.dranoza.dranoza.ui.book.review.tripcostestimate;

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

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TripCostEstimateViewModel_HiltModules {
  private TripCostEstimateViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map value is the view model Dagger builds for this key, typed as the androidx ViewModel
     * base class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TripCostEstimateViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TripCostEstimateViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the map key matters here; the constant true just records that TripCostEstimateViewModel
     * is in Hilt's key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TripCostEstimateViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
