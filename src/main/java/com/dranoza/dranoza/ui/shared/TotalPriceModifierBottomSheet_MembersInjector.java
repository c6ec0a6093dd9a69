/*
 * Fills the time helper, resource helper and tracker fields of a TotalPriceModifierBottomSheet
 * from Dagger providers. create keeps one provider per dependency, and injectMembers takes one
 * value from each provider and assigns it through the matching static inject method. The static
 * methods write the fields directly and can be used alone to set one field.
 */
package com.dranoza.dranoza.ui.shared;

import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.tracking.Tracker;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TotalPriceModifierBottomSheet_MembersInjector implements MembersInjector<TotalPriceModifierBottomSheet> {
    private final Provider<ResourceHelper> resourceHelperProvider;
    private final Provider<TimeHelper> timeHelperProvider;
    private final Provider<Tracker> trackerProvider;

    /**
     * Parameters come in the order time helper, resource helper, tracker. Callers of create must
     * follow this order.
     */
    private TotalPriceModifierBottomSheet_MembersInjector(Provider<TimeHelper> provider, Provider<ResourceHelper> provider2, Provider<Tracker> provider3) {
        this.timeHelperProvider = provider;
        this.resourceHelperProvider = provider2;
        this.trackerProvider = provider3;
    }

    public static MembersInjector<TotalPriceModifierBottomSheet> create(Provider<TimeHelper> provider, Provider<ResourceHelper> provider2, Provider<Tracker> provider3) {
        return new TotalPriceModifierBottomSheet_MembersInjector(provider, provider2, provider3);
    }

    public static void injectResourceHelper(TotalPriceModifierBottomSheet totalPriceModifierBottomSheet, ResourceHelper resourceHelper) {
        totalPriceModifierBottomSheet.resourceHelper = resourceHelper;
    }

    public static void injectTimeHelper(TotalPriceModifierBottomSheet totalPriceModifierBottomSheet, TimeHelper timeHelper) {
        totalPriceModifierBottomSheet.timeHelper = timeHelper;
    }

    public static void injectTracker(TotalPriceModifierBottomSheet totalPriceModifierBottomSheet, Tracker tracker) {
        totalPriceModifierBottomSheet.tracker = tracker;
    }

    /**
     * Fields are set in the order time helper, resource helper, tracker, with one get per provider
     * on each call and no null checks.
     */
    public void injectMembers(TotalPriceModifierBottomSheet totalPriceModifierBottomSheet) {
        injectTimeHelper(totalPriceModifierBottomSheet, (TimeHelper) this.timeHelperProvider.get());
        injectResourceHelper(totalPriceModifierBottomSheet, (ResourceHelper) this.resourceHelperProvider.get());
        injectTracker(totalPriceModifierBottomSheet, (Tracker) this.trackerProvider.get());
    }
}
