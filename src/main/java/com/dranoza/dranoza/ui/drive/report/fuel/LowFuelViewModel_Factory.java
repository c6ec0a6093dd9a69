/*
 * Builds LowFuelViewModel instances for Dagger. The factory keeps four providers; each get() pulls
 * one value from every provider, in constructor order, and passes them to newInstance, which calls
 * the view model's constructor. The constructor is private, so create is the only way to obtain a
 * factory.
 */
package com.dranoza.dranoza.ui.drive.report.fuel;

import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.api.repositories.ReportRequestRepository;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

public final class LowFuelViewModel_Factory implements Provider<LowFuelViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<ReportRequestRepository> reportRequestRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private LowFuelViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<ReportRequestRepository> reportRequestRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.toolsProvider = toolsProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.reportRequestRepositoryProvider = reportRequestRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  /**
   * Each call builds a new view model and asks every provider again; nothing is cached here, so
   * reuse depends on the caller.
   */
  @Override
  public LowFuelViewModel get() {
    return newInstance(toolsProvider.get(), loggingHelperProvider.get(), reportRequestRepositoryProvider.get(), accountRepositoryProvider.get());
  }

  public static LowFuelViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<ReportRequestRepository> reportRequestRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new LowFuelViewModel_Factory(toolsProvider, loggingHelperProvider, reportRequestRepositoryProvider, accountRepositoryProvider);
  }

  /**
   * Static, so a caller that already holds the four dependencies can build the view model without
   * a factory; the argument order matches the LowFuelViewModel constructor.
   */
  public static LowFuelViewModel newInstance(BaseViewModelTools tools, LoggingHelper loggingHelper,
      ReportRequestRepository reportRequestRepository, AccountRepository accountRepository) {
    return new LowFuelViewModel(tools, loggingHelper, reportRequestRepository, accountRepository);
  }
}
