/*
 * Base for HomeActivity that injects its dependencies once, when the activity's context becomes
 * available. It uses a listener registered during construction and a flag that guards against
 * repeat injection.
 */
package com.dranoza.dranoza.ui.home;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dranoza.dranoza.ui.architecture.BaseViewModel;
import com.dranoza.dranoza.ui.architecture.BaseVmActivity;

public abstract class Hilt_HomeActivity<T extends BaseViewModel> extends BaseVmActivity<T> {
  private boolean injected = false;

  public Hilt_HomeActivity() {
    super();
    // The listener is registered in the constructor so it is in place before the context becomes
    // available.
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
    // Later calls do nothing, whether they come from the listener or from elsewhere. The cast to
    // HomeActivity requires this object to actually be a HomeActivity.
    if (!injected) {
      injected = true;
      ((HomeActivity_GeneratedInjector) generatedComponent()).injectHomeActivity((HomeActivity) this);
    }
  }
}
