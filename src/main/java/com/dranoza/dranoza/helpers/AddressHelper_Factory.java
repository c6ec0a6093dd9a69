/*
 * Provides AddressHelper, which takes no dependencies. create() always returns the single shared
 * factory held by InstanceHolder. get() still constructs a fresh AddressHelper on every call.
 */
package com.dranoza.dranoza.helpers;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddressHelper_Factory implements Provider<AddressHelper> {
  @Override
  public AddressHelper get() {
    return newInstance();
  }

  public static AddressHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddressHelper newInstance() {
    return new AddressHelper();
  }

  public static final class InstanceHolder {
    static final AddressHelper_Factory INSTANCE = new AddressHelper_Factory();

    private InstanceHolder() {}
  }
}
