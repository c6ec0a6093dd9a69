/*
 * Fills a LoginActivity's dependencies once its context exists: the constructor registers a
 * listener that calls inject, and inject hands this activity to the component, cast as
 * LoginActivity_GeneratedInjector.
 */
package com.dranoza.dranoza.ui.account;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_LoginActivity extends BaseLoginActivity {
  private boolean injected = false;

  public Hilt_LoginActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  @Override
  public void inject() {
    // The flag turns later calls into no-ops, so injection runs at most once per instance.
    if (!injected) {
      injected = true;
      LoginActivity_GeneratedInjector injector = ((LoginActivity_GeneratedInjector) generatedComponent());
      injector.injectLoginActivity((LoginActivity) this);
    }
  }
}
