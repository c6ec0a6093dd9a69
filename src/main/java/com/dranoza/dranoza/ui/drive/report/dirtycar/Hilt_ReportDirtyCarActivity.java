/*
 * Injects dependencies into the dirty-car report activity once its context becomes available. The
 * constructor registers a listener that runs inject(), and inject() passes the activity to
 * injectReportDirtyCarActivity on the component reached through GeneratedComponentManagerHolder.
 */
package com.dranoza.dranoza.ui.drive.report.dirtycar;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dranoza.dranoza.ui.architecture.BaseViewModel;
import com.dranoza.dranoza.ui.architecture.BaseVmActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ReportDirtyCarActivity<T extends BaseViewModel> extends BaseVmActivity<T>  {
  private boolean injected = false;

  Hilt_ReportDirtyCarActivity() {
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
    // The flag is set before the component call, so any later inject() returns early, even one
    // that follows a failed first attempt.
    injected = true;
    ((ReportDirtyCarActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectReportDirtyCarActivity(UnsafeCasts.<com.dranoza.dranoza.ui.drive.report.dirtycar.ReportDirtyCarActivity>unsafeCast(this));
  }
}
