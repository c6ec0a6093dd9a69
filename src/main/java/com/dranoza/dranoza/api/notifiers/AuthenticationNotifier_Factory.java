/*
 * Supplies AuthenticationNotifier objects for dependency injection through one shared, lazily
 * created factory whose get and newInstance each build a fresh notifier with its no-argument
 * constructor.
 */
package com.dranoza.dranoza.api.notifiers;

import dagger.internal.Factory;

public final class AuthenticationNotifier_Factory implements Factory<AuthenticationNotifier> {
  @Override
  public AuthenticationNotifier get() {
    return newInstance();
  }

  public static AuthenticationNotifier_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthenticationNotifier newInstance() {
    return new AuthenticationNotifier();
  }

  private static final class InstanceHolder {
    private static final AuthenticationNotifier_Factory INSTANCE = new AuthenticationNotifier_Factory();
  }
}
