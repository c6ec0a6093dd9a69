/*
 * Dagger factory for ApiFixturesWarningHelper. create keeps providers for the fixtures repository
 * and an Android Context. Every get resolves both and hands them to newInstance, which calls the
 * constructor.
 */
package com.dranoza.dranoza.ui.dev.api.settings;

import android.content.Context;

import com.dranoza.dranoza.ui.dev.api.fixtures.lib.ApiFixturesRepository;

import dagger.internal.Provider;

public final class ApiFixturesWarningHelper_Factory implements Provider<ApiFixturesWarningHelper> {
  private final Provider<ApiFixturesRepository> apiFixturesRepositoryProvider;

  private final Provider<Context> contextProvider;

  /**
   * The constructor is private, so the factory is obtained only through create.
   */
  private ApiFixturesWarningHelper_Factory(
      Provider<ApiFixturesRepository> apiFixturesRepositoryProvider,
      Provider<Context> contextProvider) {
    this.apiFixturesRepositoryProvider = apiFixturesRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApiFixturesWarningHelper get() {
    // A new ApiFixturesWarningHelper is built on every call, since this factory keeps no instance
    // of its own.
    return newInstance(apiFixturesRepositoryProvider.get(), contextProvider.get());
  }

  public static ApiFixturesWarningHelper_Factory create(
      Provider<ApiFixturesRepository> apiFixturesRepositoryProvider,
      Provider<Context> contextProvider) {
    return new ApiFixturesWarningHelper_Factory(apiFixturesRepositoryProvider, contextProvider);
  }

  public static ApiFixturesWarningHelper newInstance(
      ApiFixturesRepository apiFixturesRepository, Context context) {
    return new ApiFixturesWarningHelper(apiFixturesRepository, context);
  }
}
