/*
 * Dagger Provider with no dependencies: create() reuses one factory object, while each get() or
 * newInstance() call builds a new RxSchedulerFactory.
 */
package com.dranoza.dranoza.helpers;

import dagger.internal.Provider;

public final class RxSchedulerFactory_Factory implements Provider<RxSchedulerFactory> {
  @Override
  public RxSchedulerFactory get() {
    return newInstance();
  }

  public static RxSchedulerFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RxSchedulerFactory newInstance() {
    return new RxSchedulerFactory();
  }

  public static final class InstanceHolder {
    /**
     * Built once, the first time the holder is accessed.
     */
    static final RxSchedulerFactory_Factory INSTANCE = new RxSchedulerFactory_Factory();

    private InstanceHolder() {}
  }
}
