/*
 * Builds OverdueBalanceViewModel instances for Dagger. create stores eight providers; get() pulls
 * one value from each in constructor order and passes them to newInstance, which calls the view
 * model constructor. newInstance is static and takes plain values, so a view model can also be
 * built from ready dependencies without providers. Nothing is cached here, so every get() call
 * constructs a new view model.
 */
package com.dranoza.dranoza.ui.overdue;

import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.api.repositories.DriverRepository;
import com.dranoza.dranoza.api.repositories.InvoicesRepository;
import com.dranoza.dranoza.api.repositories.SettleUnpaidInvoiceRepository;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.PaymentFailureMessageHelper;
import com.dranoza.dranoza.ui.account.AccountViewStateConverter;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

public final class OverdueBalanceViewModel_Factory implements Provider<OverdueBalanceViewModel> {
  /**
   * Each field holds a provider, not a value, so dependencies are resolved on every get() rather
   * than when the factory is created.
   */
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<InvoicesRepository> invoicesRepositoryProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AccountViewStateConverter> converterProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  private final Provider<PaymentFailureMessageHelper> paymentFailureMessageHelperProvider;

  private final Provider<SettleUnpaidInvoiceRepository> settleUnpaidInvoiceRepositoryProvider;

  /**
   * Private so instances come only through create, which forwards the providers by position.
   */
  private OverdueBalanceViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<InvoicesRepository> invoicesRepositoryProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AccountViewStateConverter> converterProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<PaymentFailureMessageHelper> paymentFailureMessageHelperProvider,
      Provider<SettleUnpaidInvoiceRepository> settleUnpaidInvoiceRepositoryProvider) {
    this.toolsProvider = toolsProvider;
    this.invoicesRepositoryProvider = invoicesRepositoryProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.converterProvider = converterProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.paymentFailureMessageHelperProvider = paymentFailureMessageHelperProvider;
    this.settleUnpaidInvoiceRepositoryProvider = settleUnpaidInvoiceRepositoryProvider;
  }

  /**
   * Fetches all eight dependencies anew on each call; all eight parameter types differ, so passing
   * them in the wrong order would not compile.
   */
  @Override
  public OverdueBalanceViewModel get() {
    return newInstance(toolsProvider.get(), invoicesRepositoryProvider.get(), loggingHelperProvider.get(), accountRepositoryProvider.get(), converterProvider.get(), driverRepositoryProvider.get(), paymentFailureMessageHelperProvider.get(), settleUnpaidInvoiceRepositoryProvider.get());
  }

  /**
   * Only stores the providers; a null one is not detected until get() calls it and throws a
   * NullPointerException.
   */
  public static OverdueBalanceViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<InvoicesRepository> invoicesRepositoryProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AccountViewStateConverter> converterProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<PaymentFailureMessageHelper> paymentFailureMessageHelperProvider,
      Provider<SettleUnpaidInvoiceRepository> settleUnpaidInvoiceRepositoryProvider) {
    return new OverdueBalanceViewModel_Factory(toolsProvider, invoicesRepositoryProvider, loggingHelperProvider, accountRepositoryProvider, converterProvider, driverRepositoryProvider, paymentFailureMessageHelperProvider, settleUnpaidInvoiceRepositoryProvider);
  }

  /**
   * Passes its arguments to the constructor unchanged, with no null checks.
   */
  public static OverdueBalanceViewModel newInstance(BaseViewModelTools tools,
      InvoicesRepository invoicesRepository, LoggingHelper loggingHelper,
      AccountRepository accountRepository, AccountViewStateConverter converter,
      DriverRepository driverRepository, PaymentFailureMessageHelper paymentFailureMessageHelper,
      SettleUnpaidInvoiceRepository settleUnpaidInvoiceRepository) {
    return new OverdueBalanceViewModel(tools, invoicesRepository, loggingHelper, accountRepository, converter, driverRepository, paymentFailureMessageHelper, settleUnpaidInvoiceRepository);
  }
}
