/*
 * Hilt entry point for LocationGalleryActivity, generic over the view model type that
 * BaseVmActivity needs. The constructor registers a context-available listener that calls
 * inject(). inject() fetches the component from this activity and passes the instance to
 * LocationGalleryActivity_GeneratedInjector, which fills the @Inject fields once.
 */
package com.dranoza.dranoza.ui.book.review.reviewandreserve;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dranoza.dranoza.ui.architecture.BaseViewModel;
import com.dranoza.dranoza.ui.architecture.BaseVmActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LocationGalleryActivity<T extends BaseViewModel> extends BaseVmActivity<T> {
  /**
   * Stays true after the first inject() call, so a listener callback and a direct call cannot
   * inject twice.
   */
  private boolean injected = false;

  Hilt_LocationGalleryActivity() {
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
    // The final unsafe cast assumes the runtime object is a LocationGalleryActivity; any other
    // subclass would fail when the component receives it.
    if (!injected) {
      injected = true;
      ((LocationGalleryActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectLocationGalleryActivity(UnsafeCasts.<LocationGalleryActivity>unsafeCast(this));
    }
  }
}
