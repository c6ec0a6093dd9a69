/*
 * Provides LayoutInflaterFactory objects with no dependencies: create hands out one shared factory
 * from InstanceHolder, and every get call constructs a fresh LayoutInflaterFactory through
 * newInstance.
 */
package com.dranoza.dranoza.shared;

import dagger.internal.Provider;

public final class LayoutInflaterFactory_Factory implements Provider {
  @Override
  public LayoutInflaterFactory get() {
    return newInstance();
  }

  public static LayoutInflaterFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LayoutInflaterFactory newInstance() {
    return new LayoutInflaterFactory();
  }

  public static final class InstanceHolder {
    static final LayoutInflaterFactory_Factory INSTANCE = new LayoutInflaterFactory_Factory();

    private InstanceHolder() {}
  }
}
