/*
 * Supplies ReservationRepository instances to Dagger from four dependencies: a REST adapter
 * helper, a resource helper, a logging helper and a saved reservation helper. get() resolves the
 * stored providers and forwards the values to newInstance, which alone calls the repository
 * constructor. create is a static equivalent of the constructor.
 */
package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.SavedReservationHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservationRepository_Factory implements Factory<ReservationRepository> {
  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<SavedReservationHelper> savedReservationHelperProvider;

  /**
   * Keeps the providers without calling them, so building the dependencies waits until get().
   */
  public ReservationRepository_Factory(Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider) {
    this.restAdapterHelperProvider = restAdapterHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.savedReservationHelperProvider = savedReservationHelperProvider;
  }

  @Override
  public ReservationRepository get() {
    // Resolves each provider once per call, from left to right, and returns a newly constructed
    // repository every time.
    return newInstance(restAdapterHelperProvider.get(), resourceHelperProvider.get(), loggingHelperProvider.get(), savedReservationHelperProvider.get());
  }

  /**
   * Static factory method whose parameters are in the same order as the constructor's.
   */
  public static ReservationRepository_Factory create(
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider) {
    return new ReservationRepository_Factory(restAdapterHelperProvider, resourceHelperProvider, loggingHelperProvider, savedReservationHelperProvider);
  }

  /**
   * Bypasses the providers; the four arguments go to the constructor in the same positions.
   */
  public static ReservationRepository newInstance(RestAdapterHelper restAdapterHelper,
      ResourceHelper resourceHelper, LoggingHelper loggingHelper,
      SavedReservationHelper savedReservationHelper) {
    return new ReservationRepository(restAdapterHelper, resourceHelper, loggingHelper, savedReservationHelper);
  }
}
