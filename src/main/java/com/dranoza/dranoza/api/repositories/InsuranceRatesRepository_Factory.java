/*
 * Supplies InsuranceRatesRepository objects to Dagger from seven providers, among them one for
 * AccountRepository, so building this repository also pulls in the account repository. create
 * stores the providers, and each get call reads every one once and passes the values to
 * newInstance, which calls the constructor. The factory's fields are never reassigned, and each
 * get returns a new repository.
 */
package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.SearchTrackingHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.SessionManager;

import dagger.internal.Provider;

public final class InsuranceRatesRepository_Factory implements Provider {
    private final Provider restAdapterHelperProvider;

    private final Provider timeHelperProvider;

    private final Provider sessionManagerProvider;

    private final Provider loggingHelperProvider;

    private final Provider resourceHelperProvider;

    /**
     * AccountRepository sits in this package, so no import is needed for its cast in get.
     */
    private final Provider accountRepositoryProvider;

    private final Provider searchTrackingHelperProvider;

    /**
     * Private, so only create builds a factory; the seven providers keep the same order as the
     * constructor's parameters.
     */
    private InsuranceRatesRepository_Factory(Provider restAdapterHelperProvider,
            Provider timeHelperProvider, Provider sessionManagerProvider,
            Provider loggingHelperProvider, Provider resourceHelperProvider,
            Provider accountRepositoryProvider, Provider searchTrackingHelperProvider) {

        this.restAdapterHelperProvider = restAdapterHelperProvider;
        this.timeHelperProvider = timeHelperProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.loggingHelperProvider = loggingHelperProvider;
        this.resourceHelperProvider = resourceHelperProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.searchTrackingHelperProvider = searchTrackingHelperProvider;
    }

    public static InsuranceRatesRepository_Factory create(Provider restAdapterHelperProvider,
                                                          Provider timeHelperProvider, Provider sessionManagerProvider, Provider loggingHelperProvider, Provider resourceHelperProvider, Provider accountRepositoryProvider, Provider searchTrackingHelperProvider) {

        return new InsuranceRatesRepository_Factory(
                restAdapterHelperProvider,
                timeHelperProvider,
                sessionManagerProvider,
                loggingHelperProvider,
                resourceHelperProvider,
                accountRepositoryProvider,
                searchTrackingHelperProvider
        );
    }

    /**
     * Callers holding all seven dependencies can build a repository here directly; the parameter
     * order matches both the constructor and get.
     */
    public static InsuranceRatesRepository newInstance(RestAdapterHelper restAdapterHelper,
            TimeHelper timeHelper, SessionManager sessionManager, LoggingHelper loggingHelper,
            ResourceHelper resourceHelper, AccountRepository accountRepository,
            SearchTrackingHelper searchTrackingHelper) {

        return new InsuranceRatesRepository(
                restAdapterHelper,
                timeHelper,
                sessionManager,
                loggingHelper,
                resourceHelper,
                accountRepository,
                searchTrackingHelper
        );
    }

    @Override
    public InsuranceRatesRepository get() {

        // Providers are asked left to right, REST helper first and search tracking helper last; if
        // one throws, the rest are not asked, and a wrong type fails at its ClassCastException
        // cast.
        return newInstance(
                (RestAdapterHelper) restAdapterHelperProvider.get(),
                (TimeHelper) timeHelperProvider.get(),
                (SessionManager) sessionManagerProvider.get(),
                (LoggingHelper) loggingHelperProvider.get(),
                (ResourceHelper) resourceHelperProvider.get(),
                (AccountRepository) accountRepositoryProvider.get(),
                (SearchTrackingHelper) searchTrackingHelperProvider.get());
    }
}
