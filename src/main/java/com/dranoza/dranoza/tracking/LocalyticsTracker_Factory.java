/*
 * Builds LocalyticsTracker objects for injection from seven collaborators: a LocalyticsHelper, a
 * SearchTrackingHelper, a SessionManager, driver and account repositories, a LatestTripHolder and
 * a BuildConfigAdapter. create stores one provider per collaborator. get resolves all of them
 * eagerly and passes them positionally to the constructor through newInstance. None is wrapped in
 * a Lazy here, so whatever each provider must construct is built at the moment a tracker is
 * requested, before the tracker itself exists.
 */
package com.dranoza.dranoza.tracking;

import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.api.repositories.DriverRepository;
import com.dranoza.dranoza.helpers.SearchTrackingHelper;
import com.dranoza.dranoza.shared.BuildConfigAdapter;
import com.dranoza.dranoza.shared.SessionManager;

import dagger.internal.Provider;

public final class LocalyticsTracker_Factory implements Provider<LocalyticsTracker> {
  private final Provider<LocalyticsHelper> localyticsHelperProvider;

  private final Provider<SearchTrackingHelper> searchTrackingHelperProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<LatestTripHolder> latestTripHolderProvider;

  private final Provider<BuildConfigAdapter> buildConfigAdapterProvider;

  private LocalyticsTracker_Factory(Provider<LocalyticsHelper> localyticsHelperProvider,
      Provider<SearchTrackingHelper> searchTrackingHelperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LatestTripHolder> latestTripHolderProvider,
      Provider<BuildConfigAdapter> buildConfigAdapterProvider) {
    this.localyticsHelperProvider = localyticsHelperProvider;
    this.searchTrackingHelperProvider = searchTrackingHelperProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.latestTripHolderProvider = latestTripHolderProvider;
    this.buildConfigAdapterProvider = buildConfigAdapterProvider;
  }

  @Override
  public LocalyticsTracker get() {
    // Every provider is asked in argument order on each call. If any of the seven lookups throws,
    // the exception propagates and no tracker is built. Otherwise the result is a new
    // LocalyticsTracker per call.
    return newInstance(localyticsHelperProvider.get(), searchTrackingHelperProvider.get(), sessionManagerProvider.get(), driverRepositoryProvider.get(), accountRepositoryProvider.get(), latestTripHolderProvider.get(), buildConfigAdapterProvider.get());
  }

  public static LocalyticsTracker_Factory create(
      Provider<LocalyticsHelper> localyticsHelperProvider,
      Provider<SearchTrackingHelper> searchTrackingHelperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LatestTripHolder> latestTripHolderProvider,
      Provider<BuildConfigAdapter> buildConfigAdapterProvider) {
    // Only stores the providers; nothing is resolved until get is called.
    return new LocalyticsTracker_Factory(localyticsHelperProvider, searchTrackingHelperProvider, sessionManagerProvider, driverRepositoryProvider, accountRepositoryProvider, latestTripHolderProvider, buildConfigAdapterProvider);
  }

  public static LocalyticsTracker newInstance(LocalyticsHelper localyticsHelper,
      SearchTrackingHelper searchTrackingHelper, SessionManager sessionManager,
      DriverRepository driverRepository, AccountRepository accountRepository,
      LatestTripHolder latestTripHolder, BuildConfigAdapter buildConfigAdapter) {
    // Calling this directly bypasses the providers, so the caller must supply all seven values in
    // the constructor's order, with the LocalyticsHelper first and the BuildConfigAdapter last.
    return new LocalyticsTracker(localyticsHelper, searchTrackingHelper, sessionManager, driverRepository, accountRepository, latestTripHolder, buildConfigAdapter);
  }
}
