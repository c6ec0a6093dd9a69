/*
 * Builds AuthenticationRepository objects from six providers: the REST adapter, the Sift and
 * Firebase helpers, the session manager, resources and tracking. create only stores the providers.
 * get resolves all six on each call and hands them to newInstance, the single place the
 * constructor is called. Each get returns a fresh repository; any state shared between
 * repositories, such as a common SessionManager, comes only from what the providers return.
 */
package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.shared.SessionManager;
import com.dranoza.dranoza.shared.helpers.FirebaseHelper;
import com.dranoza.dranoza.sift.SiftHelper;
import com.dranoza.dranoza.tracking.Tracker;

import dagger.internal.Provider;

public final class AuthenticationRepository_Factory implements Provider<AuthenticationRepository> {
  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  private final Provider<SiftHelper> siftHelperProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<FirebaseHelper> firebaseHelperProvider;

  /**
   * Private constructor: callers obtain factories through create, which passes the providers
   * straight through.
   */
  private AuthenticationRepository_Factory(Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<SiftHelper> siftHelperProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<Tracker> trackerProvider,
      Provider<FirebaseHelper> firebaseHelperProvider) {
    this.restAdapterHelperProvider = restAdapterHelperProvider;
    this.siftHelperProvider = siftHelperProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.trackerProvider = trackerProvider;
    this.firebaseHelperProvider = firebaseHelperProvider;
  }

  /**
   * Arguments follow the constructor's order, with SiftHelper second and SessionManager third. The
   * six types are all distinct, so a misordered argument fails to compile instead of wiring the
   * wrong object.
   */
  @Override
  public AuthenticationRepository get() {
    return newInstance(restAdapterHelperProvider.get(), siftHelperProvider.get(), sessionManagerProvider.get(), resourceHelperProvider.get(), trackerProvider.get(), firebaseHelperProvider.get());
  }

  public static AuthenticationRepository_Factory create(
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<SiftHelper> siftHelperProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<Tracker> trackerProvider,
      Provider<FirebaseHelper> firebaseHelperProvider) {
    return new AuthenticationRepository_Factory(restAdapterHelperProvider, siftHelperProvider, sessionManagerProvider, resourceHelperProvider, trackerProvider, firebaseHelperProvider);
  }

  /**
   * Skips the providers when the caller already holds all six dependencies.
   */
  public static AuthenticationRepository newInstance(RestAdapterHelper restAdapterHelper,
      SiftHelper siftHelper, SessionManager sessionManager, ResourceHelper resourceHelper,
      Tracker tracker, FirebaseHelper firebaseHelper) {
    return new AuthenticationRepository(restAdapterHelper, siftHelper, sessionManager, resourceHelper, tracker, firebaseHelper);
  }
}
