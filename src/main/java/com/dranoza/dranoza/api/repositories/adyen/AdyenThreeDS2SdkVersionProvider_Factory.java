/*
 * Supplies AdyenThreeDS2SdkVersionProvider objects through a no-argument constructor; create
 * always returns one shared factory, while each get builds a new provider.
 */
package com.dranoza.dranoza.api.repositories.adyen;

import dagger.internal.Provider;

public final class AdyenThreeDS2SdkVersionProvider_Factory implements Provider<AdyenThreeDS2SdkVersionProvider> {
  @Override
  public AdyenThreeDS2SdkVersionProvider get() {
    return newInstance();
  }

  public static AdyenThreeDS2SdkVersionProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdyenThreeDS2SdkVersionProvider newInstance() {
    return new AdyenThreeDS2SdkVersionProvider();
  }

  /**
   * The JVM initializes this holder once, on first access, so INSTANCE is created lazily without
   * explicit locking.
   */
  public static final class InstanceHolder {
    static final AdyenThreeDS2SdkVersionProvider_Factory INSTANCE = new AdyenThreeDS2SdkVersionProvider_Factory();

    private InstanceHolder() {}
  }
}
