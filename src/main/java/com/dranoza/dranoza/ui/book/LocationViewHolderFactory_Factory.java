/*
 * Builds LocationViewHolderFactory objects for Dagger from the same four dependency types that
 * LocationHeader_Factory uses: ResourceHelper, TimeHelper, ReverseGeocodeRepository and
 * RxSchedulerFactory. create stores the providers. Each get pulls a fresh value from every
 * provider and passes them, in constructor order, to newInstance.
 */
package com.dranoza.dranoza.ui.book;

import com.dranoza.dranoza.api.repositories.ReverseGeocodeRepository;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.RxSchedulerFactory;
import com.dranoza.dranoza.helpers.TimeHelper;

import dagger.internal.Provider;

public final class LocationViewHolderFactory_Factory implements Provider {
  private final Provider resourceHelperProvider;

  private final Provider timeHelperProvider;

  private final Provider reverseGeocodeRepositoryProvider;

  /**
   * This supplies the RxSchedulerFactory that reaches the constructor as schedulerFactory.
   */
  private final Provider schedulerFactoryProvider;

  private LocationViewHolderFactory_Factory(Provider resourceHelperProvider,
      Provider timeHelperProvider, Provider reverseGeocodeRepositoryProvider,
      Provider schedulerFactoryProvider) {
    this.resourceHelperProvider = resourceHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.reverseGeocodeRepositoryProvider = reverseGeocodeRepositoryProvider;
    this.schedulerFactoryProvider = schedulerFactoryProvider;
  }

  @Override
  public LocationViewHolderFactory get() {
    // The casts are needed because the providers are untyped. A provider bound to the wrong type
    // fails here with ClassCastException, not at create, and each call queries all four providers
    // anew.
    return newInstance((ResourceHelper) resourceHelperProvider.get(), (TimeHelper) timeHelperProvider.get(), (ReverseGeocodeRepository) reverseGeocodeRepositoryProvider.get(), (RxSchedulerFactory) schedulerFactoryProvider.get());
  }

  public static LocationViewHolderFactory_Factory create(Provider resourceHelperProvider,
      Provider timeHelperProvider, Provider reverseGeocodeRepositoryProvider,
      Provider schedulerFactoryProvider) {
    return new LocationViewHolderFactory_Factory(resourceHelperProvider, timeHelperProvider, reverseGeocodeRepositoryProvider, schedulerFactoryProvider);
  }

  /**
   * Calls the constructor directly, so a factory can be built from ready objects without
   * providers.
   */
  public static LocationViewHolderFactory newInstance(ResourceHelper resourceHelper,
      TimeHelper timeHelper, ReverseGeocodeRepository reverseGeocodeRepository,
      RxSchedulerFactory schedulerFactory) {
    return new LocationViewHolderFactory(resourceHelper, timeHelper, reverseGeocodeRepository, schedulerFactory);
  }
}
