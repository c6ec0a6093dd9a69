package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.notifiers.AccountSwitchedNotifier;
import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.helpers.rewards.RewardsHelper;
import com.dranoza.dranoza.shared.SessionManager;

import dagger.internal.Provider;

/**
 * Builds a new RewardsRepository on every get() from eight providers; no instance is kept.
 */
@SuppressWarnings("unchecked")
public final class RewardsRepository_Factory implements Provider {
  private final Provider restAdapterHelperProvider;
  private final Provider timeHelperProvider;
  private final Provider sessionManagerProvider;
  private final Provider accountRepositoryProvider;
  private final Provider rewardsHelperProvider;
  private final Provider resourceHelperProvider;
  private final Provider loggingHelperProvider;
  private final Provider accountSwitchedNotifierProvider;

  private RewardsRepository_Factory(
      Provider restAdapterHelperProvider, Provider timeHelperProvider, Provider sessionManagerProvider, Provider accountRepositoryProvider, Provider rewardsHelperProvider, Provider resourceHelperProvider, Provider loggingHelperProvider, Provider accountSwitchedNotifierProvider) {
      this.restAdapterHelperProvider = restAdapterHelperProvider;
      this.timeHelperProvider = timeHelperProvider;
      this.sessionManagerProvider = sessionManagerProvider;
      this.accountRepositoryProvider = accountRepositoryProvider;
      this.rewardsHelperProvider = rewardsHelperProvider;
      this.resourceHelperProvider = resourceHelperProvider;
      this.loggingHelperProvider = loggingHelperProvider;
      this.accountSwitchedNotifierProvider = accountSwitchedNotifierProvider;
  }

  /**
   * Eight positional, untyped providers in the order REST adapter, time, session, account
   * repository, rewards helper, resource, logging, account-switched notifier. A swap or a null
   * compiles and only fails at get(), with ClassCastException or NullPointerException.
   */
  public static RewardsRepository_Factory create(
       Provider restAdapterHelperProvider, Provider timeHelperProvider, Provider sessionManagerProvider, Provider accountRepositoryProvider, Provider rewardsHelperProvider, Provider resourceHelperProvider, Provider loggingHelperProvider, Provider accountSwitchedNotifierProvider) {
    return new RewardsRepository_Factory(restAdapterHelperProvider, timeHelperProvider, sessionManagerProvider, accountRepositoryProvider, rewardsHelperProvider, resourceHelperProvider, loggingHelperProvider, accountSwitchedNotifierProvider);
  }

  public static RewardsRepository newInstance(RestAdapterHelper restAdapterHelper, TimeHelper timeHelper, SessionManager sessionManager, AccountRepository accountRepository, RewardsHelper rewardsHelper, ResourceHelper resourceHelper, LoggingHelper loggingHelper, AccountSwitchedNotifier accountSwitchedNotifier) {
    return new RewardsRepository(restAdapterHelper, timeHelper, sessionManager, accountRepository, rewardsHelper, resourceHelper, loggingHelper, accountSwitchedNotifier);
  }

  @Override
  public RewardsRepository get() {
    // The account repository and notifier are pulled through their providers at each build, so
    // every new RewardsRepository gets whatever those providers return at that moment.
    RewardsRepository instance = newInstance((RestAdapterHelper)restAdapterHelperProvider.get(), (TimeHelper)timeHelperProvider.get(), (SessionManager)sessionManagerProvider.get(), (AccountRepository)accountRepositoryProvider.get(), (RewardsHelper)rewardsHelperProvider.get(), (ResourceHelper)resourceHelperProvider.get(), (LoggingHelper)loggingHelperProvider.get(), (AccountSwitchedNotifier)accountSwitchedNotifierProvider.get());
    return instance;
  }
}
