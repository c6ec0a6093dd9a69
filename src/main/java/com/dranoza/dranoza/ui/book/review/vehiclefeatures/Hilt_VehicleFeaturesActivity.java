/*
 * Injects a vehicle features activity once its context is available. The listener added in the
 * constructor calls inject, which looks up the component through GeneratedComponentManagerHolder
 * and passes this instance to VehicleFeaturesActivity_GeneratedInjector.
 */
package com.dranoza.dranoza.ui.book.review.vehiclefeatures;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dranoza.dranoza.ui.architecture.BaseViewModel;
import com.dranoza.dranoza.ui.architecture.BaseVmActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_VehicleFeaturesActivity<T extends BaseViewModel> extends BaseVmActivity<T> {
  /**
   * Package-private, so only classes in this package can subclass it.
   */
  Hilt_VehicleFeaturesActivity() {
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
    // Later calls do nothing, so fields set once are never overwritten.
    if (!injected) {
      injected = true;
      ((VehicleFeaturesActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectVehicleFeaturesActivity((VehicleFeaturesActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  private boolean injected = false;
}
