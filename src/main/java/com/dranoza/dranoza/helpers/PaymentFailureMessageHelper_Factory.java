/*
 * Supplies PaymentFailureMessageHelper objects from eight providers covering resources, the
 * account and driver repositories, Rx scheduling, the feature switch, navigation, status and
 * payment updates. create() stores the providers, get() resolves each of them on every call, and
 * newInstance() is the only place here that calls the constructor. One of these dependencies,
 * PaymentUpdateHelper, has its own factory that needs a ResourceHelper and an AccountRepository as
 * well, so getting this helper may resolve those types more than once.
 */
package com.dranoza.dranoza.helpers;

import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.api.repositories.DriverRepository;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;

import dagger.internal.Provider;

public final class PaymentFailureMessageHelper_Factory implements Provider {
    /**
     * Set once in the constructor and read only in get(). The field order follows the constructor
     * parameters of PaymentFailureMessageHelper.
     */
    private final Provider<ResourceHelper> resourceHelperProvider;
    private final Provider<AccountRepository> accountRepositoryProvider;
    private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;
    private final Provider<FeatureSwitch> featureSwitchProvider;
    private final Provider<DriverRepository> driverRepositoryProvider;
    private final Provider<AppNavigationHelper> appNavigationHelperProvider;
    private final Provider<StatusHelper> statusHelperProvider;
    private final Provider<PaymentUpdateHelper> paymentUpdateHelperProvider;

    /**
     * Private, so instances come only from create(). The providers are stored as given and not
     * called here.
     */
    private PaymentFailureMessageHelper_Factory(Provider<ResourceHelper> resourceHelperProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<RxSchedulerFactory> rxSchedulerFactoryProvider, Provider<FeatureSwitch> featureSwitchProvider, Provider<DriverRepository> driverRepositoryProvider, Provider<AppNavigationHelper> appNavigationHelperProvider, Provider<StatusHelper> statusHelperProvider, Provider<PaymentUpdateHelper> paymentUpdateHelperProvider) {
        this.resourceHelperProvider = resourceHelperProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
        this.featureSwitchProvider = featureSwitchProvider;
        this.driverRepositoryProvider = driverRepositoryProvider;
        this.appNavigationHelperProvider = appNavigationHelperProvider;
        this.statusHelperProvider = statusHelperProvider;
        this.paymentUpdateHelperProvider = paymentUpdateHelperProvider;
    }

    public static PaymentFailureMessageHelper_Factory create(Provider<ResourceHelper> resourceHelperProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<RxSchedulerFactory> rxSchedulerFactoryProvider, Provider<FeatureSwitch> featureSwitchProvider, Provider<DriverRepository> driverRepositoryProvider, Provider<AppNavigationHelper> appNavigationHelperProvider, Provider<StatusHelper> statusHelperProvider, Provider<PaymentUpdateHelper> paymentUpdateHelperProvider) {
        return new PaymentFailureMessageHelper_Factory(resourceHelperProvider, accountRepositoryProvider, rxSchedulerFactoryProvider, featureSwitchProvider, driverRepositoryProvider, appNavigationHelperProvider, statusHelperProvider, paymentUpdateHelperProvider);
    }

    /**
     * The parameter order must match the constructor exactly. A change there means updating this
     * signature, create(), the fields and get() together.
     */
    public static PaymentFailureMessageHelper newInstance(ResourceHelper resourceHelper, AccountRepository accountRepository, RxSchedulerFactory rxSchedulerFactory, FeatureSwitch featureSwitch, DriverRepository driverRepository, AppNavigationHelper appNavigationHelper, StatusHelper statusHelper, PaymentUpdateHelper paymentUpdateHelper) {
        return new PaymentFailureMessageHelper(resourceHelper, accountRepository, rxSchedulerFactory, featureSwitch, driverRepository, appNavigationHelper, statusHelper, paymentUpdateHelper);
    }

    @Override
    public PaymentFailureMessageHelper get() {
        // All eight providers are called in order on each invocation. If any one throws, no helper
        // is built.
        return newInstance(resourceHelperProvider.get(), accountRepositoryProvider.get(), rxSchedulerFactoryProvider.get(), featureSwitchProvider.get(), driverRepositoryProvider.get(), appNavigationHelperProvider.get(), statusHelperProvider.get(), paymentUpdateHelperProvider.get());
    }
}
