/*
 * Builds FuelCardViewModel instances from four stored providers. get() takes a value from each
 * provider in constructor order and passes them to newInstance, which calls the constructor.
 * newInstance can also be used directly with dependencies already in hand. Nothing is cached, so
 * each get() creates a different view model.
 */
package com.dranoza.dranoza.ui.drive.report.fuel;

import com.dranoza.dranoza.api.repositories.ReportRequestRepository;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

public final class FuelCardViewModel_Factory implements Provider<FuelCardViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<ReportRequestRepository> reportRequestRepositoryProvider;

  private FuelCardViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<ReportRequestRepository> reportRequestRepositoryProvider) {
    this.toolsProvider = toolsProvider;
    this.webRedirectHelperProvider = webRedirectHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.reportRequestRepositoryProvider = reportRequestRepositoryProvider;
  }

  @Override
  public FuelCardViewModel get() {
    // The four get() calls are evaluated left to right; if one throws, the later ones are not
    // called and nothing is constructed.
    return newInstance(toolsProvider.get(), webRedirectHelperProvider.get(), loggingHelperProvider.get(), reportRequestRepositoryProvider.get());
  }

  public static FuelCardViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<ReportRequestRepository> reportRequestRepositoryProvider) {
    return new FuelCardViewModel_Factory(toolsProvider, webRedirectHelperProvider, loggingHelperProvider, reportRequestRepositoryProvider);
  }

  /**
   * The parameter order matches the FuelCardViewModel constructor: tools, webRedirectHelper,
   * loggingHelper, reportRequestRepository.
   */
  public static FuelCardViewModel newInstance(BaseViewModelTools tools,
      WebRedirectHelper webRedirectHelper, LoggingHelper loggingHelper,
      ReportRequestRepository reportRequestRepository) {
    return new FuelCardViewModel(tools, webRedirectHelper, loggingHelper, reportRequestRepository);
  }
}
