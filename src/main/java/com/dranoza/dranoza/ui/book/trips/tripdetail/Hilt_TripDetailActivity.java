/*
 * Base activity that brings Hilt field injection into TripDetailActivity before its other setup
 * runs. The constructor registers a context-available listener, which calls inject. inject asks
 * the activity's generated component for a TripDetailActivity_GeneratedInjector and applies it to
 * this instance. The injected flag limits this to once per instance.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dranoza.dranoza.ui.architecture.BaseViewModel;
import com.dranoza.dranoza.ui.architecture.BaseVmActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TripDetailActivity<T extends BaseViewModel> extends BaseVmActivity<T> {
  /**
   * Set before the component lookup, so a second call to inject skips injection even if the first
   * one threw.
   */
  private boolean injected = false;
  Hilt_TripDetailActivity() {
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
    if (!injected) {
      injected = true;
      // Requires this object to be both a GeneratedComponentManagerHolder and, on the next line, a
      // TripDetailActivity; otherwise the casts throw ClassCastException.
      TripDetailActivity_GeneratedInjector injector = (TripDetailActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
      TripDetailActivity mTripDetailActivity = UnsafeCasts.unsafeCast(this);
      injector.injectTripDetailActivity(mTripDetailActivity);
    }
  }
}
