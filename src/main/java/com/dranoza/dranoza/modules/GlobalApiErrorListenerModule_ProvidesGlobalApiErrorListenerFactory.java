/*
 * Builds the GlobalApiErrorListener for dependency injection by gathering seven dependencies from
 * providers and passing them to GlobalApiErrorListenerModule. Each get() resolves the Context,
 * FullStoryHelper, TimeHelper and ApplicationConfigurationHelper immediately. The logging,
 * registration-credentials and Optimizely helpers are instead handed over as Lazy wrappers,
 * resolved only when the listener first asks for them. Nothing is cached, so each get() calls the
 * module method again.
 */
package com.dranoza.dranoza.modules;

import android.content.Context;

import com.dranoza.dranoza.ApplicationConfigurationHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.OptimizelyHelper;
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.GlobalApiErrorListener;
import com.dranoza.dranoza.shared.helpers.FullStoryHelper;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GlobalApiErrorListenerModule_ProvidesGlobalApiErrorListenerFactory implements Provider<GlobalApiErrorListener> {
  private final GlobalApiErrorListenerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider;

  private final Provider<OptimizelyHelper> optimizelyHelperProvider;

  private final Provider<FullStoryHelper> fullStoryHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<ApplicationConfigurationHelper> applicationConfigurationHelperProvider;

  /**
   * Private, so instances come only from create. The providers are stored unresolved, so no
   * dependency is created until get() runs.
   */
  private GlobalApiErrorListenerModule_ProvidesGlobalApiErrorListenerFactory(
      GlobalApiErrorListenerModule module, Provider<Context> contextProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider,
      Provider<OptimizelyHelper> optimizelyHelperProvider,
      Provider<FullStoryHelper> fullStoryHelperProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<ApplicationConfigurationHelper> applicationConfigurationHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.registrationCredentialsHelperProvider = registrationCredentialsHelperProvider;
    this.optimizelyHelperProvider = optimizelyHelperProvider;
    this.fullStoryHelperProvider = fullStoryHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.applicationConfigurationHelperProvider = applicationConfigurationHelperProvider;
  }

  @Override
  public GlobalApiErrorListener get() {
    // DoubleCheck.lazy wraps each of the three providers so its value is created on the first
    // Lazy.get() and then reused by that wrapper. New wrappers are made on every call, so two
    // listeners share those helpers only if the underlying provider itself returns a shared
    // instance. The other four arguments are resolved eagerly, in argument order, before the
    // module is called.
    return providesGlobalApiErrorListener(module, contextProvider.get(), DoubleCheck.lazy(loggingHelperProvider), DoubleCheck.lazy(registrationCredentialsHelperProvider), DoubleCheck.lazy(optimizelyHelperProvider), fullStoryHelperProvider.get(), timeHelperProvider.get(), applicationConfigurationHelperProvider.get());
  }

  public static GlobalApiErrorListenerModule_ProvidesGlobalApiErrorListenerFactory create(
      GlobalApiErrorListenerModule module, Provider<Context> contextProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider,
      Provider<OptimizelyHelper> optimizelyHelperProvider,
      Provider<FullStoryHelper> fullStoryHelperProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<ApplicationConfigurationHelper> applicationConfigurationHelperProvider) {
    return new GlobalApiErrorListenerModule_ProvidesGlobalApiErrorListenerFactory(module, contextProvider, loggingHelperProvider, registrationCredentialsHelperProvider, optimizelyHelperProvider, fullStoryHelperProvider, timeHelperProvider, applicationConfigurationHelperProvider);
  }

  /**
   * Static form that takes already-resolved arguments, so other code can call the module method
   * with the same null check without building a factory object.
   */
  public static GlobalApiErrorListener providesGlobalApiErrorListener(
      GlobalApiErrorListenerModule instance, Context context, Lazy<LoggingHelper> loggingHelper,
      Lazy<RegistrationCredentialsHelper> registrationCredentialsHelper,
      Lazy<OptimizelyHelper> optimizelyHelper, FullStoryHelper fullStoryHelper, TimeHelper timeHelper,
      ApplicationConfigurationHelper applicationConfigurationHelper) {
    GlobalApiErrorListener listener = instance.providesGlobalApiErrorListener(context, loggingHelper, registrationCredentialsHelper, optimizelyHelper, fullStoryHelper, timeHelper, applicationConfigurationHelper);
    // A null listener from the module throws NullPointerException here instead of being injected.
    Preconditions.checkNotNullFromProvides(listener);
    return listener;
  }
}
