/*
 * Builds DriveScreenPermissionsTracker objects for dependency injection: create stores two
 * providers, and each get() call pulls a Tracker and a FeatureSwitch from them and hands both to
 * newInstance, which calls the constructor.
 */
package com.dranoza.dranoza.ui.drive;

import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.tracking.Tracker;

import dagger.internal.Provider;

public final class DriveScreenPermissionsTracker_Factory implements Provider {

    private final Provider trackerProvider;

    private final Provider featureSwitchProvider;

    /**
     * Stores the providers without null checks; a null one surfaces only later, as a
     * NullPointerException inside get().
     */
    private DriveScreenPermissionsTracker_Factory(
            final Provider trackerProvider1,
            final Provider featureSwitchProvider1
    ) {
        this.trackerProvider = trackerProvider1;
        this.featureSwitchProvider = featureSwitchProvider1;
    }

    public static DriveScreenPermissionsTracker_Factory create(
            final Provider trackerProvider1,
            final Provider featureSwitchProvider1
    ) {
        return new DriveScreenPermissionsTracker_Factory(trackerProvider1
                , featureSwitchProvider1);
    }

    /**
     * Builds straight from ready instances with no providers involved; argument order follows the
     * tracker constructor.
     */
    public static DriveScreenPermissionsTracker newInstance(final Tracker tracker,
                                                            final FeatureSwitch featureSwitch) {
        return new DriveScreenPermissionsTracker(tracker, featureSwitch);
    }

    @Override
    public DriveScreenPermissionsTracker get() {
        // Returns a new tracker on every call; the raw providers are cast here, so one yielding
        // the wrong type throws ClassCastException.
        return newInstance((Tracker) trackerProvider.get(), (FeatureSwitch) featureSwitchProvider.get());
    }
}
