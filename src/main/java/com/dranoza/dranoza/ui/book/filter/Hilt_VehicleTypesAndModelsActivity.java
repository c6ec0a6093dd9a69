/*
 * Performs Hilt injection for the vehicle types and models activity once its context becomes
 * available, through a listener added in the constructor. inject casts the instance to its
 * component holder, takes the component as the activity's injector and passes the activity in.
 */
package com.dranoza.dranoza.ui.book.filter;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dranoza.dranoza.ui.shared.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_VehicleTypesAndModelsActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_VehicleTypesAndModelsActivity() {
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

  @Override
  public void inject() {
    // The flag is set before injecting, so a second call from the listener or from a subclass does
    // nothing.
    if (!injected) {
      injected = true;
      ((VehicleTypesAndModelsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_VehicleTypesAndModelsActivity>unsafeCast(this)).generatedComponent()).injectVehicleTypesAndModelsActivity(UnsafeCasts.<VehicleTypesAndModelsActivity>unsafeCast(this));
    }
  }
}
