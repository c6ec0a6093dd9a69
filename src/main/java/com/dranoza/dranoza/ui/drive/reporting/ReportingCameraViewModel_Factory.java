/*
 * Builds ReportingCameraViewModel objects for Dagger from five stored providers. create wraps the
 * providers, and each get() resolves all five in constructor-argument order and passes them to
 * newInstance, which only calls the view model's constructor. Every get() therefore returns a
 * separate view model. Whether the dependencies inside it are shared depends on how each provider
 * is scoped. newInstance also lets code that already holds the dependencies build a view model
 * without any providers.
 */
package com.dranoza.dranoza.ui.drive.reporting;

import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.helpers.reporting.EndTripReportManager;
import com.dranoza.dranoza.helpers.reporting.ReportManager;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReportingCameraViewModel_Factory implements Provider<ReportingCameraViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<ReportManager> reportManagerProvider;

  private final Provider<EndTripReportManager> endTripReportManagerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private ReportingCameraViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<ReportManager> reportManagerProvider,
      Provider<EndTripReportManager> endTripReportManagerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<TimeHelper> timeHelperProvider) {
    this.toolsProvider = toolsProvider;
    this.reportManagerProvider = reportManagerProvider;
    this.endTripReportManagerProvider = endTripReportManagerProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
  }

  // Resolves tools, report manager, end-trip report manager, permissions helper and time helper in
  // that order. If one provider throws, the constructor never runs.
  @Override
  public ReportingCameraViewModel get() {
    return newInstance(toolsProvider.get(), reportManagerProvider.get(), endTripReportManagerProvider.get(), permissionsHelperProvider.get(), timeHelperProvider.get());
  }

  public static ReportingCameraViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<ReportManager> reportManagerProvider,
      Provider<EndTripReportManager> endTripReportManagerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<TimeHelper> timeHelperProvider) {
    return new ReportingCameraViewModel_Factory(toolsProvider, reportManagerProvider, endTripReportManagerProvider, permissionsHelperProvider, timeHelperProvider);
  }

  // Plain constructor call with no caching, so two calls with the same arguments still produce two
  // view models.
  public static ReportingCameraViewModel newInstance(BaseViewModelTools tools,
      ReportManager reportManager, EndTripReportManager endTripReportManager,
      PermissionsHelper permissionsHelper, TimeHelper timeHelper) {
    return new ReportingCameraViewModel(tools, reportManager, endTripReportManager, permissionsHelper, timeHelper);
  }
}
