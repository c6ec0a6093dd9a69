package com.dranoza.dranoza.ui.book.review.tripcostestimate;

import androidx.lifecycle.ViewModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TripCostEstimateViewModel_HiltModules {
  private TripCostEstimateViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Makes TripCostEstimateViewModel available under the ViewModel type.
     */
    public abstract ViewModel binds(TripCostEstimateViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
