/*
 * Builds SessionProvider instances from ten dependency providers. get() calls the four-argument
 * constructor with a time helper, a resource helper, the logout notifier and the session notifier.
 * It then sets six base-class members through BaseProvider_MembersInjector before returning the
 * instance. create() only stores the providers, and newInstance() performs the constructor call
 * without any member injection.
 */
package com.dranoza.dranoza.api.providers.authentication;

import com.dranoza.dranoza.LogoutNotifier;
import com.dranoza.dranoza.api.notifiers.SessionNotifier;
import com.dranoza.dranoza.api.providers.BaseProvider_MembersInjector;
import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.LogHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.SessionManager;

import dagger.internal.Provider;

import rx.Scheduler;

public final class SessionProvider_Factory implements Provider<SessionProvider> {
  private final Provider<TimeHelper> timeHelperProvider;

  /**
   * Feeds the constructor's ResourceHelper argument, which SessionProvider keeps in its own field.
   */
  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<LogoutNotifier> logoutNotifierProvider;

  private final Provider<SessionNotifier> sessionNotifierProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  /**
   * A second ResourceHelper provider, used only for base-class member injection; the two may yield
   * the same or different objects depending on how the binding is scoped, and SessionProvider's
   * refresh path reads the constructor-supplied one.
   */
  private final Provider<ResourceHelper> resourceHelperProvider2;

  private final Provider<LogHelper> logHelperProvider;

  private final Provider<Scheduler> observableSchedulerProvider;

  private SessionProvider_Factory(Provider<TimeHelper> timeHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<LogoutNotifier> logoutNotifierProvider,
      Provider<SessionNotifier> sessionNotifierProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider2, Provider<LogHelper> logHelperProvider,
      Provider<Scheduler> observableSchedulerProvider) {
    this.timeHelperProvider = timeHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.logoutNotifierProvider = logoutNotifierProvider;
    this.sessionNotifierProvider = sessionNotifierProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.restAdapterHelperProvider = restAdapterHelperProvider;
    this.resourceHelperProvider2 = resourceHelperProvider2;
    this.logHelperProvider = logHelperProvider;
    this.observableSchedulerProvider = observableSchedulerProvider;
  }

  @Override
  public SessionProvider get() {
    // Construction comes first because the inject calls below write into this instance; the
    // constructor consumes the first four providers.
    SessionProvider instance = newInstance(timeHelperProvider.get(), resourceHelperProvider.get(), logoutNotifierProvider.get(), sessionNotifierProvider.get());
    BaseProvider_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseProvider_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    BaseProvider_MembersInjector.injectRestAdapterHelper(instance, restAdapterHelperProvider.get());
    // Takes resourceHelperProvider2, not the provider used for the constructor argument, so
    // swapping the two would change which object each slot receives.
    BaseProvider_MembersInjector.injectResourceHelper(instance, resourceHelperProvider2.get());
    BaseProvider_MembersInjector.injectLogHelper(instance, logHelperProvider.get());
    BaseProvider_MembersInjector.injectObservableScheduler(instance, observableSchedulerProvider.get());
    return instance;
  }

  /**
   * Parameter order mirrors the private constructor; both ResourceHelper providers share a type,
   * so passing them in the wrong order compiles without error.
   */
  public static SessionProvider_Factory create(Provider<TimeHelper> timeHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<LogoutNotifier> logoutNotifierProvider,
      Provider<SessionNotifier> sessionNotifierProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider2, Provider<LogHelper> logHelperProvider,
      Provider<Scheduler> observableSchedulerProvider) {
    return new SessionProvider_Factory(timeHelperProvider, resourceHelperProvider, logoutNotifierProvider, sessionNotifierProvider, loggingHelperProvider, sessionManagerProvider, restAdapterHelperProvider, resourceHelperProvider2, logHelperProvider, observableSchedulerProvider);
  }

  /**
   * Returns an instance with none of the six base-class members set by this method; callers must
   * inject them separately.
   */
  public static SessionProvider newInstance(TimeHelper timeHelper, ResourceHelper resourceHelper,
      LogoutNotifier logoutNotifier, SessionNotifier sessionNotifier) {
    return new SessionProvider(timeHelper, resourceHelper, logoutNotifier, sessionNotifier);
  }
}
