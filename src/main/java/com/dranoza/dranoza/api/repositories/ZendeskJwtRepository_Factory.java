/*
 * Produces ZendeskJwtRepository objects. create keeps providers for the time helper, REST adapter
 * helper and session manager, and get resolves them in that order and passes them to newInstance,
 * which invokes the constructor. A new repository is returned on each get; the factory itself
 * holds only the providers.
 */
package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.SessionManager;

import dagger.internal.Provider;

public final class ZendeskJwtRepository_Factory implements Provider<ZendeskJwtRepository> {
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  /**
   * The session manager is fetched on each get call, so each repository receives the value the
   * provider gives at that time.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private ZendeskJwtRepository_Factory(Provider<TimeHelper> timeHelperProvider,
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.timeHelperProvider = timeHelperProvider;
    this.restAdapterHelperProvider = restAdapterHelperProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public ZendeskJwtRepository get() {
    return newInstance(timeHelperProvider.get(), restAdapterHelperProvider.get(), sessionManagerProvider.get());
  }

  public static ZendeskJwtRepository_Factory create(
      Provider<TimeHelper> timeHelperProvider,
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new ZendeskJwtRepository_Factory(timeHelperProvider, restAdapterHelperProvider, sessionManagerProvider);
  }

  /**
   * Static entry point for building the repository from dependencies that are already resolved.
   */
  public static ZendeskJwtRepository newInstance(TimeHelper timeHelper,
      RestAdapterHelper restAdapterHelper, SessionManager sessionManager) {
    return new ZendeskJwtRepository(timeHelper, restAdapterHelper, sessionManager);
  }
}
