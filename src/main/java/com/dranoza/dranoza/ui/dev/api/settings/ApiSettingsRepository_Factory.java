/*
 * Dagger factory for ApiSettingsRepository. create keeps a provider for the API server authority
 * and one for shared preferences. Each get resolves both and builds a new repository through
 * newInstance.
 */
package com.dranoza.dranoza.ui.dev.api.settings;

import com.dranoza.dranoza.shared.ApiServerAuthority;
import com.dranoza.dranoza.shared.SharedPreferencesProvider;

import dagger.internal.Provider;

public final class ApiSettingsRepository_Factory implements Provider<ApiSettingsRepository> {
  private final Provider<ApiServerAuthority> serverAuthorityProvider;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  /**
   * The constructor is private, so the factory is obtained only through create.
   */
  private ApiSettingsRepository_Factory(Provider<ApiServerAuthority> serverAuthorityProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    this.serverAuthorityProvider = serverAuthorityProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ApiSettingsRepository get() {
    // The argument order must match the ApiSettingsRepository constructor: server authority first,
    // then the shared-preferences provider.
    return newInstance(serverAuthorityProvider.get(), sharedPreferencesProvider.get());
  }

  public static ApiSettingsRepository_Factory create(
      Provider<ApiServerAuthority> serverAuthorityProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    return new ApiSettingsRepository_Factory(serverAuthorityProvider, sharedPreferencesProvider);
  }

  public static ApiSettingsRepository newInstance(ApiServerAuthority serverAuthority,
      SharedPreferencesProvider sharedPreferencesProvider) {
    return new ApiSettingsRepository(serverAuthority, sharedPreferencesProvider);
  }
}
