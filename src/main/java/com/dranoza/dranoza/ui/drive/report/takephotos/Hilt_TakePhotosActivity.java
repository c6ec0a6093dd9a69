/*
 * Injects a TakePhotosActivity's fields one time, once its context exists. A listener added in the
 * constructor triggers inject when the context is available. inject asks the activity, seen as a
 * component holder, for its component and hands the activity to that component's injector method.
 */
package com.dranoza.dranoza.ui.drive.report.takephotos;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dranoza.dranoza.ui.architecture.BaseViewModel;
import com.dranoza.dranoza.ui.architecture.BaseVmActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TakePhotosActivity<T extends BaseViewModel> extends BaseVmActivity<T> {
  /**
   * Starts false and becomes true on the first inject call, and stays true for the activity's
   * lifetime.
   */
  private boolean injected = false;

  Hilt_TakePhotosActivity() {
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
    if (!injected) {
      // Flipped before the injector runs, so repeated or nested calls never inject twice.
      injected = true;
      ((TakePhotosActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectTakePhotosActivity(UnsafeCasts.<TakePhotosActivity>unsafeCast(this));
    }
  }
}
