/*
 * Supplies GlobalApiErrorListener instances by delegating to
 * ApplicationModule.providesGlobalApiErrorListener. Each call to get resolves the Context at once,
 * but wraps the logging, registration credentials and Optimizely helper providers in DoubleCheck
 * Lazy objects. Each of those helpers is fetched only when the listener first asks for it, and
 * then reused by that same Lazy. No caching happens in this factory, so every get call builds a
 * new listener with new Lazy wrappers.
 */
package com.dranoza.dranoza.shared.injection;

import android.content.Context;

import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.OptimizelyHelper;
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper;
import com.dranoza.dranoza.shared.GlobalApiErrorListener;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesGlobalApiErrorListenerFactory implements Factory<GlobalApiErrorListener> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider;

  private final Provider<OptimizelyHelper> optimizelyHelperProvider;

  public ApplicationModule_ProvidesGlobalApiErrorListenerFactory(ApplicationModule module, Provider<Context> contextProvider, Provider<LoggingHelper> loggingHelperProvider, Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider, Provider<OptimizelyHelper> optimizelyHelperProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.registrationCredentialsHelperProvider = registrationCredentialsHelperProvider;
    this.optimizelyHelperProvider = optimizelyHelperProvider;
  }

  @Override
  public GlobalApiErrorListener get() {
    // Only the Context is resolved eagerly; the three helpers stay deferred, so building the
    // listener does not force them to be created.
    return providesGlobalApiErrorListener(module, contextProvider.get(), DoubleCheck.lazy(loggingHelperProvider), DoubleCheck.lazy(registrationCredentialsHelperProvider), DoubleCheck.lazy(optimizelyHelperProvider));
  }

  /**
   * Static route to the constructor; its arguments are taken in the same order and stored
   * unchanged.
   */
  public static ApplicationModule_ProvidesGlobalApiErrorListenerFactory create(ApplicationModule module, Provider<Context> contextProvider, Provider<LoggingHelper> loggingHelperProvider, Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider, Provider<OptimizelyHelper> optimizelyHelperProvider) {  
    return new ApplicationModule_ProvidesGlobalApiErrorListenerFactory(module, contextProvider, loggingHelperProvider, registrationCredentialsHelperProvider, optimizelyHelperProvider);
  }

  public static GlobalApiErrorListener providesGlobalApiErrorListener(ApplicationModule instance, Context context, Lazy<LoggingHelper> loggingHelper, Lazy<RegistrationCredentialsHelper> registrationCredentialsHelper, Lazy<OptimizelyHelper> optimizelyHelper) {
    // If the module method returns null, checkNotNullFromProvides throws, so callers of get never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.providesGlobalApiErrorListener(context, loggingHelper, registrationCredentialsHelper, optimizelyHelper));
  }
}
