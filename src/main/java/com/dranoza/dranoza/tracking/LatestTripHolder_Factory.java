/*
 * Provides LatestTripHolder objects, which need no dependencies. create always returns the one
 * shared factory held in InstanceHolder, while get and newInstance make a new LatestTripHolder on
 * every call.
 */
package com.dranoza.dranoza.tracking;

import dagger.internal.Provider;

public final class LatestTripHolder_Factory implements Provider<LatestTripHolder> {
  @Override
  public LatestTripHolder get() {
    return newInstance();
  }

  public static LatestTripHolder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LatestTripHolder newInstance() {
    return new LatestTripHolder();
  }

  public static final class InstanceHolder {
    static final LatestTripHolder_Factory INSTANCE = new LatestTripHolder_Factory();

    private InstanceHolder() {}
  }
}
