/*
 * Produces ReportingCategoriesViewModel objects on demand from four stored providers. get() asks
 * each provider once, in the order tools, report manager, rating metadata repository, navigation
 * helper. It then passes the values to newInstance, which only calls the constructor, so every
 * get() yields a distinct view model. Since the constructor is private, create is the only way to
 * obtain a factory.
 */
package com.dranoza.dranoza.ui.drive.reporting;

import com.dranoza.dranoza.api.repositories.ReportRatingMetaDataRepository;
import com.dranoza.dranoza.helpers.reporting.ReportManager;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReportingCategoriesViewModel_Factory implements Provider<ReportingCategoriesViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<ReportManager> reportManagerProvider;

  private final Provider<ReportRatingMetaDataRepository> reportRatingMetaDataRepositoryProvider;

  private final Provider<ReportingNavigationHelper> reportingNavigationHelperProvider;

  private ReportingCategoriesViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<ReportManager> reportManagerProvider,
      Provider<ReportRatingMetaDataRepository> reportRatingMetaDataRepositoryProvider,
      Provider<ReportingNavigationHelper> reportingNavigationHelperProvider) {
    this.toolsProvider = toolsProvider;
    this.reportManagerProvider = reportManagerProvider;
    this.reportRatingMetaDataRepositoryProvider = reportRatingMetaDataRepositoryProvider;
    this.reportingNavigationHelperProvider = reportingNavigationHelperProvider;
  }

  // Dependencies are resolved fresh on each call in constructor-parameter order. A provider that
  // throws stops construction before the view model exists.
  @Override
  public ReportingCategoriesViewModel get() {
    return newInstance(toolsProvider.get(), reportManagerProvider.get(), reportRatingMetaDataRepositoryProvider.get(), reportingNavigationHelperProvider.get());
  }

  public static ReportingCategoriesViewModel_Factory create(
      Provider<BaseViewModelTools> toolsProvider, Provider<ReportManager> reportManagerProvider,
      Provider<ReportRatingMetaDataRepository> reportRatingMetaDataRepositoryProvider,
      Provider<ReportingNavigationHelper> reportingNavigationHelperProvider) {
    return new ReportingCategoriesViewModel_Factory(toolsProvider, reportManagerProvider, reportRatingMetaDataRepositoryProvider, reportingNavigationHelperProvider);
  }

  // Bypasses the providers entirely, so callers holding the four dependencies can build the view
  // model themselves.
  public static ReportingCategoriesViewModel newInstance(BaseViewModelTools tools,
      ReportManager reportManager,
      ReportRatingMetaDataRepository reportRatingMetaDataRepository,
      ReportingNavigationHelper reportingNavigationHelper) {
    return new ReportingCategoriesViewModel(tools, reportManager, reportRatingMetaDataRepository, reportingNavigationHelper);
  }
}
