/*
 * Builds AddHoldTimeDialogViewModel instances from six dependency providers. A factory is made
 * only through create, which stores the providers; each get call then asks every provider for its
 * current value and passes the six values to newInstance, which calls the view model constructor.
 * No instance is cached here, so each get returns a new view model, while the providers decide
 * whether the dependencies themselves are shared.
 */
package com.dranoza.dranoza.ui.drive.dialogs;

import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository;
import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper;
import com.dranoza.dranoza.helpers.SavedReservationHelper;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

public final class AddHoldTimeDialogViewModel_Factory implements Provider<AddHoldTimeDialogViewModel> {
  /**
   * One provider per constructor dependency, held for the factory's lifetime and read only inside
   * get.
   */
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<FormatHelper> formatHelperProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<SavedReservationHelper> savedReservationHelperProvider;

  /**
   * Private so that factories come only from create; the providers are stored as given, without
   * null checks.
   */
  private AddHoldTimeDialogViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<FormatHelper> formatHelperProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider) {
    this.toolsProvider = toolsProvider;
    this.formatHelperProvider = formatHelperProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.registrationCredentialsHelperProvider = registrationCredentialsHelperProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.savedReservationHelperProvider = savedReservationHelperProvider;
  }

  @Override
  public AddHoldTimeDialogViewModel get() {
    // The providers are read in the same order as the view model constructor's parameters, tools
    // first and the saved reservation helper last; a provider that throws stops construction
    // before newInstance runs.
    return newInstance(toolsProvider.get(), formatHelperProvider.get(), reservationRepositoryProvider.get(), registrationCredentialsHelperProvider.get(), accountRepositoryProvider.get(), savedReservationHelperProvider.get());
  }

  public static AddHoldTimeDialogViewModel_Factory create(
      Provider<BaseViewModelTools> toolsProvider, Provider<FormatHelper> formatHelperProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider) {
    return new AddHoldTimeDialogViewModel_Factory(toolsProvider, formatHelperProvider, reservationRepositoryProvider, registrationCredentialsHelperProvider, accountRepositoryProvider, savedReservationHelperProvider);
  }

  /**
   * Builds the view model straight from dependencies the caller already holds, skipping the
   * providers; the arguments are passed through unchanged in constructor order.
   */
  public static AddHoldTimeDialogViewModel newInstance(BaseViewModelTools tools,
      FormatHelper formatHelper, ReservationRepository reservationRepository,
      RegistrationCredentialsHelper registrationCredentialsHelper,
      AccountRepository accountRepository, SavedReservationHelper savedReservationHelper) {
    return new AddHoldTimeDialogViewModel(tools, formatHelper, reservationRepository, registrationCredentialsHelper, accountRepository, savedReservationHelper);
  }
}
