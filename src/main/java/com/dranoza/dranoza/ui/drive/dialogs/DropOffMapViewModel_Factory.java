/*
 * Builds DropOffMapViewModel instances from map helper, external app helper and tools providers.
 * create stores the providers; get reads each one and passes the values to newInstance, which
 * calls the constructor, so each get yields a new view model.
 */
package com.dranoza.dranoza.ui.drive.dialogs;

import com.dranoza.dranoza.helpers.ExternalAppHelper;
import com.dranoza.dranoza.helpers.MapHelper;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

public final class DropOffMapViewModel_Factory implements Provider<DropOffMapViewModel> {
  private final Provider<MapHelper> mapHelperProvider;

  private final Provider<ExternalAppHelper> externalAppHelperProvider;

  private final Provider<BaseViewModelTools> toolsProvider;

  private DropOffMapViewModel_Factory(Provider<MapHelper> mapHelperProvider,
      Provider<ExternalAppHelper> externalAppHelperProvider,
      Provider<BaseViewModelTools> toolsProvider) {
    this.mapHelperProvider = mapHelperProvider;
    this.externalAppHelperProvider = externalAppHelperProvider;
    this.toolsProvider = toolsProvider;
  }

  @Override
  public DropOffMapViewModel get() {
    // Unlike the other view model factories here, tools comes last, matching this view model's
    // constructor order: map helper, external app helper, tools.
    return newInstance(mapHelperProvider.get(), externalAppHelperProvider.get(), toolsProvider.get());
  }

  public static DropOffMapViewModel_Factory create(Provider<MapHelper> mapHelperProvider,
      Provider<ExternalAppHelper> externalAppHelperProvider,
      Provider<BaseViewModelTools> toolsProvider) {
    return new DropOffMapViewModel_Factory(mapHelperProvider, externalAppHelperProvider, toolsProvider);
  }

  /**
   * Forwards already resolved dependencies to the constructor without touching the providers.
   */
  public static DropOffMapViewModel newInstance(MapHelper mapHelper,
      ExternalAppHelper externalAppHelper, BaseViewModelTools tools) {
    return new DropOffMapViewModel(mapHelper, externalAppHelper, tools);
  }
}
