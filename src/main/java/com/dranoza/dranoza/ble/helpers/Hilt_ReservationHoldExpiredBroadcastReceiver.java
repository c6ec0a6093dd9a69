/*
 * Injects ReservationHoldExpiredBroadcastReceiver on its first onReceive, from the component
 * reached through the Context that arrives with the broadcast. Injection happens there and not at
 * construction, so the subclass must call super.onReceive before it uses injected fields.
 */
package com.dranoza.dranoza.ble.helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/** Superclass of ReservationHoldExpiredBroadcastReceiver that injects it when a broadcast arrives. */
public abstract class Hilt_ReservationHoldExpiredBroadcastReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  Hilt_ReservationHoldExpiredBroadcastReceiver() {
    super();
  }

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((ReservationHoldExpiredBroadcastReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectReservationHoldExpiredBroadcastReceiver(UnsafeCasts.<ReservationHoldExpiredBroadcastReceiver>unsafeCast(this));
          // The flag is set only after injection returns, inside the lock, so a failed injection
          // is tried again on the next broadcast. No thread sees the flag before the fields are
          // set.
          injected = true;
        }
      }
    }
  }
}
