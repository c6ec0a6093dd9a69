/*
 * Supplies dependency-free FullStoryHelper objects through one shared factory.
 */
package com.dranoza.dranoza.shared.helpers;

import dagger.internal.Provider;

public final class FullStoryHelper_Factory implements Provider<FullStoryHelper> {
  @Override
  public FullStoryHelper get() {
    return newInstance();
  }

  public static FullStoryHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FullStoryHelper newInstance() {
    return new FullStoryHelper();
  }

  public static final class InstanceHolder {
    /**
     * Holder idiom: INSTANCE is created when create first touches InstanceHolder, and class
     * initialization makes that thread-safe.
     */
    static final FullStoryHelper_Factory INSTANCE = new FullStoryHelper_Factory();

    private InstanceHolder() {}
  }
}
