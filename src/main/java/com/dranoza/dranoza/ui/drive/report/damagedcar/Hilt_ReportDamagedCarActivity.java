/*
 * Base activity that injects ReportDamagedCarActivity's fields once its context is available. The
 * constructor registers a context-available listener that calls inject(). inject() casts this to
 * GeneratedComponentManagerHolder, takes its component and injects through
 * ReportDamagedCarActivity_GeneratedInjector. The casts hold only when the running object is a
 * ReportDamagedCarActivity implementing that holder interface.
 */
package com.dranoza.dranoza.ui.drive.report.damagedcar;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dranoza.dranoza.ui.architecture.BaseViewModel;
import com.dranoza.dranoza.ui.architecture.BaseVmActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ReportDamagedCarActivity<T extends BaseViewModel> extends BaseVmActivity<T> {
  /**
   * Makes inject() run once, so later calls from the listener or elsewhere return without touching
   * the component.
   */
  private boolean injected = false;
  Hilt_ReportDamagedCarActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((ReportDamagedCarActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectReportDamagedCarActivity(UnsafeCasts.<ReportDamagedCarActivity>unsafeCast(this));
    }
  }
}
