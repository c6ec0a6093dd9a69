/*
 * Supplies an OkHttpClient.Builder for injection. It gathers a Context, a FeatureSwitch, an
 * ApiFixturesRepository, a ChuckerInterceptor and a Tracker from their providers and hands them to
 * ApplicationModule.providesHttpClientBuilder. create stores the module and the five providers.
 * get pulls current values from them and calls the static providesHttpClientBuilder, which rejects
 * a null result. Only the Tracker is passed as a Lazy, so it is not obtained while the builder is
 * being made.
 */
package com.dranoza.dranoza.shared.injection;

import android.content.Context;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.dev.api.fixtures.lib.ApiFixturesRepository;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ApplicationModule_ProvidesHttpClientBuilderFactory implements Provider<OkHttpClient.Builder> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  private final Provider<ApiFixturesRepository> fixturesRepositoryProvider;

  private final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  private final Provider<Tracker> trackerProvider;

  private ApplicationModule_ProvidesHttpClientBuilderFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<FeatureSwitch> featureSwitchProvider,
      Provider<ApiFixturesRepository> fixturesRepositoryProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider, Provider<Tracker> trackerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.featureSwitchProvider = featureSwitchProvider;
    this.fixturesRepositoryProvider = fixturesRepositoryProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // Each eager provider is called once per get, left to right in argument order.
    // DoubleCheck.lazy wraps the Tracker provider in a new memoizing Lazy on every call. As a
    // result, the Tracker is fetched at most once for each returned builder, and only when that
    // Lazy is first read.
    return providesHttpClientBuilder(module, contextProvider.get(), featureSwitchProvider.get(), fixturesRepositoryProvider.get(), chuckerInterceptorProvider.get(), DoubleCheck.lazy(trackerProvider));
  }

  public static ApplicationModule_ProvidesHttpClientBuilderFactory create(ApplicationModule module,
      Provider<Context> contextProvider, Provider<FeatureSwitch> featureSwitchProvider,
      Provider<ApiFixturesRepository> fixturesRepositoryProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider, Provider<Tracker> trackerProvider) {
    return new ApplicationModule_ProvidesHttpClientBuilderFactory(module, contextProvider, featureSwitchProvider, fixturesRepositoryProvider, chuckerInterceptorProvider, trackerProvider);
  }

  public static OkHttpClient.Builder providesHttpClientBuilder(ApplicationModule instance,
      Context context, FeatureSwitch featureSwitch, ApiFixturesRepository fixturesRepository,
      ChuckerInterceptor chuckerInterceptor, Lazy<Tracker> trackerLazy) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // no caller receives a null builder.
    return Preconditions.checkNotNullFromProvides(instance.providesHttpClientBuilder(context, featureSwitch, fixturesRepository, chuckerInterceptor, trackerLazy));
  }
}
