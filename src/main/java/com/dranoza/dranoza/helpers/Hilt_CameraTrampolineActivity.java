/*
 * Base of CameraTrampolineActivity that runs member injection once the activity's context becomes
 * available. The constructor registers a listener, and when the context arrives, inject() casts
 * the component to the activity's injector interface and injects this instance.
 */
package com.dranoza.dranoza.helpers;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dranoza.dranoza.ui.shared.BaseActivity;

/** Superclass of CameraTrampolineActivity that injects it once its context is available. */
abstract class Hilt_CameraTrampolineActivity extends BaseActivity {
  private boolean injected = false;

  public Hilt_CameraTrampolineActivity() {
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
    // The flag turns repeated inject() calls into no-ops, so members are injected only once per
    // activity instance.
    if (injected) {
      return;
    }
    injected = true;
    ((CameraTrampolineActivity_GeneratedInjector) generatedComponent()).injectCameraTrampolineActivity((CameraTrampolineActivity) this);
  }
}
