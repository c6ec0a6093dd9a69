/*
 * Creates AdyenNotifier objects, which take no dependencies; create returns one shared factory,
 * and every get makes a new notifier.
 */
package com.dranoza.dranoza.api.rest;

import dagger.internal.Provider;

public final class AdyenNotifier_Factory implements Provider<AdyenNotifier> {
  @Override
  public AdyenNotifier get() {
    return newInstance();
  }

  public static AdyenNotifier_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdyenNotifier newInstance() {
    return new AdyenNotifier();
  }

  /**
   * Built once by JVM class initialization, on the first use of create.
   */
  public static final class InstanceHolder {
    static final AdyenNotifier_Factory INSTANCE = new AdyenNotifier_Factory();

    private InstanceHolder() {}
  }
}
