/*
 * Base class that makes DeepLinkHandlerActivity inject itself: the constructor registers a
 * listener that calls inject once a context is available. inject casts the component to
 * DeepLinkHandlerActivity_GeneratedInjector and runs the injection at most once per activity.
 */
package com.dranoza.dranoza.ui.launch;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dranoza.dranoza.ui.account.BaseLoginActivity;

public abstract class Hilt_DeepLinkHandlerActivity extends BaseLoginActivity {
  /**
   * Guards inject so that the listener and any other caller together trigger injection only once.
   */
  private boolean injected = false;

  public Hilt_DeepLinkHandlerActivity() {
    _initHiltInternal();
  }

  // Injects the activity's dependencies as soon as a context is available.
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
      // Set before injecting, so a call made again while injection is in progress does nothing.
      injected = true;
      ((DeepLinkHandlerActivity_GeneratedInjector) this.generatedComponent()).injectDeepLinkHandlerActivity((DeepLinkHandlerActivity) this);
    }
  }
}
