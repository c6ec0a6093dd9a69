/*
 * Builds AdyenHelper objects from seven dependency providers. create stores the providers in final
 * fields without calling them. Each later get asks every provider once, in constructor order, and
 * passes the results to newInstance, the only place the AdyenHelper constructor is called. Each
 * get therefore yields a new AdyenHelper, while whether its dependencies are shared with other
 * objects is decided by the providers themselves.
 */
package com.dranoza.dranoza.api.repositories.adyen;

import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.api.repositories.DriverRepository;
import com.dranoza.dranoza.api.rest.AdyenNotifier;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.shared.UserAgentFactory;
import com.dranoza.dranoza.tracking.Tracker;

import dagger.internal.Provider;

public final class AdyenHelper_Factory implements Provider<AdyenHelper> {
  private final Provider<DriverRepository> driverRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<UserAgentFactory> userAgentFactoryProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<AdyenNotifier> adyenNotifierProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<ThreeDS2SdkVersionProvider> threeDS2SdkVersionProvider;

  /**
   * Private, so create is the only way in. Parameter order must match create, get and newInstance,
   * and since the seven types all differ, a swapped argument fails to compile.
   */
  private AdyenHelper_Factory(Provider<DriverRepository> driverRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserAgentFactory> userAgentFactoryProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<AdyenNotifier> adyenNotifierProvider, Provider<Tracker> trackerProvider,
      Provider<ThreeDS2SdkVersionProvider> threeDS2SdkVersionProvider) {
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.userAgentFactoryProvider = userAgentFactoryProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.adyenNotifierProvider = adyenNotifierProvider;
    this.trackerProvider = trackerProvider;
    this.threeDS2SdkVersionProvider = threeDS2SdkVersionProvider;
  }

  @Override
  public AdyenHelper get() {
    // Providers are called left to right, from the driver repository to the
    // ThreeDS2SdkVersionProvider; if one throws, the later ones are never asked and no helper is
    // returned.
    return newInstance(driverRepositoryProvider.get(), accountRepositoryProvider.get(), userAgentFactoryProvider.get(), resourceHelperProvider.get(), adyenNotifierProvider.get(), trackerProvider.get(), threeDS2SdkVersionProvider.get());
  }

  public static AdyenHelper_Factory create(
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserAgentFactory> userAgentFactoryProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<AdyenNotifier> adyenNotifierProvider, Provider<Tracker> trackerProvider,
      Provider<ThreeDS2SdkVersionProvider> threeDS2SdkVersionProvider) {
    return new AdyenHelper_Factory(driverRepositoryProvider, accountRepositoryProvider, userAgentFactoryProvider, resourceHelperProvider, adyenNotifierProvider, trackerProvider, threeDS2SdkVersionProvider);
  }

  /**
   * Takes objects that are already resolved, so code that holds them, such as a test, can build an
   * AdyenHelper without any Provider.
   */
  public static AdyenHelper newInstance(DriverRepository driverRepository,
      AccountRepository accountRepository, UserAgentFactory userAgentFactory,
      ResourceHelper resourceHelper, AdyenNotifier adyenNotifier, Tracker tracker,
      ThreeDS2SdkVersionProvider threeDS2SdkVersionProvider) {
    return new AdyenHelper(driverRepository, accountRepository, userAgentFactory, resourceHelper, adyenNotifier, tracker, threeDS2SdkVersionProvider);
  }
}
