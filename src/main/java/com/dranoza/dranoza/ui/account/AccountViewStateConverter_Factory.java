/*
 * Builds AccountViewStateConverter instances from four providers. create stores them, get asks
 * each one for a value, and newInstance passes those values to the converter's constructor. get
 * keeps no cache, so every call returns a new converter, and newInstance takes plain values and
 * needs no providers.
 */
package com.dranoza.dranoza.ui.account;

import com.dranoza.dranoza.helpers.PackageInfoHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountViewStateConverter_Factory implements Provider<AccountViewStateConverter> {
  // The four provider fields are read only in get, and each call fetches a new value from every
  // provider.
  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<PackageInfoHelper> packageInfoHelperProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  // Private; create is the only way in, and it passes the providers through unchanged.
  private AccountViewStateConverter_Factory(Provider<ResourceHelper> resourceHelperProvider,
      Provider<PackageInfoHelper> packageInfoHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider, Provider<TimeHelper> timeHelperProvider) {
    this.resourceHelperProvider = resourceHelperProvider;
    this.packageInfoHelperProvider = packageInfoHelperProvider;
    this.featureSwitchProvider = featureSwitchProvider;
    this.timeHelperProvider = timeHelperProvider;
  }

  // Resolves the providers in constructor order: ResourceHelper, PackageInfoHelper, FeatureSwitch,
  // then TimeHelper. An exception from any of them stops construction.
  @Override
  public AccountViewStateConverter get() {
    return newInstance(resourceHelperProvider.get(), packageInfoHelperProvider.get(), featureSwitchProvider.get(), timeHelperProvider.get());
  }

  public static AccountViewStateConverter_Factory create(
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<PackageInfoHelper> packageInfoHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider, Provider<TimeHelper> timeHelperProvider) {
    return new AccountViewStateConverter_Factory(resourceHelperProvider, packageInfoHelperProvider, featureSwitchProvider, timeHelperProvider);
  }

  // Static, so callers that already hold the four helpers can build a converter without setting up
  // providers.
  public static AccountViewStateConverter newInstance(ResourceHelper resourceHelper,
      PackageInfoHelper packageInfoHelper, FeatureSwitch featureSwitch, TimeHelper timeHelper) {
    return new AccountViewStateConverter(resourceHelper, packageInfoHelper, featureSwitch, timeHelper);
  }
}
