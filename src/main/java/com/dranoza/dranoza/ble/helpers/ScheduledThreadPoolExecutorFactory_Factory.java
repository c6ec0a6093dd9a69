/*
 * Supplies ScheduledThreadPoolExecutorFactory objects to Dagger through its no-argument
 * constructor, a new one per get().
 */
package com.dranoza.dranoza.ble.helpers;

import dagger.internal.Provider;

public final class ScheduledThreadPoolExecutorFactory_Factory implements Provider<ScheduledThreadPoolExecutorFactory> {
  @Override
  public ScheduledThreadPoolExecutorFactory get() {
    return newInstance();
  }

  public static ScheduledThreadPoolExecutorFactory_Factory create() {
    // Always the same factory, made once when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static ScheduledThreadPoolExecutorFactory newInstance() {
    return new ScheduledThreadPoolExecutorFactory();
  }

  public static final class InstanceHolder {
    static final ScheduledThreadPoolExecutorFactory_Factory INSTANCE = new ScheduledThreadPoolExecutorFactory_Factory();

    private InstanceHolder() {
    }
  }
}
