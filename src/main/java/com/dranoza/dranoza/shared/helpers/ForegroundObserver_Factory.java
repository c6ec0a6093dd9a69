/*
 * Dagger factory for ForegroundObserver: a single stateless factory, kept in a nested holder
 * class, builds a new observer on each get call.
 */
package com.dranoza.dranoza.shared.helpers;

import dagger.internal.Factory;

public final class ForegroundObserver_Factory implements Factory<ForegroundObserver> {
  @Override
  public ForegroundObserver get() {
    return newInstance();
  }

  public static ForegroundObserver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ForegroundObserver newInstance() {
    return new ForegroundObserver();
  }

  /**
   * The holder class is not initialised until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final ForegroundObserver_Factory INSTANCE = new ForegroundObserver_Factory();
  }
}
