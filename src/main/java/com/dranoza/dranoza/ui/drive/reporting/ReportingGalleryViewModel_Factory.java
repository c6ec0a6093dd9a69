/*
 * Creates ReportingGalleryViewModel instances from four providers held since create. Each get()
 * resolves tools, report manager, end-trip report manager and navigation helper once, in that
 * order. It then passes them to newInstance, which only calls the constructor, so each get()
 * returns a new view model. newInstance also serves code that already has the four dependencies in
 * hand.
 */
package com.dranoza.dranoza.ui.drive.reporting;

import com.dranoza.dranoza.helpers.reporting.EndTripReportManager;
import com.dranoza.dranoza.helpers.reporting.ReportManager;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReportingGalleryViewModel_Factory implements Provider<ReportingGalleryViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<ReportManager> reportManagerProvider;

  private final Provider<EndTripReportManager> endTripReportManagerProvider;

  private final Provider<ReportingNavigationHelper> reportingNavigationHelperProvider;

  private ReportingGalleryViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<ReportManager> reportManagerProvider,
      Provider<EndTripReportManager> endTripReportManagerProvider,
      Provider<ReportingNavigationHelper> reportingNavigationHelperProvider) {
    this.toolsProvider = toolsProvider;
    this.reportManagerProvider = reportManagerProvider;
    this.endTripReportManagerProvider = endTripReportManagerProvider;
    this.reportingNavigationHelperProvider = reportingNavigationHelperProvider;
  }

  // If any provider throws, the view model is not constructed and the providers not yet reached
  // are left uncalled.
  @Override
  public ReportingGalleryViewModel get() {
    return newInstance(toolsProvider.get(), reportManagerProvider.get(), endTripReportManagerProvider.get(), reportingNavigationHelperProvider.get());
  }

  public static ReportingGalleryViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<ReportManager> reportManagerProvider,
      Provider<EndTripReportManager> endTripReportManagerProvider,
      Provider<ReportingNavigationHelper> reportingNavigationHelperProvider) {
    return new ReportingGalleryViewModel_Factory(toolsProvider, reportManagerProvider, endTripReportManagerProvider, reportingNavigationHelperProvider);
  }

  // No caching or checks; one constructor call per invocation.
  public static ReportingGalleryViewModel newInstance(BaseViewModelTools tools,
      ReportManager reportManager, EndTripReportManager endTripReportManager,
      ReportingNavigationHelper reportingNavigationHelper) {
    return new ReportingGalleryViewModel(tools, reportManager, endTripReportManager, reportingNavigationHelper);
  }
}
