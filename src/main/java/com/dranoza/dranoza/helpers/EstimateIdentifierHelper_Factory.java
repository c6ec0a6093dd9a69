/*
 * Provider for EstimateIdentifierHelper, whose constructor takes no dependencies. get() builds a
 * new helper on each call via newInstance.
 */
package com.dranoza.dranoza.helpers;

import dagger.internal.Provider;

public final class EstimateIdentifierHelper_Factory implements Provider<EstimateIdentifierHelper> {
  @Override
  public EstimateIdentifierHelper get() {
    return newInstance();
  }

  public static EstimateIdentifierHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EstimateIdentifierHelper newInstance() {
    return new EstimateIdentifierHelper();
  }

  /**
   * The holder class delays creating the one shared factory until create() first reads INSTANCE.
   * Sharing works because the factory has no fields.
   */
  public static final class InstanceHolder {
    static final EstimateIdentifierHelper_Factory INSTANCE = new EstimateIdentifierHelper_Factory();

    private InstanceHolder() {
    }
  }
}
