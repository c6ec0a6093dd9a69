/*
 * Provides RefreshTokenNotifier objects through Dagger's Provider interface. Because nothing needs
 * injecting, create hands out a single factory kept in InstanceHolder.
 */
package com.dranoza.dranoza.api.notifiers;

import dagger.internal.Provider;

public final class RefreshTokenNotifier_Factory implements Provider<RefreshTokenNotifier> {
  /**
   * A new notifier comes back from every call.
   */
  @Override
  public RefreshTokenNotifier get() {
    return newInstance();
  }

  public static RefreshTokenNotifier_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RefreshTokenNotifier newInstance() {
    return new RefreshTokenNotifier();
  }

  /**
   * INSTANCE is created when this holder is first initialized, which the JVM does only once.
   */
  public static final class InstanceHolder {
    static final RefreshTokenNotifier_Factory INSTANCE = new RefreshTokenNotifier_Factory();

    private InstanceHolder() {
    }
  }
}
