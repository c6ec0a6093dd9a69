/*
 * Builds PaymentMethodViewModel instances for Dagger from five providers. create wraps the
 * providers in a factory. Each get call pulls a value from every provider and passes them to
 * newInstance, which calls the view model constructor directly. The factory caches no view model,
 * so whether dependencies are shared between view models depends only on how each provider is
 * scoped.
 */
package com.dranoza.dranoza.ui.account.payment;

import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.api.repositories.DriverRepository;
import com.dranoza.dranoza.helpers.PaymentFailureMessageHelper;
import com.dranoza.dranoza.helpers.PaymentUpdateHelper;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentMethodViewModel_Factory implements Factory<PaymentMethodViewModel> {
  /**
   * The providers are kept unresolved. Nothing is fetched until get runs, so building the factory
   * does not create any repository or helper.
   */
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  private final Provider<PaymentUpdateHelper> paymentUpdateHelperProvider;

  private final Provider<PaymentFailureMessageHelper> paymentFailureMessageHelperProvider;

  public PaymentMethodViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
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

  /**
   * Each call returns a new view model. Every provider's get is called once per call, in
   * constructor order: tools, account repository, driver repository, update helper, then failure
   * message helper.
   */
  @Override
  public PaymentMethodViewModel get() {
    return newInstance(toolsProvider.get(), accountRepositoryProvider.get(), driverRepositoryProvider.get(), paymentUpdateHelperProvider.get(), paymentFailureMessageHelperProvider.get());
  }

  /**
   * A static entry point, so Dagger can build the factory without calling the constructor itself.
   */
  public static PaymentMethodViewModel_Factory create(
      Provider<BaseViewModelTools> toolsProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<PaymentUpdateHelper> paymentUpdateHelperProvider,
      Provider<PaymentFailureMessageHelper> paymentFailureMessageHelperProvider) {
    return new PaymentMethodViewModel_Factory(toolsProvider, accountRepositoryProvider, driverRepositoryProvider, paymentUpdateHelperProvider, paymentFailureMessageHelperProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build the view model without any
   * providers.
   */
  public static PaymentMethodViewModel newInstance(BaseViewModelTools tools,
      AccountRepository accountRepository, DriverRepository driverRepository,
      PaymentUpdateHelper paymentUpdateHelper, PaymentFailureMessageHelper paymentFailureMessageHelper) {
    return new PaymentMethodViewModel(tools, accountRepository, driverRepository, paymentUpdateHelper, paymentFailureMessageHelper);
  }
}
