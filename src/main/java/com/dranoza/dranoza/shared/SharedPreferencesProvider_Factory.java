/*
 * Creates SharedPreferencesProvider objects for Dagger by field injection: the object is built
 * with its no-argument constructor, then its context field is set through the members injector.
 */
package com.dranoza.dranoza.shared;

import android.content.Context;

import dagger.internal.Provider;

public final class SharedPreferencesProvider_Factory implements Provider {
  private final Provider contextProvider;

  private SharedPreferencesProvider_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static SharedPreferencesProvider_Factory create(
      Provider contextProvider) {
    return new SharedPreferencesProvider_Factory(contextProvider);
  }

  public static SharedPreferencesProvider newInstance() {
    return new SharedPreferencesProvider();
  }

  @Override
  public SharedPreferencesProvider get() {
    // Calling newInstance alone leaves context unset; get fills it from the context provider
    // before returning.
    SharedPreferencesProvider instance = newInstance();
    SharedPreferencesProvider_MembersInjector.injectContext(instance, (Context) contextProvider.get());
    return instance;
  }
}
