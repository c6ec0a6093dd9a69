/*
 * Injects the trip cost estimate activity once its context is available. The listener added in the
 * constructor calls inject, which gets the component through GeneratedComponentManagerHolder and
 * passes this instance to TripCostEstimateActivity_GeneratedInjector.
 */
package com.dranoza.dranoza.ui.book.review.tripcostestimate;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dranoza.dranoza.ui.architecture.BaseViewModel;
import com.dranoza.dranoza.ui.architecture.BaseVmActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TripCostEstimateActivity<T extends BaseViewModel> extends BaseVmActivity<T> {
  /**
   * Package-private, so only classes in this package can subclass it.
   */
  Hilt_TripCostEstimateActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
          inject();
      }
    });
  }

  // Generated injector hook
  @Override
  public void inject() {
    // The flag makes later calls do nothing, whether they come from the listener or elsewhere, so
    // fields already set are never overwritten.
    if (!injected) {
      injected = true;
      ((TripCostEstimateActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectTripCostEstimateActivity((TripCostEstimateActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  private boolean injected = false;
}
