/*
 * Gives AdyenDropInService a service-scoped component and injects its fields once, in onCreate,
 * before DropInService's own setup runs. componentManager builds the ServiceComponentManager on
 * first use with double-checked locking. generatedComponent and inject both reach the component
 * through it.
 */
package com.dranoza.dranoza.api.rest;

import androidx.annotation.CallSuper;

import com.adyen.checkout.dropin.DropInService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** Superclass of AdyenDropInService that injects it when the service is created. */
public abstract class Hilt_AdyenDropInService extends DropInService implements GeneratedComponentManagerHolder {
  /**
   * This field is volatile so that the unlocked first read in componentManager sees a fully built
   * manager set by another thread.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_AdyenDropInService() {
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
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Subclasses may override this to supply another manager. It runs at most once, under the lock.
   */
  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((AdyenDropInService_GeneratedInjector) this.generatedComponent()).injectAdyenDropInService(UnsafeCasts.<AdyenDropInService>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }
}
