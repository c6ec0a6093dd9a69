/*
 * Builds RestAdapterHelper objects from fourteen providers: an OkHttpClient builder, session and
 * user agent sources, scheduler, resource, time, error, logout and FullStory helpers, and five
 * String values. create only stores the providers. Each get resolves all fourteen in constructor
 * order and hands them to newInstance, which calls the RestAdapterHelper constructor, so every get
 * returns a new helper. No field changes after construction.
 */
package com.dranoza.dranoza.api.rest;

import com.dranoza.dranoza.LogoutNotifier;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.RxSchedulerFactory;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.GlobalApiErrorListener;
import com.dranoza.dranoza.shared.SessionManager;
import com.dranoza.dranoza.shared.UserAgentFactory;
import com.dranoza.dranoza.shared.helpers.FullStoryHelper;

import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class RestAdapterHelper_Factory implements Provider<RestAdapterHelper> {
  private final Provider<UserAgentFactory> userAgentFactoryProvider;

  /**
   * Whether each get receives a new OkHttpClient.Builder or a shared one depends on this provider;
   * the factory only passes on what it returns.
   */
  private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * First of five String providers (bridge, maps, hibp, latest internal version and help center).
   * Because they share a type, the compiler cannot catch a swap: passing mapsUrlProvider fourth
   * and bridgeUrlProvider seventh would still compile, with the two URLs exchanged.
   */
  private final Provider<String> bridgeUrlProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<String> mapsUrlProvider;

  /**
   * Like the other String providers, only its position, eighth of fourteen, ties it to the right
   * constructor parameter.
   */
  private final Provider<String> hibpProvider;

  private final Provider<String> latestInternalVersionUrlProvider;

  private final Provider<String> helpCenterUrlProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<GlobalApiErrorListener> globalApiErrorListenerProvider;

  private final Provider<LogoutNotifier> logoutNotifierProvider;

  private final Provider<FullStoryHelper> fullStoryHelperProvider;

  /**
   * Private, so create is the only entry. The argument order must match create, get, newInstance
   * and the RestAdapterHelper constructor, with particular care for the String slots at positions
   * 4, 7, 8, 9 and 10.
   */
  private RestAdapterHelper_Factory(Provider<UserAgentFactory> userAgentFactoryProvider,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<String> bridgeUrlProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<String> mapsUrlProvider,
      Provider<String> hibpProvider, Provider<String> latestInternalVersionUrlProvider,
      Provider<String> helpCenterUrlProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<GlobalApiErrorListener> globalApiErrorListenerProvider,
      Provider<LogoutNotifier> logoutNotifierProvider,
      Provider<FullStoryHelper> fullStoryHelperProvider) {
    this.userAgentFactoryProvider = userAgentFactoryProvider;
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.bridgeUrlProvider = bridgeUrlProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.mapsUrlProvider = mapsUrlProvider;
    this.hibpProvider = hibpProvider;
    this.latestInternalVersionUrlProvider = latestInternalVersionUrlProvider;
    this.helpCenterUrlProvider = helpCenterUrlProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.globalApiErrorListenerProvider = globalApiErrorListenerProvider;
    this.logoutNotifierProvider = logoutNotifierProvider;
    this.fullStoryHelperProvider = fullStoryHelperProvider;
  }

  @Override
  public RestAdapterHelper get() {
    // Providers are called left to right. If one throws, for example the session manager provider,
    // then the bridge URL, scheduler factory and every later provider are never asked and no
    // helper is created.
    return newInstance(userAgentFactoryProvider.get(), okHttpClientBuilderProvider.get(), sessionManagerProvider.get(), bridgeUrlProvider.get(), rxSchedulerFactoryProvider.get(), resourceHelperProvider.get(), mapsUrlProvider.get(), hibpProvider.get(), latestInternalVersionUrlProvider.get(), helpCenterUrlProvider.get(), timeHelperProvider.get(), globalApiErrorListenerProvider.get(), logoutNotifierProvider.get(), fullStoryHelperProvider.get());
  }

  /**
   * Stores the providers without calling any, so creating the factory has no effect on the
   * dependencies.
   */
  public static RestAdapterHelper_Factory create(
      Provider<UserAgentFactory> userAgentFactoryProvider,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<String> bridgeUrlProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<String> mapsUrlProvider,
      Provider<String> hibpProvider, Provider<String> latestInternalVersionUrlProvider,
      Provider<String> helpCenterUrlProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<GlobalApiErrorListener> globalApiErrorListenerProvider,
      Provider<LogoutNotifier> logoutNotifierProvider,
      Provider<FullStoryHelper> fullStoryHelperProvider) {
    return new RestAdapterHelper_Factory(userAgentFactoryProvider, okHttpClientBuilderProvider, sessionManagerProvider, bridgeUrlProvider, rxSchedulerFactoryProvider, resourceHelperProvider, mapsUrlProvider, hibpProvider, latestInternalVersionUrlProvider, helpCenterUrlProvider, timeHelperProvider, globalApiErrorListenerProvider, logoutNotifierProvider, fullStoryHelperProvider);
  }

  /**
   * Direct path for callers that hold resolved objects; the same positional rule for the five
   * String arguments applies here.
   */
  public static RestAdapterHelper newInstance(UserAgentFactory userAgentFactory,
      OkHttpClient.Builder okHttpClientBuilder, SessionManager sessionManager, String bridgeUrl,
      RxSchedulerFactory rxSchedulerFactory, ResourceHelper resourceHelper, String mapsUrl,
      String hibp, String latestInternalVersionUrl, String helpCenterUrl, TimeHelper timeHelper,
      GlobalApiErrorListener globalApiErrorListener, LogoutNotifier logoutNotifier,
      FullStoryHelper fullStoryHelper) {
    return new RestAdapterHelper(userAgentFactory, okHttpClientBuilder, sessionManager, bridgeUrl, rxSchedulerFactory, resourceHelper, mapsUrl, hibp, latestInternalVersionUrl, helpCenterUrl, timeHelper, globalApiErrorListener, logoutNotifier, fullStoryHelper);
  }
}
