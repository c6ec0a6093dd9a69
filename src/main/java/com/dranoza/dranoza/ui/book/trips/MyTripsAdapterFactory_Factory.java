/*
 * Supplies MyTripsAdapterFactory instances to Dagger from seven providers, one for each
 * constructor dependency. create stores the providers. get resolves each provider once per call,
 * in constructor order, and hands the values to newInstance, which calls the injected constructor
 * directly. newInstance can also build the factory from concrete values without any providers.
 */
package com.dranoza.dranoza.ui.book.trips;

import com.dranoza.dranoza.api.repositories.ReverseGeocodeRepository;
import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.ImageHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.RxSchedulerFactory;
import com.dranoza.dranoza.helpers.SavedReservationHelper;

import dagger.internal.Provider;

public final class MyTripsAdapterFactory_Factory implements Provider<MyTripsAdapterFactory> {
  /**
   * There is one provider per MyTripsAdapterFactory constructor parameter, and none is called
   * until get runs.
   */
  private final Provider<ImageHelper> imageHelperProvider;

  private final Provider<FormatHelper> formatHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<SavedReservationHelper> savedReservationHelperProvider;

  private final Provider<ReverseGeocodeRepository> reverseGeocodeRepositoryProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  /**
   * The constructor is private, so instances are only obtained through create.
   */
  private MyTripsAdapterFactory_Factory(Provider<ImageHelper> imageHelperProvider,
      Provider<FormatHelper> formatHelperProvider, Provider<ResourceHelper> resourceHelperProvider,
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider,
      Provider<ReverseGeocodeRepository> reverseGeocodeRepositoryProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider) {
    this.imageHelperProvider = imageHelperProvider;
    this.formatHelperProvider = formatHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.appNavigationHelperProvider = appNavigationHelperProvider;
    this.savedReservationHelperProvider = savedReservationHelperProvider;
    this.reverseGeocodeRepositoryProvider = reverseGeocodeRepositoryProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  @Override
  public MyTripsAdapterFactory get() {
    // Every provider is called on each invocation, so each call builds a new
    // MyTripsAdapterFactory. The argument order must match newInstance's parameters.
    return newInstance(imageHelperProvider.get(), formatHelperProvider.get(), resourceHelperProvider.get(), appNavigationHelperProvider.get(), savedReservationHelperProvider.get(), reverseGeocodeRepositoryProvider.get(), rxSchedulerFactoryProvider.get());
  }

  /**
   * Stores the providers without calling them, so no dependency is resolved here.
   */
  public static MyTripsAdapterFactory_Factory create(Provider<ImageHelper> imageHelperProvider,
      Provider<FormatHelper> formatHelperProvider, Provider<ResourceHelper> resourceHelperProvider,
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider,
      Provider<ReverseGeocodeRepository> reverseGeocodeRepositoryProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider) {
    return new MyTripsAdapterFactory_Factory(imageHelperProvider, formatHelperProvider, resourceHelperProvider, appNavigationHelperProvider, savedReservationHelperProvider, reverseGeocodeRepositoryProvider, rxSchedulerFactoryProvider);
  }

  /**
   * Passes its arguments to the constructor in the same order and does no null checks.
   */
  public static MyTripsAdapterFactory newInstance(ImageHelper imageHelper,
      FormatHelper formatHelper, ResourceHelper resourceHelper,
      AppNavigationHelper appNavigationHelper, SavedReservationHelper savedReservationHelper,
      ReverseGeocodeRepository reverseGeocodeRepository, RxSchedulerFactory rxSchedulerFactory) {
    return new MyTripsAdapterFactory(imageHelper, formatHelper, resourceHelper, appNavigationHelper, savedReservationHelper, reverseGeocodeRepository, rxSchedulerFactory);
  }
}
