/*
 * Builds CurrentUserFlagsRepository objects from a persistence helper provider and a session
 * manager provider, and resolves both only when get is called.
 */
package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.helpers.PersistenceHelper;
import com.dranoza.dranoza.shared.SessionManager;

import dagger.internal.Provider;

public final class CurrentUserFlagsRepository_Factory implements Provider {
  private final Provider<PersistenceHelper> persistenceHelperProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private CurrentUserFlagsRepository_Factory(
      Provider<PersistenceHelper> persistenceHelperProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.persistenceHelperProvider = persistenceHelperProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static CurrentUserFlagsRepository_Factory create(
      Provider<PersistenceHelper> persistenceHelperProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new CurrentUserFlagsRepository_Factory(persistenceHelperProvider, sessionManagerProvider);
  }

  /**
   * Bypasses the stored providers and constructs the repository straight from two ready objects.
   */
  public static CurrentUserFlagsRepository newInstance(PersistenceHelper persistenceHelper,
      SessionManager sessionManager) {
    return new CurrentUserFlagsRepository(persistenceHelper, sessionManager);
  }

  @Override
  public CurrentUserFlagsRepository get() {
    // Every call fetches both values again and returns a new repository; the persistence helper is
    // requested before the session manager.
    return newInstance(persistenceHelperProvider.get(), sessionManagerProvider.get());
  }
}
