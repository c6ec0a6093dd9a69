/*
 * Injects this activity's dependencies once its context becomes available, by casting it to a
 * component holder and passing it to that component's injector.
 */
package com.dranoza.dranoza.ui.drive.report.hubdamagecar;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dranoza.dranoza.ui.architecture.BaseViewModel;
import com.dranoza.dranoza.ui.architecture.BaseVmActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DamageCarHubActivity<T extends BaseViewModel> extends BaseVmActivity<T>  {
  /**
   * Guards against injecting twice if inject() is called both from the listener and elsewhere.
   */
  private boolean injected = false;

  Hilt_DamageCarHubActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor, so injection runs as soon as the activity's context is
    // available.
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
      // Set before injecting, so any later call returns without doing anything.
      injected = true;
      ((DamageCarHubActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectDamageCarHubActivity(UnsafeCasts.<DamageCarHubActivity>unsafeCast(Hilt_DamageCarHubActivity.this));
    }
  }
}
