/*
 * Gives Dagger new CustomTabsHelper objects through get and newInstance, while create returns the
 * single factory kept in the InstanceHolder class.
 */
package com.dranoza.dranoza.shared;

import dagger.internal.Provider;

public final class CustomTabsHelper_Factory implements Provider {
  @Override
  public CustomTabsHelper get() {
    return newInstance();
  }

  public static CustomTabsHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CustomTabsHelper newInstance() {
    return new CustomTabsHelper();
  }

  public static final class InstanceHolder {
    static final CustomTabsHelper_Factory INSTANCE = new CustomTabsHelper_Factory();

    private InstanceHolder() {}
  }
}
