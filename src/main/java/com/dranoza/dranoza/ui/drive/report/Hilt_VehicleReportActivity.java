/*
 * Base activity for VehicleReportActivity's Hilt injection. The constructor adds a
 * context-available listener whose inject call passes this activity, cast to
 * VehicleReportActivity, to the component's injector.
 */
package com.dranoza.dranoza.ui.drive.report;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dranoza.dranoza.ui.mvp.BaseMvpActivity;
import com.dranoza.dranoza.ui.mvp.BaseViewModel;

public abstract class Hilt_VehicleReportActivity<T extends BaseViewModel> extends BaseMvpActivity<T> {
  private boolean injected = false;

  public Hilt_VehicleReportActivity() {
    super();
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
    // Only the first call reaches the injector; the flag turns later calls into no-ops.
    if (!injected) {
      injected = true;
      ((VehicleReportActivity_GeneratedInjector) generatedComponent()).injectVehicleReportActivity((VehicleReportActivity) this);
    }
  }
}
