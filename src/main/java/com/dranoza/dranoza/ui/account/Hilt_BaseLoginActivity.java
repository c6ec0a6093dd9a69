/*
 * Runs Hilt field injection for BaseLoginActivity when a Context first becomes available. The
 * constructor registers a listener that calls inject, and inject fills the fields through the
 * component exactly once.
 */
package com.dranoza.dranoza.ui.account;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dranoza.dranoza.ui.shared.BaseActivity;

public abstract class Hilt_BaseLoginActivity extends BaseActivity {
  private boolean injected = false;

  public Hilt_BaseLoginActivity() {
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

  /**
   * The cast to BaseLoginActivity makes a subclass that is not a BaseLoginActivity fail here with
   * a ClassCastException.
   */
  @Override
  public void inject() {
    if (injected) {
      return;
    }
    // The flag is set before the component call, so a second inject, including one made during
    // injection, returns early.
    injected = true;
    ((BaseLoginActivity_GeneratedInjector) this.generatedComponent()).injectBaseLoginActivity((BaseLoginActivity) this);
  }
}
