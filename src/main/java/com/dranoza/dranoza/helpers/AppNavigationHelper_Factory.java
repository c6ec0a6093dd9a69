/*
 * Supplies AppNavigationHelper to Dagger from an Android Context. create() stores the Context
 * provider. Each get() resolves a Context and builds a new helper through newInstance, with no
 * caching in this factory.
 */
package com.dranoza.dranoza.helpers;

import android.content.Context;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppNavigationHelper_Factory implements Provider<AppNavigationHelper> {
  private final Provider<Context> contextProvider;

  private AppNavigationHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppNavigationHelper get() {
    return newInstance(contextProvider.get());
  }

  public static AppNavigationHelper_Factory create(Provider<Context> contextProvider) {
    return new AppNavigationHelper_Factory(contextProvider);
  }

  public static AppNavigationHelper newInstance(Context context) {
    return new AppNavigationHelper(context);
  }
}
