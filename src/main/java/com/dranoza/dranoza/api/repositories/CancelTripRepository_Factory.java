/*
 * Supplies CancelTripRepository instances to Dagger. The constructor stores four providers, get()
 * pulls one value from each and hands them to newInstance, and newInstance calls the repository
 * constructor. create is a static shortcut to the constructor.
 */
package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.notifiers.CancelTripNotifier;
import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.tracking.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelTripRepository_Factory implements Factory<CancelTripRepository> {
  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<CancelTripNotifier> cancelTripNotifierProvider;

  private final Provider<Tracker> trackerProvider;

  /**
   * The providers are kept without being resolved, so nothing is built until get() is called.
   */
  public CancelTripRepository_Factory(Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<CancelTripNotifier> cancelTripNotifierProvider,
      Provider<Tracker> trackerProvider) {
    this.restAdapterHelperProvider = restAdapterHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.cancelTripNotifierProvider = cancelTripNotifierProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public CancelTripRepository get() {
    // Java evaluates the four get() calls left to right, so the providers are asked in constructor
    // order, and each call here constructs a new repository.
    return newInstance(restAdapterHelperProvider.get(), resourceHelperProvider.get(), cancelTripNotifierProvider.get(), trackerProvider.get());
  }

  public static CancelTripRepository_Factory create(
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<CancelTripNotifier> cancelTripNotifierProvider,
      Provider<Tracker> trackerProvider) {
    return new CancelTripRepository_Factory(restAdapterHelperProvider, resourceHelperProvider, cancelTripNotifierProvider, trackerProvider);
  }

  /**
   * Takes ready instances instead of providers. The arguments are passed by position, so their
   * order must match the repository constructor.
   */
  public static CancelTripRepository newInstance(RestAdapterHelper restAdapterHelper,
      ResourceHelper resourceHelper, CancelTripNotifier cancelTripNotifier, Tracker tracker) {
    return new CancelTripRepository(restAdapterHelper, resourceHelper, cancelTripNotifier, tracker);
  }
}
