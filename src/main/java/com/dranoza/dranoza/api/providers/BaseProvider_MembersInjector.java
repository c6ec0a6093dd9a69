/*
 * Dagger members injector for BaseProvider: it holds one provider per injected field and, in
 * injectMembers, resolves each one and writes the value straight into an instance that has already
 * been constructed. The static inject methods each set a single field, so other generated code can
 * reuse them; they can write the package-private fields only because they sit in the same package.
 * The LogoutNotifier is not handled here because BaseProvider takes it as a constructor argument.
 */
package com.dranoza.dranoza.api.providers;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.LogHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.shared.SessionManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

import rx.Scheduler;

public final class BaseProvider_MembersInjector<ResponseType> implements MembersInjector<BaseProvider<ResponseType>> {
  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<LogHelper> logHelperProvider;

  private final Provider<Scheduler> observableSchedulerProvider;

  /**
   * Private; instances come from create, which passes the six providers in the same order.
   */
  private BaseProvider_MembersInjector(Provider<LoggingHelper> loggingHelperProvider, Provider<SessionManager> sessionManagerProvider, Provider<RestAdapterHelper> restAdapterHelperProvider, Provider<ResourceHelper> resourceHelperProvider, Provider<LogHelper> logHelperProvider, Provider<Scheduler> observableSchedulerProvider) {
    this.loggingHelperProvider = loggingHelperProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.restAdapterHelperProvider = restAdapterHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.logHelperProvider = logHelperProvider;
    this.observableSchedulerProvider = observableSchedulerProvider;
  }

  public static <ResponseType> MembersInjector<BaseProvider<ResponseType>> create(Provider<LoggingHelper> loggingHelperProvider, Provider<SessionManager> sessionManagerProvider, Provider<RestAdapterHelper> restAdapterHelperProvider, Provider<ResourceHelper> resourceHelperProvider, Provider<LogHelper> logHelperProvider, Provider<Scheduler> observableSchedulerProvider) {  
      return new BaseProvider_MembersInjector<ResponseType>(loggingHelperProvider, sessionManagerProvider, restAdapterHelperProvider, resourceHelperProvider, logHelperProvider, observableSchedulerProvider);
  }

  /**
   * Resolves each provider at injection time and assigns the fields one after another, so code in
   * the instance should not read them until this method returns.
   */
  @Override
  public void injectMembers(BaseProvider<ResponseType> instance) {
    injectLoggingHelper(instance, loggingHelperProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectRestAdapterHelper(instance, restAdapterHelperProvider.get());
    injectResourceHelper(instance, resourceHelperProvider.get());
    injectLogHelper(instance, logHelperProvider.get());
    injectObservableScheduler(instance, observableSchedulerProvider.get());
  }

  /**
   * Each static setter is a plain field assignment with no null check, so passing null leaves that
   * field null.
   */
  public static <ResponseType> void injectLoggingHelper(BaseProvider<ResponseType> instance, LoggingHelper loggingHelper) {
    instance.loggingHelper = loggingHelper;
  }

  public static <ResponseType> void injectSessionManager(BaseProvider<ResponseType> instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static <ResponseType> void injectRestAdapterHelper(BaseProvider<ResponseType> instance, RestAdapterHelper restAdapterHelper) {
    instance.restAdapterHelper = restAdapterHelper;
  }

  public static <ResponseType> void injectResourceHelper(BaseProvider<ResponseType> instance, ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }

  public static <ResponseType> void injectLogHelper(BaseProvider<ResponseType> instance, LogHelper logHelper) {
    instance.logHelper = logHelper;
  }

  public static <ResponseType> void injectObservableScheduler(BaseProvider<ResponseType> instance, Scheduler observableScheduler) {
    instance.observableScheduler = observableScheduler;
  }
}
