/*
 * Supplies HoldTimeCategoriesRepository objects to Dagger from five providers: REST helper,
 * resource helper, logging helper, time helper and session manager. create wraps them in a factory
 * whose fields are never reassigned. Each get call reads every provider once, in that order, and
 * passes the values to newInstance, which calls the repository constructor, so each call returns a
 * new repository.
 */
package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.SessionManager;

import dagger.internal.Provider;

public final class HoldTimeCategoriesRepository_Factory implements Provider {
    /**
     * All five fields are raw providers, so their values need the casts in get.
     */
    private final Provider restAdapterHelperProvider;

    private final Provider resourceHelperProvider;

    private final Provider loggingHelperProvider;

    private final Provider timeHelperProvider;

    private final Provider sessionManagerProvider;

    /**
     * Private, so callers go through create; the parameter order here, in create and in
     * newInstance is the same and must stay aligned with the constructor.
     */
    private HoldTimeCategoriesRepository_Factory(Provider restAdapterHelperProvider,
            Provider resourceHelperProvider, Provider loggingHelperProvider,
            Provider timeHelperProvider, Provider sessionManagerProvider) {

        this.restAdapterHelperProvider = restAdapterHelperProvider;
        this.resourceHelperProvider = resourceHelperProvider;
        this.loggingHelperProvider = loggingHelperProvider;
        this.timeHelperProvider = timeHelperProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    public static HoldTimeCategoriesRepository_Factory create(Provider restAdapterHelperProvider,
                                                              Provider resourceHelperProvider, Provider loggingHelperProvider, Provider timeHelperProvider, Provider sessionManagerProvider) {

        return new HoldTimeCategoriesRepository_Factory(
                restAdapterHelperProvider,
                resourceHelperProvider,
                loggingHelperProvider,
                timeHelperProvider,
                sessionManagerProvider
        );
    }

    /**
     * Callers that already hold the five dependencies can build a repository here without
     * providers.
     */
    public static HoldTimeCategoriesRepository newInstance(RestAdapterHelper restAdapterHelper,
            ResourceHelper resourceHelper, LoggingHelper loggingHelper, TimeHelper timeHelper,
            SessionManager sessionManager) {

        return new HoldTimeCategoriesRepository(
                restAdapterHelper,
                resourceHelper,
                loggingHelper,
                timeHelper,
                sessionManager
        );
    }

    @Override
    public HoldTimeCategoriesRepository get() {

        // Arguments are evaluated left to right, so the REST helper provider is asked first and
        // the session manager provider last; an exception from any of them stops the build, and a
        // wrong type fails at its cast.
        return newInstance(
                (RestAdapterHelper) restAdapterHelperProvider.get(),
                (ResourceHelper) resourceHelperProvider.get(),
                (LoggingHelper) loggingHelperProvider.get(),
                (TimeHelper) timeHelperProvider.get(),
                (SessionManager) sessionManagerProvider.get());
    }
}
