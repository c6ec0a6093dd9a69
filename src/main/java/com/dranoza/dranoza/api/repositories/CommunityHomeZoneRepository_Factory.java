/*
 * Builds CommunityHomeZoneRepository objects for a Dagger graph from three dependency providers.
 * create stores the providers, get pulls one value from each and hands them to newInstance, which
 * calls the repository constructor; newInstance can also be called directly with ready objects.
 */
package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;

import dagger.internal.Provider;

public final class CommunityHomeZoneRepository_Factory implements Provider {
  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private CommunityHomeZoneRepository_Factory(Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<TimeHelper> timeHelperProvider) {
    this.restAdapterHelperProvider = restAdapterHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
  }

  /**
   * The constructor is private, so this is the only way to obtain the factory; the providers are
   * stored as given with no null check.
   */
  public static CommunityHomeZoneRepository_Factory create(
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<TimeHelper> timeHelperProvider) {
    return new CommunityHomeZoneRepository_Factory(restAdapterHelperProvider, resourceHelperProvider, timeHelperProvider);
  }

  public static CommunityHomeZoneRepository newInstance(RestAdapterHelper restAdapterHelper,
      ResourceHelper resourceHelper, TimeHelper timeHelper) {
    return new CommunityHomeZoneRepository(restAdapterHelper, resourceHelper, timeHelper);
  }

  @Override
  public CommunityHomeZoneRepository get() {
    // Each call asks all three providers again and builds a fresh repository, so whether the
    // helpers are shared depends on how the providers themselves are scoped.
    return newInstance(restAdapterHelperProvider.get(), resourceHelperProvider.get(), timeHelperProvider.get());
  }
}
