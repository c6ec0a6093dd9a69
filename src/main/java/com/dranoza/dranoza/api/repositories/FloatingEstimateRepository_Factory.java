/*
 * Supplies FloatingEstimateRepository objects to Dagger from six dependency providers. create
 * stores the providers in a new factory, and each call to get pulls one value from every provider
 * and passes them to newInstance, which calls the repository constructor. The providers are fixed
 * at construction and never reassigned, so one factory can serve many requests, yet every get call
 * returns a new repository object.
 */
package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.RxSchedulerFactory;
import com.dranoza.dranoza.helpers.SearchTrackingHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.SessionManager;

import dagger.internal.Provider;

public final class FloatingEstimateRepository_Factory implements Provider {
    /**
     * Provider is used as a raw type, so the value from each field comes back as Object and get
     * must cast it; a provider that yields some other type fails with ClassCastException at that
     * cast.
     */
    private final Provider timeHelperProvider;

    private final Provider sessionManagerProvider;

    private final Provider restAdapterHelperProvider;

    private final Provider resourceHelperProvider;

    private final Provider searchTrackingHelperProvider;

    private final Provider rxSchedulerFactoryProvider;

    /**
     * Private, so the only way to obtain a factory is through create, which passes the providers
     * through unchanged.
     */
    private FloatingEstimateRepository_Factory(Provider timeHelperProvider,
            Provider sessionManagerProvider, Provider restAdapterHelperProvider,
            Provider resourceHelperProvider, Provider searchTrackingHelperProvider,
            Provider rxSchedulerFactoryProvider) {

        this.timeHelperProvider = timeHelperProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.restAdapterHelperProvider = restAdapterHelperProvider;
        this.resourceHelperProvider = resourceHelperProvider;
        this.searchTrackingHelperProvider = searchTrackingHelperProvider;
        this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    }

    public static FloatingEstimateRepository_Factory create(Provider timeHelperProvider,
                                                            Provider sessionManagerProvider, Provider restAdapterHelperProvider, Provider resourceHelperProvider, Provider searchTrackingHelperProvider, Provider rxSchedulerFactoryProvider) {

        return new FloatingEstimateRepository_Factory(
                timeHelperProvider,
                sessionManagerProvider,
                restAdapterHelperProvider,
                resourceHelperProvider,
                searchTrackingHelperProvider,
                rxSchedulerFactoryProvider
        );
    }

    /**
     * Lets code that already holds the six dependencies build a repository without providers; its
     * parameter order is the constructor's order, and get relies on the same order.
     */
    public static FloatingEstimateRepository newInstance(TimeHelper timeHelper,
            SessionManager sessionManager, RestAdapterHelper restAdapterHelper,
            ResourceHelper resourceHelper, SearchTrackingHelper searchTrackingHelper,
            RxSchedulerFactory rxSchedulerFactory) {

        return new FloatingEstimateRepository(
                timeHelper,
                sessionManager,
                restAdapterHelper,
                resourceHelper,
                searchTrackingHelper,
                rxSchedulerFactory
        );
    }

    @Override
    public FloatingEstimateRepository get() {

        // Java evaluates arguments left to right, so the providers are asked in field order, time
        // helper first and scheduler factory last; if any provider throws, the later ones are not
        // asked and no repository is built.
        return newInstance(
                (TimeHelper) timeHelperProvider.get(),
                (SessionManager) sessionManagerProvider.get(),
                (RestAdapterHelper) restAdapterHelperProvider.get(),
                (ResourceHelper) resourceHelperProvider.get(),
                (SearchTrackingHelper) searchTrackingHelperProvider.get(),
                (RxSchedulerFactory) rxSchedulerFactoryProvider.get());
    }
}
