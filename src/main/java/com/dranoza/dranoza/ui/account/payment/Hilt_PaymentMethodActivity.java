/*
 * Injects dependencies into the payment method activity through Hilt once the activity's context
 * becomes available. The constructor registers a listener that calls inject. The injected flag is
 * set before the injector runs, so repeated calls do nothing. inject casts the instance to the
 * component holder and passes itself to the injector interface's method.
 */
package com.dranoza.dranoza.ui.account.payment;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dranoza.dranoza.ui.architecture.BaseViewModel;
import com.dranoza.dranoza.ui.architecture.BaseVmActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PaymentMethodActivity<T extends BaseViewModel> extends BaseVmActivity<T> {
  private boolean injected = false;

  /**
   * Registering the listener in the constructor puts it in place before the activity's lifecycle
   * starts, so injection happens as soon as a context exists.
   */
  Hilt_PaymentMethodActivity() {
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
      ((PaymentMethodActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPaymentMethodActivity(UnsafeCasts.<PaymentMethodActivity>unsafeCast(this));
    }
  }
}
