/*
 * Fills the four injectable fields of a SearchedLocationKeeper from Dagger providers. create
 * stores one provider per dependency, and injectMembers pulls one value from each provider and
 * passes it to the matching static inject method, which assigns the field directly. The fields
 * therefore have to be reachable from this package. Each static inject method can also be called
 * on its own to set a single field, for example in a test.
 */
package com.dranoza.dranoza.ui.shared;

import android.content.Context;

import com.dranoza.dranoza.helpers.PersistenceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.SessionManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SearchedLocationKeeper_MembersInjector implements MembersInjector<SearchedLocationKeeper> {
    private final Provider<Context> contextProvider;
    private final Provider<PersistenceHelper> persistenceHelperProvider;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<TimeHelper> timeHelperProvider;

    /**
     * Parameters come in the order context, session manager, persistence helper, time helper.
     * Callers of create must use this order, which is not the order the fields are declared in.
     */
    private SearchedLocationKeeper_MembersInjector(Provider<Context> provider, Provider<SessionManager> provider2, Provider<PersistenceHelper> provider3, Provider<TimeHelper> provider4) {
        this.contextProvider = provider;
        this.sessionManagerProvider = provider2;
        this.persistenceHelperProvider = provider3;
        this.timeHelperProvider = provider4;
    }

    public static MembersInjector<SearchedLocationKeeper> create(Provider<Context> provider, Provider<SessionManager> provider2, Provider<PersistenceHelper> provider3, Provider<TimeHelper> provider4) {
        return new SearchedLocationKeeper_MembersInjector(provider, provider2, provider3, provider4);
    }

    public static void injectContext(SearchedLocationKeeper searchedLocationKeeper, Context context) {
        searchedLocationKeeper.context = context;
    }

    public static void injectPersistenceHelper(SearchedLocationKeeper searchedLocationKeeper, PersistenceHelper persistenceHelper) {
        searchedLocationKeeper.persistenceHelper = persistenceHelper;
    }

    public static void injectSessionManager(SearchedLocationKeeper searchedLocationKeeper, SessionManager sessionManager) {
        searchedLocationKeeper.sessionManager = sessionManager;
    }

    public static void injectTimeHelper(SearchedLocationKeeper searchedLocationKeeper, TimeHelper timeHelper) {
        searchedLocationKeeper.timeHelper = timeHelper;
    }

    /**
     * Each call to injectMembers calls get once on every provider. Whether the keeper shares an
     * instance with other objects depends on how each provider is scoped. Nothing here checks the
     * values for null.
     */
    public void injectMembers(SearchedLocationKeeper searchedLocationKeeper) {
        injectContext(searchedLocationKeeper, (Context) this.contextProvider.get());
        injectSessionManager(searchedLocationKeeper, (SessionManager) this.sessionManagerProvider.get());
        injectPersistenceHelper(searchedLocationKeeper, (PersistenceHelper) this.persistenceHelperProvider.get());
        injectTimeHelper(searchedLocationKeeper, (TimeHelper) this.timeHelperProvider.get());
    }
}
