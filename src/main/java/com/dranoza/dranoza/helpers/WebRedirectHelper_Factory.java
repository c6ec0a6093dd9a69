/*
 * Assembles WebRedirectHelper from five dependencies: the Context, an IntentHelper, a
 * CustomTabsHelper, a LoggingHelper and the HandoffTokenRepository. create() stores one provider
 * per dependency. get() resolves each provider at call time, in the order the constructor
 * declares, and passes the results through newInstance. Because resolution happens inside get(),
 * no dependency is looked up until a helper is actually requested.
 */
package com.dranoza.dranoza.helpers;

import android.content.Context;

import com.dranoza.dranoza.api.repositories.HandoffTokenRepository;
import com.dranoza.dranoza.shared.CustomTabsHelper;

import dagger.internal.Provider;

public final class WebRedirectHelper_Factory implements Provider<WebRedirectHelper> {
  /**
   * This Context provider carries no qualifier, so which Context it yields is decided where
   * create() is called.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IntentHelper> intentHelperProvider;

  private final Provider<CustomTabsHelper> customTabsHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<HandoffTokenRepository> handoffTokenRepositoryProvider;

  private WebRedirectHelper_Factory(Provider<Context> contextProvider,
      Provider<IntentHelper> intentHelperProvider,
      Provider<CustomTabsHelper> customTabsHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<HandoffTokenRepository> handoffTokenRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.intentHelperProvider = intentHelperProvider;
    this.customTabsHelperProvider = customTabsHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.handoffTokenRepositoryProvider = handoffTokenRepositoryProvider;
  }

  @Override
  public WebRedirectHelper get() {
    // All five parameter types differ, so arguments passed in the wrong order fail to compile
    // rather than silently mixing up dependencies.
    return newInstance(contextProvider.get(), intentHelperProvider.get(), customTabsHelperProvider.get(), loggingHelperProvider.get(), handoffTokenRepositoryProvider.get());
  }

  public static WebRedirectHelper_Factory create(Provider<Context> contextProvider,
      Provider<IntentHelper> intentHelperProvider,
      Provider<CustomTabsHelper> customTabsHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<HandoffTokenRepository> handoffTokenRepositoryProvider) {
    return new WebRedirectHelper_Factory(contextProvider, intentHelperProvider, customTabsHelperProvider, loggingHelperProvider, handoffTokenRepositoryProvider);
  }

  /**
   * Each call constructs a new helper, which shares only what the providers return.
   */
  public static WebRedirectHelper newInstance(Context context, IntentHelper intentHelper,
      CustomTabsHelper customTabsHelper, LoggingHelper loggingHelper,
      HandoffTokenRepository handoffTokenRepository) {
    return new WebRedirectHelper(context, intentHelper, customTabsHelper, loggingHelper, handoffTokenRepository);
  }
}
