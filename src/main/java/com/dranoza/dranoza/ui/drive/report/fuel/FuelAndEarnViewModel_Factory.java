/*
 * Builds FuelAndEarnViewModel instances from three stored providers. get() takes a value from each
 * provider in constructor order and hands them to newInstance, which calls the constructor.
 * newInstance can also be called directly with ready-made dependencies. Nothing is cached, so each
 * get() returns a new view model.
 */
package com.dranoza.dranoza.ui.drive.report.fuel;

import com.dranoza.dranoza.helpers.OptimizelyHelper;
import com.dranoza.dranoza.shared.SessionManager;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

public final class FuelAndEarnViewModel_Factory implements Provider<FuelAndEarnViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<OptimizelyHelper> optimizelyHelperProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private FuelAndEarnViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<OptimizelyHelper> optimizelyHelperProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.toolsProvider = toolsProvider;
    this.optimizelyHelperProvider = optimizelyHelperProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public FuelAndEarnViewModel get() {
    // The three get() calls run left to right; an exception from one stops the rest, and no view
    // model is created.
    return newInstance(toolsProvider.get(), optimizelyHelperProvider.get(), sessionManagerProvider.get());
  }

  public static FuelAndEarnViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<OptimizelyHelper> optimizelyHelperProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new FuelAndEarnViewModel_Factory(toolsProvider, optimizelyHelperProvider, sessionManagerProvider);
  }

  public static FuelAndEarnViewModel newInstance(BaseViewModelTools tools,
      OptimizelyHelper optimizelyHelper, SessionManager sessionManager) {
    return new FuelAndEarnViewModel(tools, optimizelyHelper, sessionManager);
  }
}
