/*
 * Dagger provider for HomeZoneHelper, built from a MapHelper, a LoggingHelper and a
 * ResourceHelper. create stores the three providers. Each get() resolves them in order and returns
 * a new HomeZoneHelper through newInstance.
 */
package com.dranoza.dranoza.helpers;

import dagger.internal.Provider;

public final class HomeZoneHelper_Factory implements Provider<HomeZoneHelper> {
  private final Provider<MapHelper> mapHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private HomeZoneHelper_Factory(Provider<MapHelper> mapHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    this.mapHelperProvider = mapHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public HomeZoneHelper get() {
    // Order is map helper, logging helper, resource helper, matching newInstance and the
    // HomeZoneHelper constructor.
    return newInstance(mapHelperProvider.get(), loggingHelperProvider.get(), resourceHelperProvider.get());
  }

  public static HomeZoneHelper_Factory create(Provider<MapHelper> mapHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    return new HomeZoneHelper_Factory(mapHelperProvider, loggingHelperProvider, resourceHelperProvider);
  }

  /**
   * Static entry point for callers that already hold the three dependencies.
   */
  public static HomeZoneHelper newInstance(MapHelper mapHelper, LoggingHelper loggingHelper,
      ResourceHelper resourceHelper) {
    return new HomeZoneHelper(mapHelper, loggingHelper, resourceHelper);
  }
}
