/*
 * Supplies HelpCenterRepository objects to Dagger from providers for a WorkManagerHelper, a local
 * help center and a remote help center. create stores the three providers, and each get call reads
 * them in that order and passes the results to newInstance, which calls the constructor. A new
 * repository is returned on every get call, whatever the providers themselves return.
 */
package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.help_center.LocalHelpCenter;
import com.dranoza.dranoza.help_center.RemoteHelpCenter;
import com.dranoza.dranoza.helpers.WorkManagerHelper;

import dagger.internal.Provider;

public final class HelpCenterRepository_Factory implements Provider {
    private final Provider workManagerHelperProvider;

    private final Provider localHelpCenterProvider;

    private final Provider remoteHelpCenterProvider;

    /**
     * Private, so only create builds a factory; the field order matches the repository
     * constructor's parameter order.
     */
    private HelpCenterRepository_Factory(Provider workManagerHelperProvider,
            Provider localHelpCenterProvider, Provider remoteHelpCenterProvider) {

        this.workManagerHelperProvider = workManagerHelperProvider;
        this.localHelpCenterProvider = localHelpCenterProvider;
        this.remoteHelpCenterProvider = remoteHelpCenterProvider;
    }

    public static HelpCenterRepository_Factory create(Provider workManagerHelperProvider,
                                                      Provider localHelpCenterProvider, Provider remoteHelpCenterProvider) {

        return new HelpCenterRepository_Factory(
                workManagerHelperProvider,
                localHelpCenterProvider,
                remoteHelpCenterProvider
        );
    }

    public static HelpCenterRepository newInstance(WorkManagerHelper workManagerHelper,
            LocalHelpCenter localHelpCenter, RemoteHelpCenter remoteHelpCenter) {

        return new HelpCenterRepository(
                workManagerHelper,
                localHelpCenter,
                remoteHelpCenter
        );
    }

    @Override
    public HelpCenterRepository get() {

        // The local and remote help centers come from separate providers, so each is cast to its
        // own type; a provider of the wrong type throws ClassCastException before construction.
        return newInstance(
                (WorkManagerHelper) workManagerHelperProvider.get(),
                (LocalHelpCenter) localHelpCenterProvider.get(),
                (RemoteHelpCenter) remoteHelpCenterProvider.get());
    }
}
