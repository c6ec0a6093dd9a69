/*
 * Dagger factory for StartActivityHelper: a single stateless factory, kept in a nested holder
 * class, builds a new helper on each get call.
 */
package com.dranoza.dranoza.helpers;

import dagger.internal.Factory;

public final class StartActivityHelper_Factory implements Factory<StartActivityHelper> {
  @Override
  public StartActivityHelper get() {
    return newInstance();
  }

  public static StartActivityHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StartActivityHelper newInstance() {
    return new StartActivityHelper();
  }

  /**
   * The holder class is not initialised until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final StartActivityHelper_Factory INSTANCE = new StartActivityHelper_Factory();
  }
}
