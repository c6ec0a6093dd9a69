/*
 * Builds UpdatePhoneViewModel instances from seven providers of its constructor dependencies.
 * create wraps the providers in a factory, and get resolves each one at call time and passes the
 * results to newInstance. newInstance calls the constructor directly for callers that already hold
 * the values. The providers are kept unresolved, so every get call asks each of them again rather
 * than reusing earlier results.
 */
package com.dranoza.dranoza.ui.account.personalinfo.update.phone;

import com.dranoza.dranoza.api.repositories.DriverRepository;
import com.dranoza.dranoza.api.repositories.UpdateProfileRepository;
import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.tracking.ProfileUpdateTrackingUseCase;
import com.dranoza.dranoza.ui.account.personalinfo.update.FragmentClosedNotifier;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;
import com.dranoza.dranoza.widgets.countryselector.FetchCountryInformationUseCase;

import dagger.internal.Provider;

public final class UpdatePhoneViewModel_Factory implements Provider<UpdatePhoneViewModel> {
  private final Provider<DriverRepository> driverRepositoryProvider;

  private final Provider<UpdateProfileRepository> updateProfileRepositoryProvider;

  private final Provider<FragmentClosedNotifier> fragmentClosedNotifierProvider;

  private final Provider<FormatHelper> formatHelperProvider;

  private final Provider<ProfileUpdateTrackingUseCase> trackingUseCaseProvider;

  private final Provider<FetchCountryInformationUseCase> fetchCountryInformationUseCaseProvider;

  private final Provider<BaseViewModelTools> toolsProvider;

  /**
   * Private, so factories come only from create; the providers are kept without being called.
   */
  private UpdatePhoneViewModel_Factory(Provider<DriverRepository> driverRepositoryProvider,
      Provider<UpdateProfileRepository> updateProfileRepositoryProvider,
      Provider<FragmentClosedNotifier> fragmentClosedNotifierProvider,
      Provider<FormatHelper> formatHelperProvider,
      Provider<ProfileUpdateTrackingUseCase> trackingUseCaseProvider,
      Provider<FetchCountryInformationUseCase> fetchCountryInformationUseCaseProvider,
      Provider<BaseViewModelTools> toolsProvider) {
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.updateProfileRepositoryProvider = updateProfileRepositoryProvider;
    this.fragmentClosedNotifierProvider = fragmentClosedNotifierProvider;
    this.formatHelperProvider = formatHelperProvider;
    this.trackingUseCaseProvider = trackingUseCaseProvider;
    this.fetchCountryInformationUseCaseProvider = fetchCountryInformationUseCaseProvider;
    this.toolsProvider = toolsProvider;
  }

  /**
   * Calls each provider once per invocation, in the constructor's parameter order. Two calls can
   * therefore yield view models whose dependencies are shared or distinct, according to each
   * binding's scope. If any provider throws, no view model is built and the exception propagates.
   */
  @Override
  public UpdatePhoneViewModel get() {
    return newInstance(driverRepositoryProvider.get(), updateProfileRepositoryProvider.get(), fragmentClosedNotifierProvider.get(), formatHelperProvider.get(), trackingUseCaseProvider.get(), fetchCountryInformationUseCaseProvider.get(), toolsProvider.get());
  }

  /**
   * Static entry point. Provider order here must match the private constructor and get, since all
   * three pass the providers by position.
   */
  public static UpdatePhoneViewModel_Factory create(
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<UpdateProfileRepository> updateProfileRepositoryProvider,
      Provider<FragmentClosedNotifier> fragmentClosedNotifierProvider,
      Provider<FormatHelper> formatHelperProvider,
      Provider<ProfileUpdateTrackingUseCase> trackingUseCaseProvider,
      Provider<FetchCountryInformationUseCase> fetchCountryInformationUseCaseProvider,
      Provider<BaseViewModelTools> toolsProvider) {
    return new UpdatePhoneViewModel_Factory(driverRepositoryProvider, updateProfileRepositoryProvider, fragmentClosedNotifierProvider, formatHelperProvider, trackingUseCaseProvider, fetchCountryInformationUseCaseProvider, toolsProvider);
  }

  /**
   * Arguments are positional and match the UpdatePhoneViewModel constructor. All seven types
   * currently differ, so a mismatched order fails to compile. If two parameters ever share a type,
   * a swap would compile without error.
   */
  public static UpdatePhoneViewModel newInstance(DriverRepository driverRepository,
      UpdateProfileRepository updateProfileRepository, FragmentClosedNotifier fragmentClosedNotifier,
      FormatHelper formatHelper, ProfileUpdateTrackingUseCase trackingUseCase,
      FetchCountryInformationUseCase fetchCountryInformationUseCase, BaseViewModelTools tools) {
    return new UpdatePhoneViewModel(driverRepository, updateProfileRepository, fragmentClosedNotifier, formatHelper, trackingUseCase, fetchCountryInformationUseCase, tools);
  }
}
