/*
 * Produces MapsHeaderInterceptor objects, which need no constructor arguments; create hands out
 * one shared factory, and each get builds a fresh interceptor.
 */
package com.dranoza.dranoza.api.rest;

import dagger.internal.Provider;

public final class MapsHeaderInterceptor_Factory implements Provider<MapsHeaderInterceptor> {
  @Override
  public MapsHeaderInterceptor get() {
    return newInstance();
  }

  public static MapsHeaderInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MapsHeaderInterceptor newInstance() {
    return new MapsHeaderInterceptor();
  }

  /**
   * The JVM initializes this holder class once, on first access.
   */
  public static final class InstanceHolder {
    static final MapsHeaderInterceptor_Factory INSTANCE = new MapsHeaderInterceptor_Factory();

    private InstanceHolder() {}
  }
}
