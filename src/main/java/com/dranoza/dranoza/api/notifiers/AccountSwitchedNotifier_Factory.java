/*
 * Provides AccountSwitchedNotifier objects through Dagger's Provider interface. The factory has no
 * dependencies, so create returns one shared factory kept in InstanceHolder.
 */
package com.dranoza.dranoza.api.notifiers;

import dagger.internal.Provider;

public final class AccountSwitchedNotifier_Factory implements Provider<AccountSwitchedNotifier> {
  /**
   * Builds a new notifier on each call rather than reusing one.
   */
  @Override
  public AccountSwitchedNotifier get() {
    return newInstance();
  }

  public static AccountSwitchedNotifier_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccountSwitchedNotifier newInstance() {
    return new AccountSwitchedNotifier();
  }

  /**
   * The JVM initializes this holder on first access, so INSTANCE is created lazily and once.
   */
  public static final class InstanceHolder {
    static final AccountSwitchedNotifier_Factory INSTANCE = new AccountSwitchedNotifier_Factory();

    private InstanceHolder() {
    }
  }
}
