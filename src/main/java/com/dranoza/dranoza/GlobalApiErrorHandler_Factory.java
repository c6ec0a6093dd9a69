/*
 * Assembles GlobalApiErrorHandler from seven dependency providers held as fields. get() mixes two
 * kinds of argument. The logging, registration-credentials and Optimizely helpers are wrapped with
 * DoubleCheck.lazy and handed over as Lazy handles, which call their provider only on first use
 * and then keep that value. The Context, FullStory helper, time helper and configuration helper
 * are resolved immediately. create() builds the factory, while newInstance builds the handler from
 * values the caller already has.
 */
package com.dranoza.dranoza;

import android.content.Context;

import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.OptimizelyHelper;
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.helpers.FullStoryHelper;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class GlobalApiErrorHandler_Factory implements Provider<GlobalApiErrorHandler> {
	private final Provider<LoggingHelper> loggingHelperProvider;
	private final Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider;
	private final Provider<Context> contextProvider;
	private final Provider<OptimizelyHelper> optimizelyHelperProvider;
	private final Provider<FullStoryHelper> fullStoryHelperProvider;
	private final Provider<TimeHelper> timeHelperProvider;
	private final Provider<ApplicationConfigurationHelper> applicationConfigurationHelperProvider;

	private GlobalApiErrorHandler_Factory(Provider<LoggingHelper> loggingHelperProvider, Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider, Provider<Context> contextProvider, Provider<OptimizelyHelper> optimizelyHelperProvider, Provider<FullStoryHelper> fullStoryHelperProvider, Provider<TimeHelper> timeHelperProvider, Provider<ApplicationConfigurationHelper> applicationConfigurationHelperProvider) {
		this.loggingHelperProvider = loggingHelperProvider;
		this.registrationCredentialsHelperProvider = registrationCredentialsHelperProvider;
		this.contextProvider = contextProvider;
		this.optimizelyHelperProvider = optimizelyHelperProvider;
		this.fullStoryHelperProvider = fullStoryHelperProvider;
		this.timeHelperProvider = timeHelperProvider;
		this.applicationConfigurationHelperProvider = applicationConfigurationHelperProvider;
	}

	public GlobalApiErrorHandler get() {
		// A new Lazy wrapper is made for each get() call, so the at-most-once resolution applies
		// to each handler separately. Whether two handlers end up sharing one instance depends
		// only on the provider passed in. The three deferred helpers are not constructed at the
		// time the handler is built.
		return newInstance(DoubleCheck.lazy(this.loggingHelperProvider), DoubleCheck.lazy(this.registrationCredentialsHelperProvider), this.contextProvider.get(), DoubleCheck.lazy(this.optimizelyHelperProvider), this.fullStoryHelperProvider.get(), this.timeHelperProvider.get(), this.applicationConfigurationHelperProvider.get());
	}

	public static GlobalApiErrorHandler_Factory create(Provider<LoggingHelper> loggingHelperProvider, Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider, Provider<Context> contextProvider, Provider<OptimizelyHelper> optimizelyHelperProvider, Provider<FullStoryHelper> fullStoryHelperProvider, Provider<TimeHelper> timeHelperProvider, Provider<ApplicationConfigurationHelper> applicationConfigurationHelperProvider) {
		return new GlobalApiErrorHandler_Factory(loggingHelperProvider, registrationCredentialsHelperProvider, contextProvider, optimizelyHelperProvider, fullStoryHelperProvider, timeHelperProvider, applicationConfigurationHelperProvider);
	}

	/**
	 * Three parameters are Lazy handles, so a caller outside Dagger must wrap those values itself.
	 * Calling get() on a handle is what triggers resolution.
	 */
	public static GlobalApiErrorHandler newInstance(Lazy<LoggingHelper> loggingHelper, Lazy<RegistrationCredentialsHelper> registrationCredentialsHelper, Context context, Lazy<OptimizelyHelper> optimizelyHelper, FullStoryHelper fullStoryHelper, TimeHelper timeHelper, ApplicationConfigurationHelper applicationConfigurationHelper) {
		return new GlobalApiErrorHandler(loggingHelper, registrationCredentialsHelper, context, optimizelyHelper, fullStoryHelper, timeHelper, applicationConfigurationHelper);
	}
}
