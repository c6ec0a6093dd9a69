/*
 * Builds a BridgeHeaderInterceptor from a UserAgentFactory and a SessionManager. get resolves both
 * providers on every call, the user agent factory first, and returns a new interceptor each time.
 */
package com.dranoza.dranoza.api.rest;

import com.dranoza.dranoza.shared.SessionManager;
import com.dranoza.dranoza.shared.UserAgentFactory;

import dagger.internal.Provider;

public final class BridgeHeaderInterceptor_Factory implements Provider<BridgeHeaderInterceptor> {
  private final Provider<UserAgentFactory> userAgentFactoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Private, so create is the only entry; it stores the providers without calling them, so no
   * dependency is built until get.
   */
  private BridgeHeaderInterceptor_Factory(Provider<UserAgentFactory> userAgentFactoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.userAgentFactoryProvider = userAgentFactoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public BridgeHeaderInterceptor get() {
    return newInstance(userAgentFactoryProvider.get(), sessionManagerProvider.get());
  }

  public static BridgeHeaderInterceptor_Factory create(
      Provider<UserAgentFactory> userAgentFactoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new BridgeHeaderInterceptor_Factory(userAgentFactoryProvider, sessionManagerProvider);
  }

  /**
   * Usable without providers when both objects are already at hand.
   */
  public static BridgeHeaderInterceptor newInstance(UserAgentFactory userAgentFactory,
      SessionManager sessionManager) {
    return new BridgeHeaderInterceptor(userAgentFactory, sessionManager);
  }
}
