/*
 * Builds AppRatingPromptHelper objects for dependency injection by holding one provider for each
 * constructor argument and calling the constructor when asked. The static create method wraps
 * three providers in a factory. get pulls a value from each provider and hands them to
 * newInstance, which is the only place the constructor is called.
 */
package com.dranoza.dranoza.ui.feedback;

import com.dranoza.dranoza.helpers.PersistenceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.SessionManager;

import dagger.internal.Provider;

public final class AppRatingPromptHelper_Factory implements Provider<AppRatingPromptHelper> {
  private final Provider<PersistenceHelper> persistenceHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private AppRatingPromptHelper_Factory(Provider<PersistenceHelper> persistenceHelperProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<SessionManager> sessionManagerProvider) {
    this.persistenceHelperProvider = persistenceHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public AppRatingPromptHelper get() {
    // No instance is cached here, so every call yields a new helper; whether the three
    // dependencies are shared depends on how their providers are scoped.
    return newInstance(persistenceHelperProvider.get(), timeHelperProvider.get(), sessionManagerProvider.get());
  }

  public static AppRatingPromptHelper_Factory create(
      Provider<PersistenceHelper> persistenceHelperProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<SessionManager> sessionManagerProvider) {
    return new AppRatingPromptHelper_Factory(persistenceHelperProvider, timeHelperProvider, sessionManagerProvider);
  }

  public static AppRatingPromptHelper newInstance(PersistenceHelper persistenceHelper,
      TimeHelper timeHelper, SessionManager sessionManager) {
    return new AppRatingPromptHelper(persistenceHelper, timeHelper, sessionManager);
  }
}
