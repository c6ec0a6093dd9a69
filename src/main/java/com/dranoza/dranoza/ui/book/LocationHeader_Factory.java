/*
 * Builds LocationHeader objects for Dagger from a ResourceHelper, TimeHelper,
 * ReverseGeocodeRepository and RxSchedulerFactory. create stores the four providers. Each get
 * pulls fresh values from all four and passes them to newInstance, which calls the LocationHeader
 * constructor in the same argument order.
 */
package com.dranoza.dranoza.ui.book;

import com.dranoza.dranoza.api.repositories.ReverseGeocodeRepository;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.RxSchedulerFactory;
import com.dranoza.dranoza.helpers.TimeHelper;

import dagger.internal.Provider;

public final class LocationHeader_Factory implements Provider {
  private final Provider resourceHelperProvider;

  private final Provider timeHelperProvider;

  private final Provider reverseGeocodeRepositoryProvider;

  /**
   * This supplies the RxSchedulerFactory that reaches the constructor as schedulers.
   */
  private final Provider schedulersProvider;

  private LocationHeader_Factory(Provider resourceHelperProvider,
      Provider timeHelperProvider, Provider reverseGeocodeRepositoryProvider,
      Provider schedulersProvider) {
    this.resourceHelperProvider = resourceHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.reverseGeocodeRepositoryProvider = reverseGeocodeRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public LocationHeader get() {
    // The casts are needed because the providers are untyped. A mismatched binding fails here at
    // get, not when create runs, and each call queries all four providers again.
    return newInstance((ResourceHelper) resourceHelperProvider.get(), (TimeHelper) timeHelperProvider.get(), (ReverseGeocodeRepository) reverseGeocodeRepositoryProvider.get(), (RxSchedulerFactory) schedulersProvider.get());
  }

  public static LocationHeader_Factory create(Provider resourceHelperProvider,
      Provider timeHelperProvider, Provider reverseGeocodeRepositoryProvider,
      Provider schedulersProvider) {
    return new LocationHeader_Factory(resourceHelperProvider, timeHelperProvider, reverseGeocodeRepositoryProvider, schedulersProvider);
  }

  /**
   * Calls the constructor directly, so a header can be built from ready objects without any
   * providers.
   */
  public static LocationHeader newInstance(ResourceHelper resourceHelper, TimeHelper timeHelper,
      ReverseGeocodeRepository reverseGeocodeRepository, RxSchedulerFactory schedulers) {
    return new LocationHeader(resourceHelper, timeHelper, reverseGeocodeRepository, schedulers);
  }
}
