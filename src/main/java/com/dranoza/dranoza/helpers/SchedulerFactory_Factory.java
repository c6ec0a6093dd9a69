/*
 * Dagger Provider with no dependencies: create() hands back one shared factory, but every get()
 * constructs a new SchedulerFactory.
 */
package com.dranoza.dranoza.helpers;

import dagger.internal.Provider;

public final class SchedulerFactory_Factory implements Provider<SchedulerFactory> {
  @Override
  public SchedulerFactory get() {
    return newInstance();
  }

  public static SchedulerFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SchedulerFactory newInstance() {
    return new SchedulerFactory();
  }

  public static final class InstanceHolder {
    /**
     * Built once, on first access to the holder class.
     */
    static final SchedulerFactory_Factory INSTANCE = new SchedulerFactory_Factory();

    private InstanceHolder() {}
  }
}
