package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.helpers.rewards.RewardsHelper;
import com.dranoza.dranoza.shared.SessionManager;

import dagger.internal.Provider;

/**
 * Provides a new PromoRepository on every get(). It holds only the seven dependency providers and
 * keeps no built instance, so sharing one repository has to be arranged by whoever holds this
 * provider.
 */
@SuppressWarnings("unchecked")
public final class PromoRepository_Factory implements Provider {
  private final Provider restAdapterHelperProvider;
  private final Provider resourceHelperProvider;
  private final Provider loggingHelperProvider;
  private final Provider timeHelperProvider;
  private final Provider sessionManagerProvider;
  private final Provider rewardsHelperProvider;
  private final Provider accountRepositoryProvider;

  private PromoRepository_Factory(
      Provider restAdapterHelperProvider, Provider resourceHelperProvider, Provider loggingHelperProvider, Provider timeHelperProvider, Provider sessionManagerProvider, Provider rewardsHelperProvider, Provider accountRepositoryProvider) {
      this.restAdapterHelperProvider = restAdapterHelperProvider;
      this.resourceHelperProvider = resourceHelperProvider;
      this.loggingHelperProvider = loggingHelperProvider;
      this.timeHelperProvider = timeHelperProvider;
      this.sessionManagerProvider = sessionManagerProvider;
      this.rewardsHelperProvider = rewardsHelperProvider;
      this.accountRepositoryProvider = accountRepositoryProvider;
  }

  /**
   * Arguments are positional and untyped. Swapping two providers still compiles, then fails with
   * ClassCastException on the first get(). A null provider is not rejected here; it throws
   * NullPointerException only when get() runs.
   */
  public static PromoRepository_Factory create(
       Provider restAdapterHelperProvider, Provider resourceHelperProvider, Provider loggingHelperProvider, Provider timeHelperProvider, Provider sessionManagerProvider, Provider rewardsHelperProvider, Provider accountRepositoryProvider) {
    return new PromoRepository_Factory(restAdapterHelperProvider, resourceHelperProvider, loggingHelperProvider, timeHelperProvider, sessionManagerProvider, rewardsHelperProvider, accountRepositoryProvider);
  }

  public static PromoRepository newInstance(RestAdapterHelper restAdapterHelper, ResourceHelper resourceHelper, LoggingHelper loggingHelper, TimeHelper timeHelper, SessionManager sessionManager, RewardsHelper rewardsHelper, AccountRepository accountRepository) {
    return new PromoRepository(restAdapterHelper, resourceHelper, loggingHelper, timeHelper, sessionManager, rewardsHelper, accountRepository);
  }

  @Override
  public PromoRepository get() {
    // Each dependency provider is asked once per call, in constructor-parameter order.
    PromoRepository instance = newInstance((RestAdapterHelper)restAdapterHelperProvider.get(), (ResourceHelper)resourceHelperProvider.get(), (LoggingHelper)loggingHelperProvider.get(), (TimeHelper)timeHelperProvider.get(), (SessionManager)sessionManagerProvider.get(), (RewardsHelper)rewardsHelperProvider.get(), (AccountRepository)accountRepositoryProvider.get());
    return instance;
  }
}
