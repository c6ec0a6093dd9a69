/*
 * Builds UpdateNameViewModel instances from five providers: the profile-update repository, the
 * closed-fragment notifier, the profile tracking use case, shared view-model tools and the driver
 * repository. get resolves every provider on each call and passes the results to newInstance, so
 * each call constructs a new view model. The parameter order of newInstance matches the view
 * model's constructor and must stay in step with it.
 */
package com.dranoza.dranoza.ui.account.personalinfo.update.name;

import com.dranoza.dranoza.api.repositories.DriverRepository;
import com.dranoza.dranoza.api.repositories.UpdateProfileRepository;
import com.dranoza.dranoza.tracking.ProfileUpdateTrackingUseCase;
import com.dranoza.dranoza.ui.account.personalinfo.update.FragmentClosedNotifier;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

public final class UpdateNameViewModel_Factory implements Provider<UpdateNameViewModel> {
  /**
   * Supplies the UpdateProfileRepository passed as the constructor's first argument.
   */
  private final Provider<UpdateProfileRepository> updateUsernameRepositoryProvider;

  private final Provider<FragmentClosedNotifier> fragmentClosedNotifierProvider;

  private final Provider<ProfileUpdateTrackingUseCase> trackingUseCaseProvider;

  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  private UpdateNameViewModel_Factory(
      Provider<UpdateProfileRepository> updateUsernameRepositoryProvider,
      Provider<FragmentClosedNotifier> fragmentClosedNotifierProvider,
      Provider<ProfileUpdateTrackingUseCase> trackingUseCaseProvider,
      Provider<BaseViewModelTools> toolsProvider,
      Provider<DriverRepository> driverRepositoryProvider) {
    this.updateUsernameRepositoryProvider = updateUsernameRepositoryProvider;
    this.fragmentClosedNotifierProvider = fragmentClosedNotifierProvider;
    this.trackingUseCaseProvider = trackingUseCaseProvider;
    this.toolsProvider = toolsProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
  }

  @Override
  public UpdateNameViewModel get() {
    // Providers are called in constructor-argument order; if one throws, construction stops before
    // any view model exists.
    return newInstance(updateUsernameRepositoryProvider.get(), fragmentClosedNotifierProvider.get(), trackingUseCaseProvider.get(), toolsProvider.get(), driverRepositoryProvider.get());
  }

  public static UpdateNameViewModel_Factory create(
      Provider<UpdateProfileRepository> updateUsernameRepositoryProvider,
      Provider<FragmentClosedNotifier> fragmentClosedNotifierProvider,
      Provider<ProfileUpdateTrackingUseCase> trackingUseCaseProvider,
      Provider<BaseViewModelTools> toolsProvider,
      Provider<DriverRepository> driverRepositoryProvider) {
    return new UpdateNameViewModel_Factory(updateUsernameRepositoryProvider, fragmentClosedNotifierProvider, trackingUseCaseProvider, toolsProvider, driverRepositoryProvider);
  }

  /**
   * Static, so code that already holds the five dependencies can build the view model without any
   * provider.
   */
  public static UpdateNameViewModel newInstance(
      UpdateProfileRepository updateUsernameRepository,
      FragmentClosedNotifier fragmentClosedNotifier,
      ProfileUpdateTrackingUseCase trackingUseCase, BaseViewModelTools tools,
      DriverRepository driverRepository) {
    return new UpdateNameViewModel(updateUsernameRepository, fragmentClosedNotifier, trackingUseCase, tools, driverRepository);
  }
}
