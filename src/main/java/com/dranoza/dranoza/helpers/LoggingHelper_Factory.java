/*
 * Supplies LoggingHelper objects to Dagger from three providers: the feature switch, the build
 * config adapter and the Crashlytics helper. create() stores the providers. get() resolves all
 * three on every call and passes them in that order to newInstance(), which builds a new
 * LoggingHelper.
 */
package com.dranoza.dranoza.helpers;

import com.dranoza.dranoza.shared.BuildConfigAdapter;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.tracking.CrashlyticsHelper;

import dagger.internal.Provider;

public final class LoggingHelper_Factory implements Provider {
    private final Provider<FeatureSwitch> featureSwitchProvider;
    private final Provider<BuildConfigAdapter> buildConfigAdapterProvider;
    private final Provider<CrashlyticsHelper> crashlyticsHelperProvider;

    private LoggingHelper_Factory(Provider<FeatureSwitch> featureSwitchProvider, Provider<BuildConfigAdapter> buildConfigAdapterProvider, Provider<CrashlyticsHelper> crashlyticsHelperProvider) {
        this.featureSwitchProvider = featureSwitchProvider;
        this.buildConfigAdapterProvider = buildConfigAdapterProvider;
        this.crashlyticsHelperProvider = crashlyticsHelperProvider;
    }

    public static LoggingHelper_Factory create(Provider<FeatureSwitch> featureSwitchProvider, Provider<BuildConfigAdapter> buildConfigAdapterProvider, Provider<CrashlyticsHelper> crashlyticsHelperProvider) {
        return new LoggingHelper_Factory(featureSwitchProvider, buildConfigAdapterProvider, crashlyticsHelperProvider);
    }

    /**
     * The parameter order must match the LoggingHelper constructor, because this is where the
     * values are bound to it.
     */
    public static LoggingHelper newInstance(FeatureSwitch featureSwitch, BuildConfigAdapter buildConfigAdapter, CrashlyticsHelper crashlyticsHelper) {
        return new LoggingHelper(featureSwitch, buildConfigAdapter, crashlyticsHelper);
    }

    @Override
    public LoggingHelper get() {
        // No value is cached here, so two get() calls give two LoggingHelper objects, even if the
        // providers return shared dependencies.
        return newInstance(featureSwitchProvider.get(), buildConfigAdapterProvider.get(), crashlyticsHelperProvider.get());
    }
}
