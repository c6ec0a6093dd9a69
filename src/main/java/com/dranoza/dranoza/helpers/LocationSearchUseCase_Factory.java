/*
 * Supplies LocationSearchUseCase objects to Dagger by keeping one provider for each of the use
 * case's nine constructor dependencies. create() wires the factory once from those providers.
 * get() asks every provider for a value and hands the results to newInstance(), which is the only
 * place here that calls the constructor. newInstance() can also be called directly with ready-made
 * values, for example from a test. Each get() builds a new use case; whether the objects inside it
 * are shared depends on how their own providers are scoped.
 */
package com.dranoza.dranoza.helpers;

import com.dranoza.dranoza.api.repositories.DriverRepository;
import com.dranoza.dranoza.api.repositories.FavouriteHotspotRepository;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.ui.shared.SearchedLocationKeeper;

import dagger.internal.Provider;

public final class LocationSearchUseCase_Factory implements Provider {
    /**
     * These are set once in the constructor and read only in get(). Their order matches the
     * parameter order of the LocationSearchUseCase constructor, which keeps the wiring easy to
     * check by eye.
     */
    private final Provider<ResourceHelper> resourceHelperProvider;
    private final Provider<SearchedLocationKeeper> searchedLocationKeeperProvider;
    private final Provider<CoroutineDispatcherFactory> dispatcherFactoryProvider;
    private final Provider<RxSchedulerFactory> schedulerFactoryProvider;
    private final Provider<LocationHelper> locationHelperProvider;
    private final Provider<PlacesHelper> placesHelperProvider;
    private final Provider<DriverRepository> driverRepositoryProvider;
    private final Provider<FavouriteHotspotRepository> favouriteHotspotRepositoryProvider;
    private final Provider<FeatureSwitch> featureSwitchProvider;

    /**
     * Private, so instances come only through create(). It stores the providers without calling
     * them, so no dependency is resolved before the first get().
     */
    private LocationSearchUseCase_Factory(Provider<ResourceHelper> resourceHelperProvider, Provider<SearchedLocationKeeper> searchedLocationKeeperProvider, Provider<CoroutineDispatcherFactory> dispatcherFactoryProvider, Provider<RxSchedulerFactory> schedulerFactoryProvider, Provider<LocationHelper> locationHelperProvider, Provider<PlacesHelper> placesHelperProvider, Provider<DriverRepository> driverRepositoryProvider, Provider<FavouriteHotspotRepository> favouriteHotspotRepositoryProvider, Provider<FeatureSwitch> featureSwitchProvider) {
        this.resourceHelperProvider = resourceHelperProvider;
        this.searchedLocationKeeperProvider = searchedLocationKeeperProvider;
        this.dispatcherFactoryProvider = dispatcherFactoryProvider;
        this.schedulerFactoryProvider = schedulerFactoryProvider;
        this.locationHelperProvider = locationHelperProvider;
        this.placesHelperProvider = placesHelperProvider;
        this.driverRepositoryProvider = driverRepositoryProvider;
        this.favouriteHotspotRepositoryProvider = favouriteHotspotRepositoryProvider;
        this.featureSwitchProvider = featureSwitchProvider;
    }

    public static LocationSearchUseCase_Factory create(Provider<ResourceHelper> resourceHelperProvider, Provider<SearchedLocationKeeper> searchedLocationKeeperProvider, Provider<CoroutineDispatcherFactory> dispatcherFactoryProvider, Provider<RxSchedulerFactory> schedulerFactoryProvider, Provider<LocationHelper> locationHelperProvider, Provider<PlacesHelper> placesHelperProvider, Provider<DriverRepository> driverRepositoryProvider, Provider<FavouriteHotspotRepository> favouriteHotspotRepositoryProvider, Provider<FeatureSwitch> featureSwitchProvider) {
        return new LocationSearchUseCase_Factory(resourceHelperProvider, searchedLocationKeeperProvider, dispatcherFactoryProvider, schedulerFactoryProvider, locationHelperProvider, placesHelperProvider, driverRepositoryProvider, favouriteHotspotRepositoryProvider, featureSwitchProvider);
    }

    /**
     * Arguments are passed by position. If the use case constructor gains, loses or reorders a
     * parameter, this signature, create() and the call in get() must all change with it.
     */
    public static LocationSearchUseCase newInstance(ResourceHelper resourceHelper, SearchedLocationKeeper searchedLocationKeeper, CoroutineDispatcherFactory dispatcherFactory, RxSchedulerFactory schedulerFactory, LocationHelper locationHelper, PlacesHelper placesHelper, DriverRepository driverRepository, FavouriteHotspotRepository favouriteHotspotRepository, FeatureSwitch featureSwitch) {
        return new LocationSearchUseCase(resourceHelper, searchedLocationKeeper, dispatcherFactory, schedulerFactory, locationHelper, placesHelper, driverRepository, favouriteHotspotRepository, featureSwitch);
    }

    @Override
    public LocationSearchUseCase get() {
        // Each provider's get() runs on every call, in the listed order. If a provider throws,
        // construction stops before any use case exists.
        return newInstance(resourceHelperProvider.get(), searchedLocationKeeperProvider.get(), dispatcherFactoryProvider.get(), schedulerFactoryProvider.get(), locationHelperProvider.get(), placesHelperProvider.get(), driverRepositoryProvider.get(), favouriteHotspotRepositoryProvider.get(), featureSwitchProvider.get());
    }
}
