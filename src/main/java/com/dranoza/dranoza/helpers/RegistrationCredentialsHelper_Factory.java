/*
 * Dagger Provider that wires persistence, resources, the session manager and the feature switch
 * into a fresh RegistrationCredentialsHelper on each get(). create() captures the four providers,
 * which are queried only when get() runs, so each helper gets whatever instance every provider
 * returns at that time. newInstance() takes dependencies that are already resolved and constructs
 * the helper directly.
 */
package com.dranoza.dranoza.helpers;

import com.dranoza.dranoza.shared.SessionManager;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;

import dagger.internal.Provider;

public final class RegistrationCredentialsHelper_Factory implements Provider<RegistrationCredentialsHelper> {
  private final Provider<PersistenceHelper> persistenceHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  /**
   * Private, so instances come only through create(), which keeps the provider order in one place.
   */
  private RegistrationCredentialsHelper_Factory(Provider<PersistenceHelper> persistenceHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<FeatureSwitch> featureSwitchProvider) {
    this.persistenceHelperProvider = persistenceHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.featureSwitchProvider = featureSwitchProvider;
  }

  @Override
  public RegistrationCredentialsHelper get() {
    // All four dependencies are resolved in constructor order on each call; if any provider
    // throws, no helper is built and the exception reaches the caller.
    return newInstance(persistenceHelperProvider.get(), resourceHelperProvider.get(), sessionManagerProvider.get(), featureSwitchProvider.get());
  }

  public static RegistrationCredentialsHelper_Factory create(
      Provider<PersistenceHelper> persistenceHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<FeatureSwitch> featureSwitchProvider) {
    return new RegistrationCredentialsHelper_Factory(persistenceHelperProvider, resourceHelperProvider, sessionManagerProvider, featureSwitchProvider);
  }

  public static RegistrationCredentialsHelper newInstance(PersistenceHelper persistenceHelper,
      ResourceHelper resourceHelper, SessionManager sessionManager, FeatureSwitch featureSwitch) {
    return new RegistrationCredentialsHelper(persistenceHelper, resourceHelper, sessionManager, featureSwitch);
  }
}
