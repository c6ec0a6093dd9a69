/*
 * Injects a CleanCarHubActivity's fields once, as soon as the activity has a context. The
 * constructor registers a listener that calls inject when the context becomes available. inject
 * treats this activity as a component holder, casts its component to the activity injector, and
 * passes the activity in.
 */
package com.dranoza.dranoza.ui.drive.report.hubcleancar;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dranoza.dranoza.ui.architecture.BaseViewModel;
import com.dranoza.dranoza.ui.architecture.BaseVmActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CleanCarHubActivity<T extends BaseViewModel> extends BaseVmActivity<T> {
  /**
   * Guards inject, so any call after the first one does nothing.
   */
  private boolean injected = false;

  Hilt_CleanCarHubActivity() {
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
      // Set before injecting, so a re-entrant call made during injection is skipped as well.
      injected = true;
      ((CleanCarHubActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectCleanCarHubActivity(UnsafeCasts.<CleanCarHubActivity>unsafeCast(this));
    }
  }
}
