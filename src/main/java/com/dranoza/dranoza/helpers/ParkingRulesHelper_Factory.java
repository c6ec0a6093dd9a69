/*
 * Supplies ParkingRulesHelper objects from three providers: a web redirect helper, the parking
 * rules repository and an Rx scheduler factory. create() stores them, get() resolves all three on
 * every call, and newInstance() builds the helper from the values in that order.
 */
package com.dranoza.dranoza.helpers;

import com.dranoza.dranoza.api.repositories.ParkingRulesRepository;

import dagger.internal.Provider;

public final class ParkingRulesHelper_Factory implements Provider {
    private final Provider<WebRedirectHelper> webRedirectHelperProvider;
    private final Provider<ParkingRulesRepository> parkingRulesRepositoryProvider;
    private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

    private ParkingRulesHelper_Factory(Provider<WebRedirectHelper> webRedirectHelperProvider, Provider<ParkingRulesRepository> parkingRulesRepositoryProvider, Provider<RxSchedulerFactory> rxSchedulerFactoryProvider) {
        this.webRedirectHelperProvider = webRedirectHelperProvider;
        this.parkingRulesRepositoryProvider = parkingRulesRepositoryProvider;
        this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    }

    public static ParkingRulesHelper_Factory create(Provider<WebRedirectHelper> webRedirectHelperProvider, Provider<ParkingRulesRepository> parkingRulesRepositoryProvider, Provider<RxSchedulerFactory> rxSchedulerFactoryProvider) {
        return new ParkingRulesHelper_Factory(webRedirectHelperProvider, parkingRulesRepositoryProvider, rxSchedulerFactoryProvider);
    }

    /**
     * Can be called directly with ready-made values. The argument order has to follow the
     * ParkingRulesHelper constructor.
     */
    public static ParkingRulesHelper newInstance(WebRedirectHelper webRedirectHelper, ParkingRulesRepository parkingRulesRepository, RxSchedulerFactory rxSchedulerFactory) {
        return new ParkingRulesHelper(webRedirectHelper, parkingRulesRepository, rxSchedulerFactory);
    }

    @Override
    public ParkingRulesHelper get() {
        // Nothing is cached, so every call yields a new helper. Repository and scheduler sharing
        // depends on how their providers are scoped.
        return newInstance(webRedirectHelperProvider.get(), parkingRulesRepositoryProvider.get(), rxSchedulerFactoryProvider.get());
    }
}
