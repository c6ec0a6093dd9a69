/*
 * Builds ReportingHubViewModel instances for Dagger. The factory holds four providers, and each
 * get() resolves all four and passes them to newInstance. newInstance calls the view model's
 * constructor, so every get() yields a new view model. create wraps the providers. newInstance can
 * also be called directly with ready objects when no providers are involved.
 */
package com.dranoza.dranoza.ui.drive.reporting;

import com.dranoza.dranoza.api.repositories.DriverRepository;
import com.dranoza.dranoza.helpers.reporting.ReportManager;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReportingHubViewModel_Factory implements Provider<ReportingHubViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<ReportManager> reportManagerProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  private final Provider<ReportingNavigationHelper> reportingNavigationHelperProvider;

  private ReportingHubViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<ReportManager> reportManagerProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<ReportingNavigationHelper> reportingNavigationHelperProvider) {
    this.toolsProvider = toolsProvider;
    this.reportManagerProvider = reportManagerProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.reportingNavigationHelperProvider = reportingNavigationHelperProvider;
  }

  // Resolves every dependency again on each call. The order tools, report manager, driver
  // repository, navigation helper matches the parameter order of newInstance.
  @Override
  public ReportingHubViewModel get() {
    return newInstance(toolsProvider.get(), reportManagerProvider.get(), driverRepositoryProvider.get(), reportingNavigationHelperProvider.get());
  }

  public static ReportingHubViewModel_Factory create(
      Provider<BaseViewModelTools> toolsProvider,
      Provider<ReportManager> reportManagerProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<ReportingNavigationHelper> reportingNavigationHelperProvider) {
    return new ReportingHubViewModel_Factory(toolsProvider, reportManagerProvider, driverRepositoryProvider, reportingNavigationHelperProvider);
  }

  // Kept apart from get() so a caller holding plain instances can build the view model without
  // wrapping them in providers.
  public static ReportingHubViewModel newInstance(BaseViewModelTools tools,
      ReportManager reportManager, DriverRepository driverRepository,
      ReportingNavigationHelper reportingNavigationHelper) {
    return new ReportingHubViewModel(tools, reportManager, driverRepository, reportingNavigationHelper);
  }
}
