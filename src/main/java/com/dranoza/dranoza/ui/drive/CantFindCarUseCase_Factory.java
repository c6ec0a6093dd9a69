/*
 * Creates a CantFindCarUseCase on each get call from five dependencies: a
 * CantFindCarResultWrapper, ResourceHelper, TimeHelper, PersistenceHelper and Tracker. create
 * captures the five providers. get draws one value from each in constructor order and passes them
 * to newInstance, which makes the only constructor call. This class never reuses an instance, so
 * any sharing of a use case across callers has to be arranged by whoever holds the factory.
 */
package com.dranoza.dranoza.ui.drive;

import com.dranoza.dranoza.helpers.CantFindCarResultWrapper;
import com.dranoza.dranoza.helpers.PersistenceHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.tracking.Tracker;

import dagger.internal.Provider;

public final class CantFindCarUseCase_Factory implements Provider<CantFindCarUseCase> {
  /**
   * Held as providers so that values are obtained at each get and never at create time.
   */
  private final Provider<CantFindCarResultWrapper> cantFindCarWrapperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<PersistenceHelper> persistenceHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private CantFindCarUseCase_Factory(Provider<CantFindCarResultWrapper> cantFindCarWrapperProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<PersistenceHelper> persistenceHelperProvider,
      Provider<Tracker> trackerProvider) {
    this.cantFindCarWrapperProvider = cantFindCarWrapperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.persistenceHelperProvider = persistenceHelperProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * All five get calls happen before construction, so if any provider throws, no use case is
   * built.
   */
  @Override
  public CantFindCarUseCase get() {
    return newInstance(cantFindCarWrapperProvider.get(), resourceHelperProvider.get(), timeHelperProvider.get(), persistenceHelperProvider.get(), trackerProvider.get());
  }

  public static CantFindCarUseCase_Factory create(
      Provider<CantFindCarResultWrapper> cantFindCarWrapperProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<PersistenceHelper> persistenceHelperProvider,
      Provider<Tracker> trackerProvider) {
    return new CantFindCarUseCase_Factory(cantFindCarWrapperProvider, resourceHelperProvider, timeHelperProvider, persistenceHelperProvider, trackerProvider);
  }

  /**
   * Usable without providers when the five helpers are already at hand.
   */
  public static CantFindCarUseCase newInstance(CantFindCarResultWrapper cantFindCarWrapper,
      ResourceHelper resourceHelper, TimeHelper timeHelper,
      PersistenceHelper persistenceHelper, Tracker tracker) {
    return new CantFindCarUseCase(cantFindCarWrapper, resourceHelper, timeHelper, persistenceHelper, tracker);
  }
}
