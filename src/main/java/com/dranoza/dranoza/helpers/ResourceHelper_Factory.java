/*
 * Dagger Provider that builds a new ResourceHelper on each get() from a Context and a LogHelper.
 * The factory itself caches nothing, so the @Singleton behaviour of ResourceHelper has to come
 * from whatever wraps this provider.
 */
package com.dranoza.dranoza.helpers;

import android.content.Context;

import dagger.internal.Provider;

public final class ResourceHelper_Factory implements Provider<ResourceHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<LogHelper> logHelperProvider;

  private ResourceHelper_Factory(Provider<Context> contextProvider,
      Provider<LogHelper> logHelperProvider) {
    this.contextProvider = contextProvider;
    this.logHelperProvider = logHelperProvider;
  }

  @Override
  public ResourceHelper get() {
    // Context comes first, then LogHelper, in the order the constructor expects.
    return newInstance(contextProvider.get(), logHelperProvider.get());
  }

  public static ResourceHelper_Factory create(Provider<Context> contextProvider,
      Provider<LogHelper> logHelperProvider) {
    return new ResourceHelper_Factory(contextProvider, logHelperProvider);
  }

  public static ResourceHelper newInstance(Context context, LogHelper logHelper) {
    return new ResourceHelper(context, logHelper);
  }
}
