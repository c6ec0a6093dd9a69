/*
 * Provides SessionNotifier objects through Dagger's Provider interface, with create returning one
 * shared, dependency-free factory.
 */
package com.dranoza.dranoza.api.notifiers;

import dagger.internal.Provider;

public final class SessionNotifier_Factory implements Provider<SessionNotifier> {
  /**
   * Each call yields a newly constructed notifier.
   */
  @Override
  public SessionNotifier get() {
    return newInstance();
  }

  public static SessionNotifier_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SessionNotifier newInstance() {
    return new SessionNotifier();
  }

  /**
   * The JVM initializes this holder once, on first access, which creates INSTANCE.
   */
  public static final class InstanceHolder {
    static final SessionNotifier_Factory INSTANCE = new SessionNotifier_Factory();

    private InstanceHolder() {
    }
  }
}
