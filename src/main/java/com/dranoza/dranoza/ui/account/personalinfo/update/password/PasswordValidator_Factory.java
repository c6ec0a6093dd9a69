/*
 * Supplies PasswordValidator instances, which need no dependencies; create always returns one
 * shared factory, while get builds a new validator on each call.
 */
package com.dranoza.dranoza.ui.account.personalinfo.update.password;

import dagger.internal.Provider;

public final class PasswordValidator_Factory implements Provider<PasswordValidator> {
  @Override
  public PasswordValidator get() {
    return newInstance();
  }

  public static PasswordValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PasswordValidator newInstance() {
    return new PasswordValidator();
  }

  /**
   * Defers creating the shared factory until create first reads INSTANCE, relying on class
   * initialization for thread safety.
   */
  public static final class InstanceHolder {
    static final PasswordValidator_Factory INSTANCE = new PasswordValidator_Factory();

    private InstanceHolder() {
    }
  }
}
