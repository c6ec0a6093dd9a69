/*
 * Builds GlobalHelpCenterViewModel objects for Dagger from three stored providers. get() reads
 * tools, network helper and help center repository in that order and passes them to newInstance,
 * which calls the constructor. create wraps providers in a new factory, and newInstance builds
 * directly from ready dependencies.
 */
package com.dranoza.dranoza.ui.account.personalinfo.globalhelpcenter;

import com.dranoza.dranoza.api.repositories.HelpCenterRepository;
import com.dranoza.dranoza.helpers.NetworkHelper;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

public final class GlobalHelpCenterViewModel_Factory implements Provider<GlobalHelpCenterViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<HelpCenterRepository> helpCenterRepositoryProvider;

  /**
   * Private, so instances come only from create; providers are stored as given, without null
   * checks.
   */
  private GlobalHelpCenterViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<HelpCenterRepository> helpCenterRepositoryProvider) {
    this.toolsProvider = toolsProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.helpCenterRepositoryProvider = helpCenterRepositoryProvider;
  }

  @Override
  public GlobalHelpCenterViewModel get() {
    // A new view model results from every call, since newInstance always uses new.
    return newInstance(toolsProvider.get(), networkHelperProvider.get(), helpCenterRepositoryProvider.get());
  }

  public static GlobalHelpCenterViewModel_Factory create(
      Provider<BaseViewModelTools> toolsProvider, Provider<NetworkHelper> networkHelperProvider,
      Provider<HelpCenterRepository> helpCenterRepositoryProvider) {
    return new GlobalHelpCenterViewModel_Factory(toolsProvider, networkHelperProvider, helpCenterRepositoryProvider);
  }

  /**
   * Argument order must match the constructor, which receives the values by position.
   */
  public static GlobalHelpCenterViewModel newInstance(BaseViewModelTools tools,
      NetworkHelper networkHelper, HelpCenterRepository helpCenterRepository) {
    return new GlobalHelpCenterViewModel(tools, networkHelper, helpCenterRepository);
  }
}
