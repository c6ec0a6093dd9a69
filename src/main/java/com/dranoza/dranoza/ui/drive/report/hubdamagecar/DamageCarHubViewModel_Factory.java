/*
 * Builds DamageCarHubViewModel instances from six providers. get resolves every provider afresh
 * and passes the values to newInstance, which calls the view-model constructor with the same
 * argument order. create is the static way to wrap a set of providers in a factory, and the
 * private constructor only stores them. Because get calls each provider on every invocation, each
 * new view model receives whatever those providers hand out at that moment, including the
 * SavedStateHandle.
 */
package com.dranoza.dranoza.ui.drive.report.hubdamagecar;

import androidx.lifecycle.SavedStateHandle;

import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;
import com.dranoza.dranoza.ui.drive.checkinhub.VehicleConditionReportUseCase;

import dagger.internal.Provider;

public final class DamageCarHubViewModel_Factory implements Provider<DamageCarHubViewModel> {
  /**
   * Providers are held rather than resolved values, so nothing is created until get is called.
   */
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<VehicleConditionReportUseCase> vehicleConditionReportUseCaseProvider;

  private final Provider<FormatHelper> formatHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so factories come only through create; it stores the six providers without calling
   * them.
   */
  private DamageCarHubViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<VehicleConditionReportUseCase> vehicleConditionReportUseCaseProvider,
      Provider<FormatHelper> formatHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.toolsProvider = toolsProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.vehicleConditionReportUseCaseProvider = vehicleConditionReportUseCaseProvider;
    this.formatHelperProvider = formatHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public DamageCarHubViewModel get() {
    // Provider order here must match newInstance's parameter order, which in turn matches the
    // view-model constructor.
    return newInstance(toolsProvider.get(), loggingHelperProvider.get(), vehicleConditionReportUseCaseProvider.get(), formatHelperProvider.get(), timeHelperProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static builder for the factory; it wraps the given providers without validating them.
   */
  public static DamageCarHubViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<VehicleConditionReportUseCase> vehicleConditionReportUseCaseProvider,
      Provider<FormatHelper> formatHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new DamageCarHubViewModel_Factory(toolsProvider, loggingHelperProvider, vehicleConditionReportUseCaseProvider, formatHelperProvider, timeHelperProvider, savedStateHandleProvider);
  }

  /**
   * Usable without providers when the six dependencies are already at hand; it adds nothing beyond
   * the constructor call.
   */
  public static DamageCarHubViewModel newInstance(BaseViewModelTools tools,
      LoggingHelper loggingHelper, VehicleConditionReportUseCase vehicleConditionReportUseCase,
      FormatHelper formatHelper, TimeHelper timeHelper, SavedStateHandle savedStateHandle) {
    return new DamageCarHubViewModel(tools, loggingHelper, vehicleConditionReportUseCase, formatHelper, timeHelper, savedStateHandle);
  }
}
