/*
 * Dagger Provider with no dependencies: create() hands out one shared factory object, but each
 * get() still builds a new ProcessLifeCycleHelper.
 */
package com.dranoza.dranoza.helpers;

import dagger.internal.Provider;

public final class ProcessLifeCycleHelper_Factory implements Provider<ProcessLifeCycleHelper> {
  @Override
  public ProcessLifeCycleHelper get() {
    return newInstance();
  }

  public static ProcessLifeCycleHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProcessLifeCycleHelper newInstance() {
    return new ProcessLifeCycleHelper();
  }

  public static final class InstanceHolder {
    /**
     * The JVM builds this once, when the holder is first accessed, so the shared factory is
     * created lazily.
     */
    static final ProcessLifeCycleHelper_Factory INSTANCE = new ProcessLifeCycleHelper_Factory();

    private InstanceHolder() {}
  }
}
