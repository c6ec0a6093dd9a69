/*
 * Supplies PaymentUpdateHelper objects from providers for resources, the account repository,
 * persistence and time. create() stores the four providers. get() resolves them in order on every
 * call and passes them to newInstance(), which builds a new helper.
 */
package com.dranoza.dranoza.helpers;

import com.dranoza.dranoza.api.repositories.AccountRepository;

import dagger.internal.Provider;

public final class PaymentUpdateHelper_Factory implements Provider {
    private final Provider<ResourceHelper> resourceHelperProvider;
    private final Provider<AccountRepository> accountRepositoryProvider;
    private final Provider<PersistenceHelper> persistenceHelperProvider;
    private final Provider<TimeHelper> timeHelperProvider;

    private PaymentUpdateHelper_Factory(Provider<ResourceHelper> resourceHelperProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<PersistenceHelper> persistenceHelperProvider, Provider<TimeHelper> timeHelperProvider) {
        this.resourceHelperProvider = resourceHelperProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.persistenceHelperProvider = persistenceHelperProvider;
        this.timeHelperProvider = timeHelperProvider;
    }

    public static PaymentUpdateHelper_Factory create(Provider<ResourceHelper> resourceHelperProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<PersistenceHelper> persistenceHelperProvider, Provider<TimeHelper> timeHelperProvider) {
        return new PaymentUpdateHelper_Factory(resourceHelperProvider, accountRepositoryProvider, persistenceHelperProvider, timeHelperProvider);
    }

    /**
     * Public so the helper can be built directly from ready-made values. The parameter order has
     * to follow the PaymentUpdateHelper constructor.
     */
    public static PaymentUpdateHelper newInstance(ResourceHelper resourceHelper, AccountRepository accountRepository, PersistenceHelper persistenceHelper, TimeHelper timeHelper) {
        return new PaymentUpdateHelper(resourceHelper, accountRepository, persistenceHelper, timeHelper);
    }

    @Override
    public PaymentUpdateHelper get() {
        // Resolving persistenceHelperProvider may in turn build a PersistenceHelper through its
        // own factory, which also needs a LoggingHelper, so this call can reach further
        // dependencies.
        return newInstance(resourceHelperProvider.get(), accountRepositoryProvider.get(), persistenceHelperProvider.get(), timeHelperProvider.get());
    }
}
