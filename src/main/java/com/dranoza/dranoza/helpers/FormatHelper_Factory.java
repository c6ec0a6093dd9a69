/*
 * Dagger provider for FormatHelper, which needs a Context, a TimeHelper and a ResourceHelper.
 * create only stores the providers. Every get() resolves the three of them and passes them through
 * newInstance, so each call returns a new FormatHelper.
 */
package com.dranoza.dranoza.helpers;

import android.content.Context;

import dagger.internal.Provider;

public final class FormatHelper_Factory implements Provider<FormatHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private FormatHelper_Factory(Provider<Context> contextProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<ResourceHelper> resourceHelperProvider) {
    this.contextProvider = contextProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public FormatHelper get() {
    // Order is context, time helper, resource helper, matching newInstance and the FormatHelper
    // constructor.
    return newInstance(contextProvider.get(), timeHelperProvider.get(), resourceHelperProvider.get());
  }

  public static FormatHelper_Factory create(Provider<Context> contextProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<ResourceHelper> resourceHelperProvider) {
    return new FormatHelper_Factory(contextProvider, timeHelperProvider, resourceHelperProvider);
  }

  /**
   * Static path for callers that already have the three dependencies.
   */
  public static FormatHelper newInstance(Context context, TimeHelper timeHelper,
      ResourceHelper resourceHelper) {
    return new FormatHelper(context, timeHelper, resourceHelper);
  }
}
