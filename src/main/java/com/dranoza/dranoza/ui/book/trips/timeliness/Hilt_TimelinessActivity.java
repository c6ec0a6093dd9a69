/*
 * Injects dependencies into the timeliness activity. The constructor registers a listener that
 * runs once the context is available, and its callback calls inject(). inject() then fills the
 * subclass's fields through the component's TimelinessActivity injector.
 */
package com.dranoza.dranoza.ui.book.trips.timeliness;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dranoza.dranoza.ui.architecture.BaseViewModel;
import com.dranoza.dranoza.ui.architecture.BaseVmActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TimelinessActivity<T extends BaseViewModel> extends BaseVmActivity<T> {
  /**
   * This flag makes every call to inject() after the first do nothing.
   */
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it. The listener is registered
   * here, before any lifecycle callback can run.
   */
  Hilt_TimelinessActivity() {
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
      // The flag is set before injecting, so a repeat call cannot inject twice. Both unchecked
      // casts assume this object is a TimelinessActivity whose component implements the injector;
      // if it is not, a ClassCastException is thrown at runtime.
      injected = true;
      ((TimelinessActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectTimelinessActivity(UnsafeCasts.<TimelinessActivity>unsafeCast(this));
    }
  }
}
