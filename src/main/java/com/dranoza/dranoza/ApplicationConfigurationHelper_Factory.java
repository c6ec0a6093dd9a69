/*
 * Builds ApplicationConfigurationHelper objects from five dependency providers. create() stores
 * the providers once. Each later get() resolves all five and hands them to newInstance, which
 * calls the constructor directly. No instance is kept, so every get() yields a new helper.
 */
package com.dranoza.dranoza;

import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.OptimizelyHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.shared.SessionManager;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;

import dagger.internal.Provider;

public final class ApplicationConfigurationHelper_Factory implements Provider<ApplicationConfigurationHelper> {
	private final Provider<FeatureSwitch> featureSwitchProvider;
	private final Provider<OptimizelyHelper> optimizelyHelperProvider;
	private final Provider<SessionManager> sessionManagerProvider;
	private final Provider<LoggingHelper> loggingHelperProvider;
	private final Provider<ResourceHelper> resourceHelperProvider;

	/**
	 * The constructor is private, so instances come only through create(). The providers are
	 * stored exactly as given, with no null checks.
	 */
	private ApplicationConfigurationHelper_Factory(Provider<FeatureSwitch> featureSwitchProvider, Provider<OptimizelyHelper> optimizelyHelperProvider, Provider<SessionManager> sessionManagerProvider, Provider<LoggingHelper> loggingHelperProvider, Provider<ResourceHelper> resourceHelperProvider) {
		this.featureSwitchProvider = featureSwitchProvider;
		this.optimizelyHelperProvider = optimizelyHelperProvider;
		this.sessionManagerProvider = sessionManagerProvider;
		this.loggingHelperProvider = loggingHelperProvider;
		this.resourceHelperProvider = resourceHelperProvider;
	}

	public ApplicationConfigurationHelper get() {
		// All five providers are resolved on every call, whether or not the helper later uses
		// them. The argument order must match newInstance's parameter list: feature switch,
		// Optimizely helper, session manager, logging helper, resource helper.
		return newInstance(this.featureSwitchProvider.get(), this.optimizelyHelperProvider.get(), this.sessionManagerProvider.get(), this.loggingHelperProvider.get(), this.resourceHelperProvider.get());
	}

	public static ApplicationConfigurationHelper_Factory create(Provider<FeatureSwitch> featureSwitchProvider, Provider<OptimizelyHelper> optimizelyHelperProvider, Provider<SessionManager> sessionManagerProvider, Provider<LoggingHelper> loggingHelperProvider, Provider<ResourceHelper> resourceHelperProvider) {
		return new ApplicationConfigurationHelper_Factory(featureSwitchProvider, optimizelyHelperProvider, sessionManagerProvider, loggingHelperProvider, resourceHelperProvider);
	}

	/**
	 * Lets a caller that already holds resolved dependencies build the helper without going
	 * through any provider.
	 */
	public static ApplicationConfigurationHelper newInstance(FeatureSwitch featureSwitch, OptimizelyHelper optimizelyHelper, SessionManager sessionManager, LoggingHelper loggingHelper, ResourceHelper resourceHelper) {
		return new ApplicationConfigurationHelper(featureSwitch, optimizelyHelper, sessionManager, loggingHelper, resourceHelper);
	}
}
