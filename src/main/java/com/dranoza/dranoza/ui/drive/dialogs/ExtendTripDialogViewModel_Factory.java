/*
 * Builds ExtendTripDialogViewModel instances from five dependency providers: tools, format helper,
 * time helper, rewards helper and account repository. create stores the providers; each get reads
 * all five in that order and passes them to newInstance, which calls the constructor. Nothing is
 * cached, so every get returns a new view model while the providers decide whether the
 * dependencies themselves are shared.
 */
package com.dranoza.dranoza.ui.drive.dialogs;

import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.helpers.rewards.RewardsHelper;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

public final class ExtendTripDialogViewModel_Factory implements Provider<ExtendTripDialogViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<FormatHelper> formatHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<RewardsHelper> rewardsHelperProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Private, so factories are built only through create; the providers are kept without checks.
   */
  private ExtendTripDialogViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<FormatHelper> formatHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<RewardsHelper> rewardsHelperProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.toolsProvider = toolsProvider;
    this.formatHelperProvider = formatHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.rewardsHelperProvider = rewardsHelperProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public ExtendTripDialogViewModel get() {
    // The argument order must match the view model constructor; a provider that throws stops the
    // build before any view model exists.
    return newInstance(toolsProvider.get(), formatHelperProvider.get(), timeHelperProvider.get(), rewardsHelperProvider.get(), accountRepositoryProvider.get());
  }

  public static ExtendTripDialogViewModel_Factory create(
      Provider<BaseViewModelTools> toolsProvider, Provider<FormatHelper> formatHelperProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<RewardsHelper> rewardsHelperProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new ExtendTripDialogViewModel_Factory(toolsProvider, formatHelperProvider, timeHelperProvider, rewardsHelperProvider, accountRepositoryProvider);
  }

  /**
   * Lets callers that already hold the dependencies build the view model without providers.
   */
  public static ExtendTripDialogViewModel newInstance(BaseViewModelTools tools,
      FormatHelper formatHelper, TimeHelper timeHelper, RewardsHelper rewardsHelper,
      AccountRepository accountRepository) {
    return new ExtendTripDialogViewModel(tools, formatHelper, timeHelper, rewardsHelper, accountRepository);
  }
}
