/*
 * Builds FuelIncludedUseCase objects for dependency injection from three providers of its
 * collaborators. create wraps the providers into a factory. get pulls one value from each provider
 * at call time and passes them to newInstance, which calls the constructor with the time helper,
 * the persistence helper and the tracker, in that order.
 */
package com.dranoza.dranoza.ui.shared.fuelIncluded;

import com.dranoza.dranoza.helpers.PersistenceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.tracking.Tracker;

import dagger.internal.Provider;

public final class FuelIncludedUseCase_Factory implements Provider<FuelIncludedUseCase> {
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<PersistenceHelper> persistenceHelperProvider;

  private final Provider<Tracker> trackerProvider;

  /**
   * Stores the providers without calling them or checking for null, so a null provider fails only
   * when get runs.
   */
  private FuelIncludedUseCase_Factory(Provider<TimeHelper> timeHelperProvider,
      Provider<PersistenceHelper> persistenceHelperProvider, Provider<Tracker> trackerProvider) {
    this.timeHelperProvider = timeHelperProvider;
    this.persistenceHelperProvider = persistenceHelperProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public FuelIncludedUseCase get() {
    return newInstance(timeHelperProvider.get(), persistenceHelperProvider.get(), trackerProvider.get());
  }

  public static FuelIncludedUseCase_Factory create(Provider<TimeHelper> timeHelperProvider,
      Provider<PersistenceHelper> persistenceHelperProvider, Provider<Tracker> trackerProvider) {
    return new FuelIncludedUseCase_Factory(timeHelperProvider, persistenceHelperProvider, trackerProvider);
  }

  /**
   * Builds the use case directly from values that are already resolved, without going through any
   * provider.
   */
  public static FuelIncludedUseCase newInstance(TimeHelper timeHelper,
      PersistenceHelper persistenceHelper, Tracker tracker) {
    return new FuelIncludedUseCase(timeHelper, persistenceHelper, tracker);
  }
}
