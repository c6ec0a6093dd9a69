/*
 * Builds ZapmapViewModel instances for Dagger from twelve providers of repositories, helpers and
 * session state. create wraps the providers once. Each get call then pulls one object from every
 * provider in constructor order and passes them to newInstance, the single place that calls the
 * view model's constructor. Nothing is cached, so every get yields a new view model, and any
 * sharing of the dependencies depends only on the providers' own scopes.
 */
package com.dranoza.dranoza.ui.drive.zapmap;

import com.dranoza.libui.SharingHelper;
import com.dranoza.dranoza.api.repositories.ChargerLocationDetailRepository;
import com.dranoza.dranoza.api.repositories.ChargingRepository;
import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.ExternalAppHelper;
import com.dranoza.dranoza.helpers.LocationHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.PersistenceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.SessionManager;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ZapmapViewModel_Factory implements Provider<ZapmapViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<ChargerLocationDetailRepository> chargerLocationDetailRepositoryProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<ChargingRepository> chargingRepositoryProvider;

  private final Provider<PersistenceHelper> persistenceHelperProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ExternalAppHelper> externalAppHelperProvider;

  private final Provider<SharingHelper> sharingHelperProvider;

  // Private, so instances come only from create. Arguments are stored as given with no null
  // checks, so a null provider is not rejected here and only fails with a NullPointerException
  // when get calls it.
  private ZapmapViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<ChargerLocationDetailRepository> chargerLocationDetailRepositoryProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<ChargingRepository> chargingRepositoryProvider,
      Provider<PersistenceHelper> persistenceHelperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ExternalAppHelper> externalAppHelperProvider,
      Provider<SharingHelper> sharingHelperProvider) {
    this.toolsProvider = toolsProvider;
    this.chargerLocationDetailRepositoryProvider = chargerLocationDetailRepositoryProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.restAdapterHelperProvider = restAdapterHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.chargingRepositoryProvider = chargingRepositoryProvider;
    this.persistenceHelperProvider = persistenceHelperProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.externalAppHelperProvider = externalAppHelperProvider;
    this.sharingHelperProvider = sharingHelperProvider;
  }

  // Resolves the twelve dependencies left to right, matching the constructor parameters. If any
  // provider throws, construction stops before the view model exists, because every argument is
  // evaluated before newInstance runs.
  @Override
  public ZapmapViewModel get() {
    return newInstance(toolsProvider.get(), chargerLocationDetailRepositoryProvider.get(), locationHelperProvider.get(), permissionsHelperProvider.get(), restAdapterHelperProvider.get(), loggingHelperProvider.get(), timeHelperProvider.get(), chargingRepositoryProvider.get(), persistenceHelperProvider.get(), sessionManagerProvider.get(), externalAppHelperProvider.get(), sharingHelperProvider.get());
  }

  // Keeps the providers themselves rather than their values, so no repository or helper is created
  // until get runs.
  public static ZapmapViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<ChargerLocationDetailRepository> chargerLocationDetailRepositoryProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<ChargingRepository> chargingRepositoryProvider,
      Provider<PersistenceHelper> persistenceHelperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ExternalAppHelper> externalAppHelperProvider,
      Provider<SharingHelper> sharingHelperProvider) {
    return new ZapmapViewModel_Factory(toolsProvider, chargerLocationDetailRepositoryProvider, locationHelperProvider, permissionsHelperProvider, restAdapterHelperProvider, loggingHelperProvider, timeHelperProvider, chargingRepositoryProvider, persistenceHelperProvider, sessionManagerProvider, externalAppHelperProvider, sharingHelperProvider);
  }

  // Static and provider-free, so a view model can also be built from objects already in hand, for
  // example in a test. The argument order is the same as the constructor's.
  public static ZapmapViewModel newInstance(BaseViewModelTools tools,
      ChargerLocationDetailRepository chargerLocationDetailRepository,
      LocationHelper locationHelper, PermissionsHelper permissionsHelper,
      RestAdapterHelper restAdapterHelper, LoggingHelper loggingHelper, TimeHelper timeHelper,
      ChargingRepository chargingRepository, PersistenceHelper persistenceHelper,
      SessionManager sessionManager, ExternalAppHelper externalAppHelper,
      SharingHelper sharingHelper) {
    return new ZapmapViewModel(tools, chargerLocationDetailRepository, locationHelper, permissionsHelper, restAdapterHelper, loggingHelper, timeHelper, chargingRepository, persistenceHelper, sessionManager, externalAppHelper, sharingHelper);
  }
}
