/*
 * Builds UpdateEmailViewModel instances for Hilt's ViewModel support. create() wraps six
 * providers, and each get() asks every provider for one value and passes the values to
 * newInstance(), which calls the ViewModel constructor directly. Callers that already hold the six
 * dependencies can call newInstance() themselves and skip the providers.
 */
package com.dranoza.dranoza.ui.account.personalinfo.update.email;

import com.dranoza.dranoza.api.repositories.DriverRepository;
import com.dranoza.dranoza.api.repositories.UpdateProfileRepository;
import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.tracking.ProfileUpdateTrackingUseCase;
import com.dranoza.dranoza.ui.account.personalinfo.update.FragmentClosedNotifier;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

public final class UpdateEmailViewModel_Factory implements Provider<UpdateEmailViewModel> {
  /**
   * There is one provider per constructor argument. The order of these fields does not matter, but
   * the argument order in get() and newInstance() must match the constructor.
   */
  private final Provider<DriverRepository> driverRepositoryProvider;

  private final Provider<UpdateProfileRepository> updateProfileRepositoryProvider;

  private final Provider<FragmentClosedNotifier> fragmentClosedNotifierProvider;

  private final Provider<FormatHelper> formatHelperProvider;

  private final Provider<ProfileUpdateTrackingUseCase> trackingUseCaseProvider;

  private final Provider<BaseViewModelTools> toolsProvider;

  /**
   * Private, so instances come from create(). The providers are only stored here and are not
   * called until get().
   */
  private UpdateEmailViewModel_Factory(Provider<DriverRepository> driverRepositoryProvider,
      Provider<UpdateProfileRepository> updateProfileRepositoryProvider,
      Provider<FragmentClosedNotifier> fragmentClosedNotifierProvider,
      Provider<FormatHelper> formatHelperProvider,
      Provider<ProfileUpdateTrackingUseCase> trackingUseCaseProvider,
      Provider<BaseViewModelTools> toolsProvider) {
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.updateProfileRepositoryProvider = updateProfileRepositoryProvider;
    this.fragmentClosedNotifierProvider = fragmentClosedNotifierProvider;
    this.formatHelperProvider = formatHelperProvider;
    this.trackingUseCaseProvider = trackingUseCaseProvider;
    this.toolsProvider = toolsProvider;
  }

  @Override
  public UpdateEmailViewModel get() {
    // Providers are called in constructor order: driver repository, update-profile repository,
    // closed notifier, format helper, tracking use case, tools. Every call returns a new
    // UpdateEmailViewModel.
    return newInstance(driverRepositoryProvider.get(), updateProfileRepositoryProvider.get(), fragmentClosedNotifierProvider.get(), formatHelperProvider.get(), trackingUseCaseProvider.get(), toolsProvider.get());
  }

  /**
   * Returns a new factory on each call, unlike FragmentClosedNotifier_Factory, which shares one
   * instance.
   */
  public static UpdateEmailViewModel_Factory create(
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<UpdateProfileRepository> updateProfileRepositoryProvider,
      Provider<FragmentClosedNotifier> fragmentClosedNotifierProvider,
      Provider<FormatHelper> formatHelperProvider,
      Provider<ProfileUpdateTrackingUseCase> trackingUseCaseProvider,
      Provider<BaseViewModelTools> toolsProvider) {
    return new UpdateEmailViewModel_Factory(driverRepositoryProvider, updateProfileRepositoryProvider, fragmentClosedNotifierProvider, formatHelperProvider, trackingUseCaseProvider, toolsProvider);
  }

  /**
   * Used by get() and open to callers that hold all six dependencies. It does no checks, so null
   * values pass straight to the constructor.
   */
  public static UpdateEmailViewModel newInstance(DriverRepository driverRepository,
      UpdateProfileRepository updateProfileRepository,
      FragmentClosedNotifier fragmentClosedNotifier, FormatHelper formatHelper,
      ProfileUpdateTrackingUseCase trackingUseCase, BaseViewModelTools tools) {
    return new UpdateEmailViewModel(driverRepository, updateProfileRepository, fragmentClosedNotifier, formatHelper, trackingUseCase, tools);
  }
}
