/*
 * Builds UpdatePasswordViewModel instances from six providers: the password validator, the
 * profile-update repository, the driver repository, the closed-fragment notifier, the HibpUseCase
 * and shared view-model tools. get resolves every provider on each call and passes the values to
 * newInstance, so every call constructs a new view model. newInstance takes its parameters in the
 * view model's constructor order, and both must change together.
 */
package com.dranoza.dranoza.ui.account.personalinfo.update.password;

import com.dranoza.dranoza.api.hibp.HibpUseCase;
import com.dranoza.dranoza.api.repositories.DriverRepository;
import com.dranoza.dranoza.api.repositories.UpdateProfileRepository;
import com.dranoza.dranoza.ui.account.personalinfo.update.FragmentClosedNotifier;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

public final class UpdatePasswordViewModel_Factory implements Provider<UpdatePasswordViewModel> {
  /**
   * Supplies the PasswordValidator given as the constructor's first argument.
   */
  private final Provider<PasswordValidator> passwordValidatorProvider;

  private final Provider<UpdateProfileRepository> profileRepositoryProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  private final Provider<FragmentClosedNotifier> fragmentClosedNotifierProvider;

  private final Provider<HibpUseCase> hibpUseCaseProvider;

  private final Provider<BaseViewModelTools> toolsProvider;

  private UpdatePasswordViewModel_Factory(
      Provider<PasswordValidator> passwordValidatorProvider,
      Provider<UpdateProfileRepository> profileRepositoryProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<FragmentClosedNotifier> fragmentClosedNotifierProvider,
      Provider<HibpUseCase> hibpUseCaseProvider, Provider<BaseViewModelTools> toolsProvider) {
    this.passwordValidatorProvider = passwordValidatorProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.fragmentClosedNotifierProvider = fragmentClosedNotifierProvider;
    this.hibpUseCaseProvider = hibpUseCaseProvider;
    this.toolsProvider = toolsProvider;
  }

  @Override
  public UpdatePasswordViewModel get() {
    // Providers are called in constructor-argument order; if one throws, construction stops before
    // the view model is created.
    return newInstance(passwordValidatorProvider.get(), profileRepositoryProvider.get(), driverRepositoryProvider.get(), fragmentClosedNotifierProvider.get(), hibpUseCaseProvider.get(), toolsProvider.get());
  }

  public static UpdatePasswordViewModel_Factory create(
      Provider<PasswordValidator> passwordValidatorProvider,
      Provider<UpdateProfileRepository> profileRepositoryProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<FragmentClosedNotifier> fragmentClosedNotifierProvider,
      Provider<HibpUseCase> hibpUseCaseProvider, Provider<BaseViewModelTools> toolsProvider) {
    return new UpdatePasswordViewModel_Factory(passwordValidatorProvider, profileRepositoryProvider, driverRepositoryProvider, fragmentClosedNotifierProvider, hibpUseCaseProvider, toolsProvider);
  }

  /**
   * Static, so code already holding all six dependencies can build the view model without
   * providers.
   */
  public static UpdatePasswordViewModel newInstance(PasswordValidator passwordValidator,
      UpdateProfileRepository profileRepository, DriverRepository driverRepository,
      FragmentClosedNotifier fragmentClosedNotifier, HibpUseCase hibpUseCase,
      BaseViewModelTools tools) {
    return new UpdatePasswordViewModel(passwordValidator, profileRepository, driverRepository, fragmentClosedNotifier, hibpUseCase, tools);
  }
}
