/*
 * Builds ReportingRatingViewModel instances for Dagger from four providers: view-model tools, a
 * report manager, a saved-reservation helper and the reporting navigation helper. get() resolves
 * all four on every call and forwards them to newInstance, which calls the constructor, so each
 * get() gives a new view model. create wraps the providers. newInstance also serves callers that
 * already hold the four objects.
 */
package com.dranoza.dranoza.ui.drive.reporting;

import com.dranoza.dranoza.helpers.SavedReservationHelper;
import com.dranoza.dranoza.helpers.reporting.ReportManager;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReportingRatingViewModel_Factory implements Provider<ReportingRatingViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<ReportManager> reportManagerProvider;

  private final Provider<SavedReservationHelper> savedReservationHelperProvider;

  private final Provider<ReportingNavigationHelper> reportingNavigationHelperProvider;

  private ReportingRatingViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<ReportManager> reportManagerProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider,
      Provider<ReportingNavigationHelper> reportingNavigationHelperProvider) {
    this.toolsProvider = toolsProvider;
    this.reportManagerProvider = reportManagerProvider;
    this.savedReservationHelperProvider = savedReservationHelperProvider;
    this.reportingNavigationHelperProvider = reportingNavigationHelperProvider;
  }

  // No value is cached between calls. The providers are read in the same order as the parameters
  // of newInstance, which is tools, report manager, saved-reservation helper, navigation helper.
  @Override
  public ReportingRatingViewModel get() {
    return newInstance(toolsProvider.get(), reportManagerProvider.get(), savedReservationHelperProvider.get(), reportingNavigationHelperProvider.get());
  }

  public static ReportingRatingViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<ReportManager> reportManagerProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider,
      Provider<ReportingNavigationHelper> reportingNavigationHelperProvider) {
    return new ReportingRatingViewModel_Factory(toolsProvider, reportManagerProvider, savedReservationHelperProvider, reportingNavigationHelperProvider);
  }

  // Separate from get() so the view model can be built from plain objects, for example ones
  // obtained without providers.
  public static ReportingRatingViewModel newInstance(BaseViewModelTools tools,
      ReportManager reportManager, SavedReservationHelper savedReservationHelper,
      ReportingNavigationHelper reportingNavigationHelper) {
    return new ReportingRatingViewModel(tools, reportManager, savedReservationHelper, reportingNavigationHelper);
  }
}
