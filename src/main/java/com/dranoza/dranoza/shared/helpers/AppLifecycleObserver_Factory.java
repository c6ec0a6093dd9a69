/*
 * Supplies AppLifecycleObserver objects to Dagger, each built from a Context taken from the stored
 * provider.
 */
package com.dranoza.dranoza.shared.helpers;

import android.content.Context;

import dagger.internal.Provider;

public final class AppLifecycleObserver_Factory implements Provider<AppLifecycleObserver> {
  private final Provider<Context> contextProvider;

  private AppLifecycleObserver_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AppLifecycleObserver_Factory create(Provider<Context> contextProvider) {
    return new AppLifecycleObserver_Factory(contextProvider);
  }

  public static AppLifecycleObserver newInstance(Context context) {
    return new AppLifecycleObserver(context);
  }

  @Override
  public AppLifecycleObserver get() {
    // Nothing is cached here: each call asks the provider for a Context and builds a new observer.
    return newInstance(contextProvider.get());
  }
}
