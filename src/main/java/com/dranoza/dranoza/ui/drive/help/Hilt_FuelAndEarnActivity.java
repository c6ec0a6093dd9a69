/*
 * Base activity that injects FuelAndEarnActivity's fields once its context is available. The
 * constructor registers a context-available listener that calls inject(). inject() casts this to
 * GeneratedComponentManagerHolder, takes its component and injects through
 * FuelAndEarnActivity_GeneratedInjector. The casts hold only when the running object is a
 * FuelAndEarnActivity that also implements that holder interface.
 */
package com.dranoza.dranoza.ui.drive.help;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dranoza.dranoza.ui.architecture.BaseViewModel;
import com.dranoza.dranoza.ui.architecture.BaseVmActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FuelAndEarnActivity<T extends BaseViewModel> extends BaseVmActivity<T> {
  /**
   * Makes inject() run once; later calls, from the listener or elsewhere, do nothing.
   */
  private boolean injected = false;
  Hilt_FuelAndEarnActivity() {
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
      ((FuelAndEarnActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFuelAndEarnActivity(UnsafeCasts.<FuelAndEarnActivity>unsafeCast(this));
    }
  }
}
