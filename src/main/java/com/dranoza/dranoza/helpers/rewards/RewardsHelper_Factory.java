/*
 * Supplies RewardsHelper objects to Dagger from five providers: time, session, application
 * configuration, feature switch and persistence. The static create method is the only way to build
 * the factory, since its constructor is private. Each get call resolves all five providers and
 * passes the results to newInstance, which invokes the RewardsHelper constructor.
 */
package com.dranoza.dranoza.helpers.rewards;

import com.dranoza.dranoza.ApplicationConfigurationHelper;
import com.dranoza.dranoza.helpers.PersistenceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.SessionManager;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;

import dagger.internal.Provider;

public final class RewardsHelper_Factory implements Provider<RewardsHelper> {
  private final Provider<TimeHelper> timeHelperProvider;

  /**
   * SessionManager is fetched eagerly on each get here, not wrapped in Lazy as the app-update
   * factory does.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ApplicationConfigurationHelper> applicationConfigurationHelperProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  private final Provider<PersistenceHelper> persistenceHelperProvider;

  private RewardsHelper_Factory(Provider<TimeHelper> timeHelperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ApplicationConfigurationHelper> applicationConfigurationHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<PersistenceHelper> persistenceHelperProvider) {
    this.timeHelperProvider = timeHelperProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.applicationConfigurationHelperProvider = applicationConfigurationHelperProvider;
    this.featureSwitchProvider = featureSwitchProvider;
    this.persistenceHelperProvider = persistenceHelperProvider;
  }

  @Override
  public RewardsHelper get() {
    // Providers are called left to right on every call, so each new RewardsHelper receives
    // whatever each provider returns at that moment; an exception from any provider leaves no
    // helper built.
    return newInstance(timeHelperProvider.get(), sessionManagerProvider.get(), applicationConfigurationHelperProvider.get(), featureSwitchProvider.get(), persistenceHelperProvider.get());
  }

  public static RewardsHelper_Factory create(Provider<TimeHelper> timeHelperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ApplicationConfigurationHelper> applicationConfigurationHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<PersistenceHelper> persistenceHelperProvider) {
    return new RewardsHelper_Factory(timeHelperProvider, sessionManagerProvider, applicationConfigurationHelperProvider, featureSwitchProvider, persistenceHelperProvider);
  }

  /**
   * Public entry for building a helper from resolved values, skipping the providers entirely.
   */
  public static RewardsHelper newInstance(TimeHelper timeHelper, SessionManager sessionManager,
      ApplicationConfigurationHelper applicationConfigurationHelper, FeatureSwitch featureSwitch,
      PersistenceHelper persistenceHelper) {
    return new RewardsHelper(timeHelper, sessionManager, applicationConfigurationHelper, featureSwitch, persistenceHelper);
  }
}
