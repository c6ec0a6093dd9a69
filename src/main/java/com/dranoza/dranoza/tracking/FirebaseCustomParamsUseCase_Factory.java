/*
 * Constructs FirebaseCustomParamsUseCase objects for injection from four dependencies: a
 * SessionManager, a DriverRepository, an AccountRepository and a LatestTripHolder. create captures
 * one provider for each, and get resolves all of them eagerly before calling the constructor
 * through newInstance. LocalyticsTracker_Factory also asks for a LatestTripHolder. Whether both
 * receive the same instance rests on how that provider is bound, not on this factory.
 */
package com.dranoza.dranoza.tracking;

import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.api.repositories.DriverRepository;
import com.dranoza.dranoza.shared.SessionManager;

import dagger.internal.Provider;

public final class FirebaseCustomParamsUseCase_Factory implements Provider<FirebaseCustomParamsUseCase> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<LatestTripHolder> latestTripHolderProvider;

  private FirebaseCustomParamsUseCase_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LatestTripHolder> latestTripHolderProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.latestTripHolderProvider = latestTripHolderProvider;
  }

  @Override
  public FirebaseCustomParamsUseCase get() {
    // Providers are called in the constructor's argument order. Every call of get repeats all four
    // lookups and creates a new use case.
    return newInstance(sessionManagerProvider.get(), driverRepositoryProvider.get(), accountRepositoryProvider.get(), latestTripHolderProvider.get());
  }

  public static FirebaseCustomParamsUseCase_Factory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LatestTripHolder> latestTripHolderProvider) {
    return new FirebaseCustomParamsUseCase_Factory(sessionManagerProvider, driverRepositoryProvider, accountRepositoryProvider, latestTripHolderProvider);
  }

  public static FirebaseCustomParamsUseCase newInstance(SessionManager sessionManager,
      DriverRepository driverRepository, AccountRepository accountRepository,
      LatestTripHolder latestTripHolder) {
    // All four values are passed positionally, so the parameter order here must follow the
    // FirebaseCustomParamsUseCase constructor.
    return new FirebaseCustomParamsUseCase(sessionManager, driverRepository, accountRepository, latestTripHolder);
  }
}
