/*
 * Builds PaymentMethodViewModel objects for Dagger. The factory holds one Provider per constructor
 * argument. get() asks each provider for a value and hands the five results to newInstance, which
 * calls the constructor. create wraps a set of providers in a new factory, and newInstance also
 * lets a caller that already has the dependencies build the view model directly.
 */
package com.dranoza.dranoza.ui.account.payment_method;

import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.api.repositories.DriverRepository;
import com.dranoza.dranoza.helpers.PaymentFailureMessageHelper;
import com.dranoza.dranoza.helpers.PaymentUpdateHelper;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

public final class PaymentMethodViewModel_Factory implements Provider<PaymentMethodViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  private final Provider<PaymentUpdateHelper> paymentUpdateHelperProvider;

  private final Provider<PaymentFailureMessageHelper> paymentFailureMessageHelperProvider;

  /**
   * Private, so factories are made only through create; all five providers are stored as given,
   * without null checks.
   */
  private PaymentMethodViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<PaymentUpdateHelper> paymentUpdateHelperProvider,
      Provider<PaymentFailureMessageHelper> paymentFailureMessageHelperProvider) {
    this.toolsProvider = toolsProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.paymentUpdateHelperProvider = paymentUpdateHelperProvider;
    this.paymentFailureMessageHelperProvider = paymentFailureMessageHelperProvider;
  }

  @Override
  public PaymentMethodViewModel get() {
    // Providers are read in constructor order, tools first and the failure-message helper last;
    // whether each call yields a new or shared object depends on how that dependency is bound.
    return newInstance(toolsProvider.get(), accountRepositoryProvider.get(), driverRepositoryProvider.get(), paymentUpdateHelperProvider.get(), paymentFailureMessageHelperProvider.get());
  }

  public static PaymentMethodViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<PaymentUpdateHelper> paymentUpdateHelperProvider,
      Provider<PaymentFailureMessageHelper> paymentFailureMessageHelperProvider) {
    return new PaymentMethodViewModel_Factory(toolsProvider, accountRepositoryProvider, driverRepositoryProvider, paymentUpdateHelperProvider, paymentFailureMessageHelperProvider);
  }

  /**
   * Argument order here must match the PaymentMethodViewModel constructor, since values are passed
   * through by position.
   */
  public static PaymentMethodViewModel newInstance(BaseViewModelTools tools,
      AccountRepository accountRepository, DriverRepository driverRepository,
      PaymentUpdateHelper paymentUpdateHelper,
      PaymentFailureMessageHelper paymentFailureMessageHelper) {
    return new PaymentMethodViewModel(tools, accountRepository, driverRepository, paymentUpdateHelper, paymentFailureMessageHelper);
  }
}
