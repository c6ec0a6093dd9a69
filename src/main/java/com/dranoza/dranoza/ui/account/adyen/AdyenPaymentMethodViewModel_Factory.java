/*
 * Builds AdyenPaymentMethodViewModel instances from six providers. Callers obtain the factory
 * through create, since the constructor is private. get then pulls one value from each provider
 * and hands them to newInstance, which calls the view model's constructor. No instance is cached
 * here, so each get call yields a new view model. Whether the dependencies themselves are shared
 * depends on what each provider returns.
 */
package com.dranoza.dranoza.ui.account.adyen;

import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.api.repositories.BillingInfoUpdateRepository;
import com.dranoza.dranoza.api.rest.AdyenNotifier;
import com.dranoza.dranoza.helpers.PaymentUpdateHelper;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

public final class AdyenPaymentMethodViewModel_Factory implements Provider<AdyenPaymentMethodViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<AdyenUseCase> adyenUseCaseProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<BillingInfoUpdateRepository> billingInfoUpdateRepositoryProvider;

  private final Provider<AdyenNotifier> adyenNotifierProvider;

  private final Provider<PaymentUpdateHelper> paymentUpdateHelperProvider;

  /**
   * Private so that create is the only way to build the factory. It only stores the providers and
   * asks none of them for a value yet.
   */
  private AdyenPaymentMethodViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<AdyenUseCase> adyenUseCaseProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<BillingInfoUpdateRepository> billingInfoUpdateRepositoryProvider,
      Provider<AdyenNotifier> adyenNotifierProvider,
      Provider<PaymentUpdateHelper> paymentUpdateHelperProvider) {
    this.toolsProvider = toolsProvider;
    this.adyenUseCaseProvider = adyenUseCaseProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.billingInfoUpdateRepositoryProvider = billingInfoUpdateRepositoryProvider;
    this.adyenNotifierProvider = adyenNotifierProvider;
    this.paymentUpdateHelperProvider = paymentUpdateHelperProvider;
  }

  @Override
  public AdyenPaymentMethodViewModel get() {
    // Providers are read in constructor order, toolsProvider first, and every provider is asked
    // again on each call. A provider that throws aborts the build before the view model exists.
    return newInstance(toolsProvider.get(), adyenUseCaseProvider.get(), accountRepositoryProvider.get(), billingInfoUpdateRepositoryProvider.get(), adyenNotifierProvider.get(), paymentUpdateHelperProvider.get());
  }

  /**
   * Static counterpart of the private constructor. Every provider must be supplied, because get
   * dereferences each one.
   */
  public static AdyenPaymentMethodViewModel_Factory create(
      Provider<BaseViewModelTools> toolsProvider, Provider<AdyenUseCase> adyenUseCaseProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<BillingInfoUpdateRepository> billingInfoUpdateRepositoryProvider,
      Provider<AdyenNotifier> adyenNotifierProvider,
      Provider<PaymentUpdateHelper> paymentUpdateHelperProvider) {
    return new AdyenPaymentMethodViewModel_Factory(toolsProvider, adyenUseCaseProvider, accountRepositoryProvider, billingInfoUpdateRepositoryProvider, adyenNotifierProvider, paymentUpdateHelperProvider);
  }

  /**
   * Lets a caller that already holds the six dependencies skip the providers. The argument order
   * mirrors the view model constructor.
   */
  public static AdyenPaymentMethodViewModel newInstance(BaseViewModelTools tools,
      AdyenUseCase adyenUseCase, AccountRepository accountRepository,
      BillingInfoUpdateRepository billingInfoUpdateRepository, AdyenNotifier adyenNotifier,
      PaymentUpdateHelper paymentUpdateHelper) {
    return new AdyenPaymentMethodViewModel(tools, adyenUseCase, accountRepository, billingInfoUpdateRepository, adyenNotifier, paymentUpdateHelper);
  }
}
