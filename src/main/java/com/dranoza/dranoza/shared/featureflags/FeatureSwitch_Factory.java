/*
 * Builds FeatureSwitch objects for Dagger from four providers, which are held from create until
 * get is called. On each get, Context and BuildConfigAdapter are resolved at once.
 * OptimizelyHelper and SessionManager are passed as Lazy wrappers instead, so they are only
 * fetched when FeatureSwitch first asks for them.
 */
package com.dranoza.dranoza.shared.featureflags;

import android.content.Context;

import com.dranoza.dranoza.helpers.OptimizelyHelper;
import com.dranoza.dranoza.shared.BuildConfigAdapter;
import com.dranoza.dranoza.shared.SessionManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class FeatureSwitch_Factory implements Provider<FeatureSwitch> {
  private final Provider<Context> contextProvider;

  private final Provider<BuildConfigAdapter> buildConfigAdapterProvider;

  private final Provider<OptimizelyHelper> optimizelyHelperProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private FeatureSwitch_Factory(Provider<Context> contextProvider,
      Provider<BuildConfigAdapter> buildConfigAdapterProvider,
      Provider<OptimizelyHelper> optimizelyHelperProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.contextProvider = contextProvider;
    this.buildConfigAdapterProvider = buildConfigAdapterProvider;
    this.optimizelyHelperProvider = optimizelyHelperProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * The constructor is private, so this is the only way to obtain a factory; the providers are
   * stored here but not called.
   */
  public static FeatureSwitch_Factory create(Provider<Context> contextProvider,
      Provider<BuildConfigAdapter> buildConfigAdapterProvider,
      Provider<OptimizelyHelper> optimizelyHelperProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new FeatureSwitch_Factory(contextProvider, buildConfigAdapterProvider, optimizelyHelperProvider, sessionManagerProvider);
  }

  public static FeatureSwitch newInstance(Context context, BuildConfigAdapter buildConfigAdapter,
      Lazy<OptimizelyHelper> optimizelyHelper, Lazy<SessionManager> sessionManager) {
    return new FeatureSwitch(context, buildConfigAdapter, optimizelyHelper, sessionManager);
  }

  @Override
  public FeatureSwitch get() {
    // DoubleCheck.lazy memoizes: each Lazy calls its provider at most once, then keeps returning
    // the same object. Each get still builds a new FeatureSwitch.
    return newInstance(contextProvider.get(), buildConfigAdapterProvider.get(), DoubleCheck.lazy(optimizelyHelperProvider), DoubleCheck.lazy(sessionManagerProvider));
  }
}
