/*
 * Defers dependency injection for the fuel-card activity until a context is available, using a
 * listener the constructor registers that calls inject(). inject() then hands the activity to
 * injectFuelCardActivity on the component behind GeneratedComponentManagerHolder.
 */
package com.dranoza.dranoza.ui.drive.report.fuel;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dranoza.dranoza.ui.architecture.BaseViewModel;
import com.dranoza.dranoza.ui.architecture.BaseVmActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FuelCardActivity<T extends BaseViewModel> extends BaseVmActivity<T>  {
  private boolean injected = false;

  Hilt_FuelCardActivity() {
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
    // The boolean guard limits injection to one attempt per instance, even when inject() is
    // reached again later.
    if (injected) {
      return;
    }
    injected = true;
    ((FuelCardActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectFuelCardActivity(UnsafeCasts.<com.dranoza.dranoza.ui.drive.report.fuel.FuelCardActivity>unsafeCast(this));
  }
}
