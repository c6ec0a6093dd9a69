/*
 * Supplies InvoicesRepository objects to Dagger from providers for the REST helper, resource
 * helper, account repository, logging helper and time helper. create wraps the five providers, and
 * each get call reads them in that order and passes the results to newInstance, which calls the
 * repository constructor. Every get call returns a new repository.
 */
package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;

import dagger.internal.Provider;

public final class InvoicesRepository_Factory implements Provider {
    private final Provider restAdapterHelperProvider;

    private final Provider resourceHelperProvider;

    /**
     * AccountRepository is in this package, so its cast in get needs no import.
     */
    private final Provider accountRepositoryProvider;

    private final Provider loggingHelperProvider;

    private final Provider timeHelperProvider;

    /**
     * Private, so factories come only from create; field order follows the constructor's
     * parameters.
     */
    private InvoicesRepository_Factory(Provider restAdapterHelperProvider,
            Provider resourceHelperProvider, Provider accountRepositoryProvider,
            Provider loggingHelperProvider, Provider timeHelperProvider) {

        this.restAdapterHelperProvider = restAdapterHelperProvider;
        this.resourceHelperProvider = resourceHelperProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.loggingHelperProvider = loggingHelperProvider;
        this.timeHelperProvider = timeHelperProvider;
    }

    public static InvoicesRepository_Factory create(Provider restAdapterHelperProvider,
                                                    Provider resourceHelperProvider, Provider accountRepositoryProvider, Provider loggingHelperProvider, Provider timeHelperProvider) {

        return new InvoicesRepository_Factory(
                restAdapterHelperProvider,
                resourceHelperProvider,
                accountRepositoryProvider,
                loggingHelperProvider,
                timeHelperProvider
        );
    }

    public static InvoicesRepository newInstance(RestAdapterHelper restAdapterHelper,
            ResourceHelper resourceHelper, AccountRepository accountRepository,
            LoggingHelper loggingHelper, TimeHelper timeHelper) {

        return new InvoicesRepository(
                restAdapterHelper,
                resourceHelper,
                accountRepository,
                loggingHelper,
                timeHelper
        );
    }

    @Override
    public InvoicesRepository get() {

        // The raw provider results are cast in constructor order; an exception or wrong type from
        // any provider stops the build before the constructor runs.
        return newInstance(
                (RestAdapterHelper) restAdapterHelperProvider.get(),
                (ResourceHelper) resourceHelperProvider.get(),
                (AccountRepository) accountRepositoryProvider.get(),
                (LoggingHelper) loggingHelperProvider.get(),
                (TimeHelper) timeHelperProvider.get());
    }
}
