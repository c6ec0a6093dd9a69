/*
 * Builds FirebaseHelper objects for Dagger from six providers, which are held between create and
 * get. Unlike FeatureSwitch_Factory, get wraps nothing in Lazy: every dependency, FeatureSwitch
 * included, is resolved at once. The values are passed in the order the FirebaseHelper constructor
 * declares.
 */
package com.dranoza.dranoza.shared.helpers;

import android.content.Context;

import com.dranoza.dranoza.api.notifiers.AccountSwitchedNotifier;
import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.tracking.FirebaseCustomParamsUseCase;

import dagger.internal.Provider;

public final class FirebaseHelper_Factory implements Provider<FirebaseHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<FirebaseCustomParamsUseCase> firebaseUseCaseProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AccountSwitchedNotifier> accountSwitchedNotifierProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  /**
   * Private so that instances come only from create; the six fields are never reassigned
   * afterwards.
   */
  private FirebaseHelper_Factory(Provider<Context> contextProvider,
      Provider<FirebaseCustomParamsUseCase> firebaseUseCaseProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AccountSwitchedNotifier> accountSwitchedNotifierProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<LoggingHelper> loggingHelperProvider) {
    this.contextProvider = contextProvider;
    this.firebaseUseCaseProvider = firebaseUseCaseProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.accountSwitchedNotifierProvider = accountSwitchedNotifierProvider;
    this.featureSwitchProvider = featureSwitchProvider;
    this.loggingHelperProvider = loggingHelperProvider;
  }

  /**
   * Keeps the providers without calling them, so nothing is resolved until get runs.
   */
  public static FirebaseHelper_Factory create(Provider<Context> contextProvider,
      Provider<FirebaseCustomParamsUseCase> firebaseUseCaseProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AccountSwitchedNotifier> accountSwitchedNotifierProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<LoggingHelper> loggingHelperProvider) {
    return new FirebaseHelper_Factory(contextProvider, firebaseUseCaseProvider, accountRepositoryProvider, accountSwitchedNotifierProvider, featureSwitchProvider, loggingHelperProvider);
  }

  /**
   * Static path that skips the providers entirely; get funnels through it, so both ways of
   * building run the same constructor call.
   */
  public static FirebaseHelper newInstance(Context context,
      FirebaseCustomParamsUseCase firebaseUseCase, AccountRepository accountRepository,
      AccountSwitchedNotifier accountSwitchedNotifier, FeatureSwitch featureSwitch,
      LoggingHelper loggingHelper) {
    return new FirebaseHelper(context, firebaseUseCase, accountRepository, accountSwitchedNotifier, featureSwitch, loggingHelper);
  }

  @Override
  public FirebaseHelper get() {
    // Each call queries all six providers in turn and builds a new FirebaseHelper. Whether those
    // providers return shared or fresh objects depends on how they are bound, not on this factory.
    // An exception from any provider stops the call before the constructor runs.
    return newInstance(contextProvider.get(), firebaseUseCaseProvider.get(), accountRepositoryProvider.get(), accountSwitchedNotifierProvider.get(), featureSwitchProvider.get(), loggingHelperProvider.get());
  }
}
