/*
 * Creates VehicleFeaturesRepository objects from a TimeHelper and a RestAdapterHelper. get pulls
 * both from the providers given to create and hands them to newInstance, which calls the
 * constructor, so each get yields a new repository.
 */
package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.TimeHelper;

import dagger.internal.Provider;

public final class VehicleFeaturesRepository_Factory implements Provider<VehicleFeaturesRepository> {
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  private VehicleFeaturesRepository_Factory(Provider<TimeHelper> timeHelperProvider,
      Provider<RestAdapterHelper> restAdapterHelperProvider) {
    this.timeHelperProvider = timeHelperProvider;
    this.restAdapterHelperProvider = restAdapterHelperProvider;
  }

  @Override
  public VehicleFeaturesRepository get() {
    // The time helper comes first here because the repository constructor takes it before the REST
    // adapter helper.
    return newInstance(timeHelperProvider.get(), restAdapterHelperProvider.get());
  }

  public static VehicleFeaturesRepository_Factory create(
      Provider<TimeHelper> timeHelperProvider,
      Provider<RestAdapterHelper> restAdapterHelperProvider) {
    return new VehicleFeaturesRepository_Factory(timeHelperProvider, restAdapterHelperProvider);
  }

  public static VehicleFeaturesRepository newInstance(TimeHelper timeHelper,
      RestAdapterHelper restAdapterHelper) {
    return new VehicleFeaturesRepository(timeHelper, restAdapterHelper);
  }
}
