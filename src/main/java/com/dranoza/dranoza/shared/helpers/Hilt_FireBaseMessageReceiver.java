/*
 * Gives the Firebase messaging service its dependencies: onCreate injects before the superclass
 * creation code runs, so fields are set by the time the rest of service creation runs. The
 * component comes from a ServiceComponentManager that is built on first request, and the injected
 * flag turns every later inject call into a no-op.
 */
package com.dranoza.dranoza.shared.helpers;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** Superclass of FireBaseMessageReceiver that injects it when the service is created. */
public abstract class Hilt_FireBaseMessageReceiver extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_FireBaseMessageReceiver() {
    super();
  }

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // inner check stops two racing threads from each building one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // The flag is raised before injecting, so a second call, even from a subclass, never fills
      // the fields again.
      injected = true;
      ((FireBaseMessageReceiver_GeneratedInjector) this.generatedComponent()).injectFireBaseMessageReceiver(UnsafeCasts.<FireBaseMessageReceiver>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }
}
