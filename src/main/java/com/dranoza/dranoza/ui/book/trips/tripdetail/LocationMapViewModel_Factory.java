/*
 * Supplies LocationMapViewModel objects to Dagger from seven providers. These cover view-model
 * tools, the map, location, home-zone, sharing and external-app helpers, and a community home-zone
 * repository. create stores the providers, get resolves each one and forwards the results to
 * newInstance, and newInstance alone calls the view model's constructor. No state is kept beyond
 * the provider references, so each get call yields a new view model. Whether its dependencies are
 * reused is decided by the providers.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail;

import com.dranoza.libui.SharingHelper;
import com.dranoza.dranoza.api.repositories.CommunityHomeZoneRepository;
import com.dranoza.dranoza.helpers.ExternalAppHelper;
import com.dranoza.dranoza.helpers.HomeZoneHelper;
import com.dranoza.dranoza.helpers.LocationHelper;
import com.dranoza.dranoza.helpers.MapHelper;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

public final class LocationMapViewModel_Factory implements Provider<LocationMapViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<MapHelper> mapHelperProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<HomeZoneHelper> homeZoneHelperProvider;

  private final Provider<CommunityHomeZoneRepository> communityHomeZoneRepositoryProvider;

  private final Provider<SharingHelper> sharingHelperProvider;

  private final Provider<ExternalAppHelper> externalAppHelperProvider;

  /**
   * The constructor is private, so instances come from create; the providers are only stored here,
   * and none is queried until get runs.
   */
  private LocationMapViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<MapHelper> mapHelperProvider, Provider<LocationHelper> locationHelperProvider,
      Provider<HomeZoneHelper> homeZoneHelperProvider,
      Provider<CommunityHomeZoneRepository> communityHomeZoneRepositoryProvider,
      Provider<SharingHelper> sharingHelperProvider,
      Provider<ExternalAppHelper> externalAppHelperProvider) {
    this.toolsProvider = toolsProvider;
    this.mapHelperProvider = mapHelperProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.homeZoneHelperProvider = homeZoneHelperProvider;
    this.communityHomeZoneRepositoryProvider = communityHomeZoneRepositoryProvider;
    this.sharingHelperProvider = sharingHelperProvider;
    this.externalAppHelperProvider = externalAppHelperProvider;
  }

  @Override
  public LocationMapViewModel get() {
    // Resolves the seven providers in constructor order on every call; if a provider throws,
    // creation stops before the view model exists.
    return newInstance(toolsProvider.get(), mapHelperProvider.get(), locationHelperProvider.get(), homeZoneHelperProvider.get(), communityHomeZoneRepositoryProvider.get(), sharingHelperProvider.get(), externalAppHelperProvider.get());
  }

  /**
   * Because the constructor is private, this is the only way to get a factory from outside; each
   * call returns a separate factory object holding the given providers.
   */
  public static LocationMapViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<MapHelper> mapHelperProvider, Provider<LocationHelper> locationHelperProvider,
      Provider<HomeZoneHelper> homeZoneHelperProvider,
      Provider<CommunityHomeZoneRepository> communityHomeZoneRepositoryProvider,
      Provider<SharingHelper> sharingHelperProvider,
      Provider<ExternalAppHelper> externalAppHelperProvider) {
    return new LocationMapViewModel_Factory(toolsProvider, mapHelperProvider, locationHelperProvider, homeZoneHelperProvider, communityHomeZoneRepositoryProvider, sharingHelperProvider, externalAppHelperProvider);
  }

  /**
   * Builds the view model from values that are already resolved, with a plain new call, so
   * repeated calls never share a view model object.
   */
  public static LocationMapViewModel newInstance(BaseViewModelTools tools, MapHelper mapHelper,
      LocationHelper locationHelper, HomeZoneHelper homeZoneHelper,
      CommunityHomeZoneRepository communityHomeZoneRepository, SharingHelper sharingHelper,
      ExternalAppHelper externalAppHelper) {
    return new LocationMapViewModel(tools, mapHelper, locationHelper, homeZoneHelper, communityHomeZoneRepository, sharingHelper, externalAppHelper);
  }
}
