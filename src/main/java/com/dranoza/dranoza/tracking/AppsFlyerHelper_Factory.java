/*
 * Dagger factory for AppsFlyerHelper: get reads the stored Context provider on every call and
 * passes that Context to newInstance, which calls the constructor; create builds the factory.
 */
package com.dranoza.dranoza.tracking;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppsFlyerHelper_Factory implements Factory<AppsFlyerHelper> {
  private final Provider<Context> contextProvider;

  public AppsFlyerHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppsFlyerHelper get() {
    return newInstance(contextProvider.get());
  }

  public static AppsFlyerHelper_Factory create(Provider<Context> contextProvider) {
    return new AppsFlyerHelper_Factory(contextProvider);
  }

  public static AppsFlyerHelper newInstance(Context context) {
    return new AppsFlyerHelper(context);
  }
}
