/*
 * Builds AccountDeletionRepository objects from three providers. create captures the providers,
 * get resolves each one and passes the results to newInstance, and newInstance calls the
 * constructor with ready values. Nothing here caches the result, so each get call yields a new
 * repository.
 */
package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;

import dagger.internal.Provider;

public final class AccountDeletionRepository_Factory implements Provider<AccountDeletionRepository> {
  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  private AccountDeletionRepository_Factory(Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider) {
    this.restAdapterHelperProvider = restAdapterHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.featureSwitchProvider = featureSwitchProvider;
  }

  /**
   * Arguments go in the constructor's order: RestAdapterHelper, ResourceHelper, FeatureSwitch. The
   * providers are resolved left to right again on every call.
   */
  @Override
  public AccountDeletionRepository get() {
    return newInstance(restAdapterHelperProvider.get(), resourceHelperProvider.get(), featureSwitchProvider.get());
  }

  public static AccountDeletionRepository_Factory create(
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider) {
    return new AccountDeletionRepository_Factory(restAdapterHelperProvider, resourceHelperProvider, featureSwitchProvider);
  }

  /**
   * Lets a caller construct the repository from instances it already holds, skipping the
   * providers; get also ends here.
   */
  public static AccountDeletionRepository newInstance(RestAdapterHelper restAdapterHelper,
      ResourceHelper resourceHelper, FeatureSwitch featureSwitch) {
    return new AccountDeletionRepository(restAdapterHelper, resourceHelper, featureSwitch);
  }
}
