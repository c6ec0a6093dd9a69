/*
 * Builds RewardsEnabledHelper instances for Dagger. get pulls a FeatureSwitch and an
 * ApplicationConfigurationHelper from the two providers held since construction, then passes them
 * in that order to the helper's constructor through newInstance.
 */
package com.dranoza.dranoza.helpers;

import com.dranoza.dranoza.ApplicationConfigurationHelper;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardsEnabledHelper_Factory implements Factory<RewardsEnabledHelper> {
  private final Provider<FeatureSwitch> featureSwitchProvider;

  private final Provider<ApplicationConfigurationHelper> applicationConfigurationHelperProvider;

  public RewardsEnabledHelper_Factory(Provider<FeatureSwitch> featureSwitchProvider,
      Provider<ApplicationConfigurationHelper> applicationConfigurationHelperProvider) {
    this.featureSwitchProvider = featureSwitchProvider;
    this.applicationConfigurationHelperProvider = applicationConfigurationHelperProvider;
  }

  @Override
  public RewardsEnabledHelper get() {
    // Each call asks both providers again, so whether helpers share dependencies depends on how
    // those providers are scoped, not on this factory.
    return newInstance(featureSwitchProvider.get(), applicationConfigurationHelperProvider.get());
  }

  public static RewardsEnabledHelper_Factory create(Provider<FeatureSwitch> featureSwitchProvider,
      Provider<ApplicationConfigurationHelper> applicationConfigurationHelperProvider) {
    return new RewardsEnabledHelper_Factory(featureSwitchProvider, applicationConfigurationHelperProvider);
  }

  /**
   * Static entry for callers that already hold both dependencies; it bypasses the providers
   * entirely.
   */
  public static RewardsEnabledHelper newInstance(FeatureSwitch featureSwitch,
      ApplicationConfigurationHelper applicationConfigurationHelper) {
    return new RewardsEnabledHelper(featureSwitch, applicationConfigurationHelper);
  }
}
