/*
 * Sets the context field of an existing SharedPreferencesProvider. injectMembers fetches the value
 * from the stored provider. The static injectContext takes the Context directly and is what the
 * factory's get uses.
 */
package com.dranoza.dranoza.shared;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SharedPreferencesProvider_MembersInjector implements MembersInjector<SharedPreferencesProvider> {
  private final Provider contextProvider;

  private SharedPreferencesProvider_MembersInjector(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<SharedPreferencesProvider> create(
      Provider contextProvider) {
    return new SharedPreferencesProvider_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(SharedPreferencesProvider instance) {
    injectContext(instance, (Context) contextProvider.get());
  }

  public static void injectContext(SharedPreferencesProvider instance, Context context) {
    // Assigns the field directly, so context must be visible from this package.
    instance.context = context;
  }
}
