/*
 * Builds SearchLocationUseCase instances from five dependency providers. create stores the
 * providers. get pulls one value from each provider in constructor order, casts it to the expected
 * type and passes them to newInstance, which calls the constructor directly. Because the providers
 * are raw, a provider that yields the wrong type fails only when get runs, with a
 * ClassCastException.
 */
package com.dranoza.dranoza.ui.book;

import com.dranoza.dranoza.api.notifiers.LocationNotifier;
import com.dranoza.dranoza.helpers.LocationHelper;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.shared.SearchedLocationKeeper;

import dagger.internal.Provider;

public final class SearchLocationUseCase_Factory implements Provider {
  private final Provider locationHelperProvider;

  private final Provider permissionsHelperProvider;

  private final Provider searchedLocationKeeperProvider;

  private final Provider locationNotifierProvider;

  private final Provider trackerProvider;

  /**
   * Private, so instances come only through create.
   */
  private SearchLocationUseCase_Factory(Provider locationHelperProvider,
      Provider permissionsHelperProvider, Provider searchedLocationKeeperProvider,
      Provider locationNotifierProvider, Provider trackerProvider) {
    this.locationHelperProvider = locationHelperProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.searchedLocationKeeperProvider = searchedLocationKeeperProvider;
    this.locationNotifierProvider = locationNotifierProvider;
    this.trackerProvider = trackerProvider;
  }

  public static SearchLocationUseCase_Factory create(Provider locationHelperProvider,
      Provider permissionsHelperProvider, Provider searchedLocationKeeperProvider,
      Provider locationNotifierProvider, Provider trackerProvider) {
    return new SearchLocationUseCase_Factory(locationHelperProvider, permissionsHelperProvider, searchedLocationKeeperProvider, locationNotifierProvider, trackerProvider);
  }

  /**
   * Usable without providers when the dependencies are already in hand. The argument order must
   * match the SearchLocationUseCase constructor.
   */
  public static SearchLocationUseCase newInstance(LocationHelper locationHelper,
      PermissionsHelper permissionsHelper, SearchedLocationKeeper searchedLocationKeeper,
      LocationNotifier locationNotifier, Tracker tracker) {
    return new SearchLocationUseCase(locationHelper, permissionsHelper, searchedLocationKeeper, locationNotifier, tracker);
  }

  /**
   * Each call asks every provider again and constructs a new use case, so any sharing of
   * dependencies depends on how the providers themselves are scoped.
   */
  @Override
  public SearchLocationUseCase get() {
    return newInstance((LocationHelper) locationHelperProvider.get(), (PermissionsHelper) permissionsHelperProvider.get(), (SearchedLocationKeeper) searchedLocationKeeperProvider.get(), (LocationNotifier) locationNotifierProvider.get(), (Tracker) trackerProvider.get());
  }
}
