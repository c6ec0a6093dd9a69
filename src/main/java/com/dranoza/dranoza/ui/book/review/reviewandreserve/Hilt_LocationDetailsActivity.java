/*
 * Wires LocationDetailsActivity into Hilt. The constructor registers a listener that calls
 * inject() once the activity has a context. inject() then hands the instance to its component's
 * LocationDetailsActivity_GeneratedInjector, so the @Inject fields are filled before onCreate code
 * runs past super.onCreate.
 */
package com.dranoza.dranoza.ui.book.review.reviewandreserve;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dranoza.dranoza.ui.shared.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_LocationDetailsActivity extends BaseActivity {
  /**
   * Makes repeat calls to inject() no-ops, so the fields are assigned at most once per instance.
   */
  private boolean injected = false;

  Hilt_LocationDetailsActivity() {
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
    // The cast chain throws ClassCastException unless this object is a
    // GeneratedComponentManagerHolder whose component implements
    // LocationDetailsActivity_GeneratedInjector.
    if (!injected) {
      injected = true;
      ((LocationDetailsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectLocationDetailsActivity(UnsafeCasts.<LocationDetailsActivity>unsafeCast(this));
    }
  }
}
