/*
 * Arranges for the low-fuel report activity to be injected when its context becomes available,
 * through a listener the constructor adds that calls inject(). inject() looks up the component via
 * GeneratedComponentManagerHolder and passes the activity to injectLowFuelReportActivity.
 */
package com.dranoza.dranoza.ui.drive.report.fuel;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dranoza.dranoza.ui.architecture.BaseViewModel;
import com.dranoza.dranoza.ui.architecture.BaseVmActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LowFuelReportActivity<T extends BaseViewModel> extends BaseVmActivity<T>  {
  private boolean injected = false;

  Hilt_LowFuelReportActivity() {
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
    if (injected) {
      return;
    }
    // The flag is set before the component call, so a later inject() never retries, even after a
    // failed first injection.
    injected = true;
    ((LowFuelReportActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectLowFuelReportActivity(UnsafeCasts.<com.dranoza.dranoza.ui.drive.report.fuel.LowFuelReportActivity>unsafeCast(this));
  }
}
