/*
 * Dagger Provider with no dependencies: create() returns one shared factory, yet every get()
 * builds a separate RouteHelper.
 */
package com.dranoza.dranoza.helpers;

import dagger.internal.Provider;

public final class RouteHelper_Factory implements Provider<RouteHelper> {
  @Override
  public RouteHelper get() {
    return newInstance();
  }

  public static RouteHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RouteHelper newInstance() {
    return new RouteHelper();
  }

  public static final class InstanceHolder {
    /**
     * Created once, when the holder class is first accessed.
     */
    static final RouteHelper_Factory INSTANCE = new RouteHelper_Factory();

    private InstanceHolder() {}
  }
}
