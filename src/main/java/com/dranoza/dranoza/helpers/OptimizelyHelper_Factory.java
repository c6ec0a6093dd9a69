/*
 * Supplies OptimizelyHelper objects from five providers. Four dependencies are resolved at once,
 * while the FeatureSwitch is handed over lazily. create() stores the providers. get() resolves
 * them and passes the results in constructor order to newInstance().
 */
package com.dranoza.dranoza.helpers;

import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class OptimizelyHelper_Factory implements Provider {
    private final Provider<LocaleHelper> localeHelperProvider;
    private final Provider<LogHelper> logHelperProvider;
    /**
     * Kept as a plain provider here, but it is wrapped as a Lazy in get(), so resolving this
     * factory does not build a FeatureSwitch.
     */
    private final Provider<FeatureSwitch> featureSwitchProvider;
    private final Provider<PackageInfoHelper> packageInfoHelperProvider;
    private final Provider<LoggingHelper> loggingHelperProvider;

    private OptimizelyHelper_Factory(Provider<LocaleHelper> localeHelperProvider, Provider<LogHelper> logHelperProvider, Provider<FeatureSwitch> featureSwitchProvider, Provider<PackageInfoHelper> packageInfoHelperProvider, Provider<LoggingHelper> loggingHelperProvider) {
        this.localeHelperProvider = localeHelperProvider;
        this.logHelperProvider = logHelperProvider;
        this.featureSwitchProvider = featureSwitchProvider;
        this.packageInfoHelperProvider = packageInfoHelperProvider;
        this.loggingHelperProvider = loggingHelperProvider;
    }

    public static OptimizelyHelper_Factory create(Provider<LocaleHelper> localeHelperProvider, Provider<LogHelper> logHelperProvider, Provider<FeatureSwitch> featureSwitchProvider, Provider<PackageInfoHelper> packageInfoHelperProvider, Provider<LoggingHelper> loggingHelperProvider) {
        return new OptimizelyHelper_Factory(localeHelperProvider, logHelperProvider, featureSwitchProvider, packageInfoHelperProvider, loggingHelperProvider);
    }

    /**
     * The FeatureSwitch arrives as a Lazy, so whoever calls this directly must wrap the value,
     * unlike the other four parameters.
     */
    public static OptimizelyHelper newInstance(LocaleHelper localeHelper, LogHelper logHelper, Lazy<FeatureSwitch> featureSwitch, PackageInfoHelper packageInfoHelper, LoggingHelper loggingHelper) {
        return new OptimizelyHelper(localeHelper, logHelper, featureSwitch, packageInfoHelper, loggingHelper);
    }

    @Override
    public OptimizelyHelper get() {
        // DoubleCheck.lazy delays featureSwitchProvider.get() until the first Lazy.get() call and
        // then keeps that result. So each OptimizelyHelper gets at most one FeatureSwitch,
        // obtained only when first needed, for example after the FeatureSwitch's own dependencies
        // are ready.
        return newInstance(localeHelperProvider.get(), logHelperProvider.get(), DoubleCheck.lazy(featureSwitchProvider), packageInfoHelperProvider.get(), loggingHelperProvider.get());
    }
}
