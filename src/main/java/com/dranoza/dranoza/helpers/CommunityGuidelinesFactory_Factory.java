/*
 * Builds CommunityGuidelinesFactory objects for Dagger by holding one Provider for each
 * constructor argument: a resource helper, a feature switch and a user flags repository. create
 * stores the three providers. Each get call reads all three and passes the values, in that order,
 * to newInstance, which calls the constructor directly.
 */
package com.dranoza.dranoza.helpers;

import com.dranoza.dranoza.api.repositories.CurrentUserFlagsRepository;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityGuidelinesFactory_Factory implements Factory<CommunityGuidelinesFactory> {
  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  private final Provider<CurrentUserFlagsRepository> userFlagsRepositoryProvider;

  public CommunityGuidelinesFactory_Factory(Provider<ResourceHelper> resourceHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<CurrentUserFlagsRepository> userFlagsRepositoryProvider) {
    this.resourceHelperProvider = resourceHelperProvider;
    this.featureSwitchProvider = featureSwitchProvider;
    this.userFlagsRepositoryProvider = userFlagsRepositoryProvider;
  }

  @Override
  public CommunityGuidelinesFactory get() {
    // Providers are read here and not in the constructor, so each get call asks every provider
    // again. Whether that yields fresh or shared objects depends on the providers' own bindings.
    return newInstance(resourceHelperProvider.get(), featureSwitchProvider.get(), userFlagsRepositoryProvider.get());
  }

  public static CommunityGuidelinesFactory_Factory create(
      Provider<ResourceHelper> resourceHelperProvider, Provider<FeatureSwitch> featureSwitchProvider,
      Provider<CurrentUserFlagsRepository> userFlagsRepositoryProvider) {
    return new CommunityGuidelinesFactory_Factory(resourceHelperProvider, featureSwitchProvider, userFlagsRepositoryProvider);
  }

  public static CommunityGuidelinesFactory newInstance(ResourceHelper resourceHelper,
      FeatureSwitch featureSwitch, CurrentUserFlagsRepository userFlagsRepository) {
    return new CommunityGuidelinesFactory(resourceHelper, featureSwitch, userFlagsRepository);
  }
}
