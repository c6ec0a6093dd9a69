/*
 * Builds UpdateLicenseViewModel instances for Hilt's ViewModel support. create() wraps six
 * providers, and get() pulls one value from each and hands them to newInstance(), which calls the
 * ViewModel constructor, so every get() yields a new ViewModel. Its argument order differs from
 * UpdateEmailViewModel_Factory: the country-information use case comes first and the driver
 * repository fifth.
 */
package com.dranoza.dranoza.ui.account.personalinfo.update.license;

import com.dranoza.dranoza.api.repositories.DriverRepository;
import com.dranoza.dranoza.api.repositories.UpdateProfileRepository;
import com.dranoza.dranoza.tracking.ProfileUpdateTrackingUseCase;
import com.dranoza.dranoza.ui.account.personalinfo.update.FragmentClosedNotifier;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;
import com.dranoza.dranoza.widgets.countryselector.FetchCountryInformationUseCase;

import dagger.internal.Provider;

public final class UpdateLicenseViewModel_Factory implements Provider<UpdateLicenseViewModel> {
  /**
   * Providers are stored and only called in get(), so building the factory resolves nothing.
   */
  private final Provider<FetchCountryInformationUseCase> fetchCountryUseCaseProvider;

  private final Provider<UpdateProfileRepository> updateProfileRepositoryProvider;

  private final Provider<FragmentClosedNotifier> fragmentClosedNotifierProvider;

  private final Provider<ProfileUpdateTrackingUseCase> trackingUseCaseProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  private final Provider<BaseViewModelTools> toolsProvider;

  /**
   * Private: only create() constructs the factory.
   */
  private UpdateLicenseViewModel_Factory(
      Provider<FetchCountryInformationUseCase> fetchCountryUseCaseProvider,
      Provider<UpdateProfileRepository> updateProfileRepositoryProvider,
      Provider<FragmentClosedNotifier> fragmentClosedNotifierProvider,
      Provider<ProfileUpdateTrackingUseCase> trackingUseCaseProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<BaseViewModelTools> toolsProvider) {
    this.fetchCountryUseCaseProvider = fetchCountryUseCaseProvider;
    this.updateProfileRepositoryProvider = updateProfileRepositoryProvider;
    this.fragmentClosedNotifierProvider = fragmentClosedNotifierProvider;
    this.trackingUseCaseProvider = trackingUseCaseProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.toolsProvider = toolsProvider;
  }

  @Override
  public UpdateLicenseViewModel get() {
    // The order is fixed by the constructor: country use case, update-profile repository, closed
    // notifier, tracking use case, driver repository, tools.
    return newInstance(fetchCountryUseCaseProvider.get(), updateProfileRepositoryProvider.get(), fragmentClosedNotifierProvider.get(), trackingUseCaseProvider.get(), driverRepositoryProvider.get(), toolsProvider.get());
  }

  /**
   * Returns a new factory on each call around the given providers; nothing is cached between
   * factories.
   */
  public static UpdateLicenseViewModel_Factory create(
      Provider<FetchCountryInformationUseCase> fetchCountryUseCaseProvider,
      Provider<UpdateProfileRepository> updateProfileRepositoryProvider,
      Provider<FragmentClosedNotifier> fragmentClosedNotifierProvider,
      Provider<ProfileUpdateTrackingUseCase> trackingUseCaseProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<BaseViewModelTools> toolsProvider) {
    return new UpdateLicenseViewModel_Factory(fetchCountryUseCaseProvider, updateProfileRepositoryProvider, fragmentClosedNotifierProvider, trackingUseCaseProvider, driverRepositoryProvider, toolsProvider);
  }

  /**
   * Can be called directly with ready dependencies to bypass the providers. Values are passed
   * through unchecked, so nulls reach the constructor.
   */
  public static UpdateLicenseViewModel newInstance(
      FetchCountryInformationUseCase fetchCountryUseCase,
      UpdateProfileRepository updateProfileRepository,
      FragmentClosedNotifier fragmentClosedNotifier,
      ProfileUpdateTrackingUseCase trackingUseCase, DriverRepository driverRepository,
      BaseViewModelTools tools) {
    return new UpdateLicenseViewModel(fetchCountryUseCase, updateProfileRepository, fragmentClosedNotifier, trackingUseCase, driverRepository, tools);
  }
}
