/*
 * Supplies BuildConfigAdapter objects to Dagger; the type needs no dependencies, so create always
 * returns one shared factory held in InstanceHolder, while each get call still builds a new
 * adapter.
 */
package com.dranoza.dranoza.shared;

import dagger.internal.Provider;

public final class BuildConfigAdapter_Factory implements Provider {
  @Override
  public BuildConfigAdapter get() {
    return newInstance();
  }

  public static BuildConfigAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BuildConfigAdapter newInstance() {
    return new BuildConfigAdapter();
  }

  public static final class InstanceHolder {
    static final BuildConfigAdapter_Factory INSTANCE = new BuildConfigAdapter_Factory();

    private InstanceHolder() {}
  }
}
