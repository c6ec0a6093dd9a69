/*
 * Creates the view model for Dagger from seven dependencies. The constructor only stores one
 * Provider per dependency. get() asks each provider once, in the view model constructor's
 * parameter order, and passes the results to newInstance, which calls that constructor. create is
 * a static equivalent of the constructor. newInstance can also be called directly with values
 * already in hand, with no providers involved.
 */
package com.dranoza.dranoza.ui.drive;

import com.dranoza.dranoza.api.repositories.ChargerLocationDetailRepository;
import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.LocationHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZapmapViewModel_Factory implements Factory<ZapmapViewModel> {
  /**
   * Providers are held instead of resolved values, so each get() call resolves all seven again;
   * whether that yields fresh or shared objects depends on how each dependency is scoped in its
   * binding.
   */
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<ChargerLocationDetailRepository> chargerLocationDetailRepositoryProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  public ZapmapViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<ChargerLocationDetailRepository> chargerLocationDetailRepositoryProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<TimeHelper> timeHelperProvider) {
    this.toolsProvider = toolsProvider;
    this.chargerLocationDetailRepositoryProvider = chargerLocationDetailRepositoryProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.restAdapterHelperProvider = restAdapterHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
  }

  @Override
  public ZapmapViewModel get() {
    // Arguments must stay in the constructor's parameter order. All seven types differ, so a swap
    // fails to compile, but a dependency added to the view model needs a new field, a constructor
    // and create parameter, and an argument here.
    return newInstance(toolsProvider.get(), chargerLocationDetailRepositoryProvider.get(), locationHelperProvider.get(), permissionsHelperProvider.get(), restAdapterHelperProvider.get(), loggingHelperProvider.get(), timeHelperProvider.get());
  }

  /**
   * Returns a new factory on each call; it holds no state beyond the providers, so two factories
   * built from the same providers behave alike.
   */
  public static ZapmapViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<ChargerLocationDetailRepository> chargerLocationDetailRepositoryProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<TimeHelper> timeHelperProvider) {
    return new ZapmapViewModel_Factory(toolsProvider, chargerLocationDetailRepositoryProvider, locationHelperProvider, permissionsHelperProvider, restAdapterHelperProvider, loggingHelperProvider, timeHelperProvider);
  }

  public static ZapmapViewModel newInstance(BaseViewModelTools tools,
      ChargerLocationDetailRepository chargerLocationDetailRepository,
      LocationHelper locationHelper, PermissionsHelper permissionsHelper,
      RestAdapterHelper restAdapterHelper, LoggingHelper loggingHelper, TimeHelper timeHelper) {
    return new ZapmapViewModel(tools, chargerLocationDetailRepository, locationHelper, permissionsHelper, restAdapterHelper, loggingHelper, timeHelper);
  }
}
