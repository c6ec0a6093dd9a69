/*
 * Builds ChargingRepository objects from five providers: the REST adapter, resources, persistence,
 * logging and feature switches. create captures them without resolving them. get asks each
 * provider for a value on every call and forwards the five values to newInstance, which calls the
 * constructor. No repository is cached here, so each get returns a new one, and any state shared
 * between repositories can only come through the injected helpers.
 */
package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.PersistenceHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;

import dagger.internal.Provider;

public final class ChargingRepository_Factory implements Provider<ChargingRepository> {
  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<PersistenceHelper> persistenceHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  /**
   * Private; use create. The providers are held unresolved until get runs.
   */
  private ChargingRepository_Factory(Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<PersistenceHelper> persistenceHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider) {
    this.restAdapterHelperProvider = restAdapterHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.persistenceHelperProvider = persistenceHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.featureSwitchProvider = featureSwitchProvider;
  }

  /**
   * Resolution runs left to right, RestAdapterHelper first and FeatureSwitch last. If any provider
   * throws, the ones after it are not called and no repository is built.
   */
  @Override
  public ChargingRepository get() {
    return newInstance(restAdapterHelperProvider.get(), resourceHelperProvider.get(), persistenceHelperProvider.get(), loggingHelperProvider.get(), featureSwitchProvider.get());
  }

  public static ChargingRepository_Factory create(
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<PersistenceHelper> persistenceHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider) {
    return new ChargingRepository_Factory(restAdapterHelperProvider, resourceHelperProvider, persistenceHelperProvider, loggingHelperProvider, featureSwitchProvider);
  }

  /**
   * Builds the repository from five resolved instances, passed in constructor order.
   */
  public static ChargingRepository newInstance(RestAdapterHelper restAdapterHelper,
      ResourceHelper resourceHelper, PersistenceHelper persistenceHelper,
      LoggingHelper loggingHelper, FeatureSwitch featureSwitch) {
    return new ChargingRepository(restAdapterHelper, resourceHelper, persistenceHelper, loggingHelper, featureSwitch);
  }
}
