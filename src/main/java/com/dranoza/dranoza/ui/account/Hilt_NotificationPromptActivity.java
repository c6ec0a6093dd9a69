/*
 * Base class that injects a NotificationPromptActivity's dependencies once a context is available.
 * The constructor registers a listener, the listener calls inject, and inject casts this to the
 * generated component holder and passes the activity to its generated injector.
 */
package com.dranoza.dranoza.ui.account;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dranoza.dranoza.ui.architecture.BaseViewModel;
import com.dranoza.dranoza.ui.architecture.BaseVmActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NotificationPromptActivity<T extends BaseViewModel> extends BaseVmActivity<T> {
  private boolean injected = false;

  Hilt_NotificationPromptActivity() {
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
    // The flag turns repeat calls into no-ops, so each instance's fields are assigned at most
    // once.
    if (!injected) {
      injected = true;
      ((NotificationPromptActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectNotificationPromptActivity((NotificationPromptActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
