/*
 * Creates the fuel-and-earn view model for Dagger from three dependencies. get() resolves each
 * Provider once, in constructor parameter order, and passes the values to newInstance, which calls
 * the constructor. create is a static equivalent of the factory's own constructor.
 */
package com.dranoza.dranoza.ui.drive.report;

import com.dranoza.dranoza.helpers.OptimizelyHelper;
import com.dranoza.dranoza.shared.SessionManager;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FuelAndEarnViewModel_Factory implements Factory<FuelAndEarnViewModel> {
  /**
   * Providers, not values, are kept, so each get() resolves all three again, giving fresh or
   * shared objects according to each binding's scope.
   */
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<OptimizelyHelper> optimizelyHelperProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public FuelAndEarnViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<OptimizelyHelper> optimizelyHelperProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.toolsProvider = toolsProvider;
    this.optimizelyHelperProvider = optimizelyHelperProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public FuelAndEarnViewModel get() {
    return newInstance(toolsProvider.get(), optimizelyHelperProvider.get(), sessionManagerProvider.get());
  }

  public static FuelAndEarnViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<OptimizelyHelper> optimizelyHelperProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new FuelAndEarnViewModel_Factory(toolsProvider, optimizelyHelperProvider, sessionManagerProvider);
  }

  /**
   * Can be called directly with resolved values, with no providers needed.
   */
  public static FuelAndEarnViewModel newInstance(BaseViewModelTools tools,
      OptimizelyHelper optimizelyHelper, SessionManager sessionManager) {
    return new FuelAndEarnViewModel(tools, optimizelyHelper, sessionManager);
  }
}
