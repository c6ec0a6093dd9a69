/*
 * Sets the dependency fields of a LoginFlowFragment from fourteen providers held by one injector
 * instance. create builds the injector. Each injectMembers call takes one object from every
 * provider and stores it on the fragment. The four fields shared with the base fragment go through
 * BaseFragment_MembersInjector, and the other ten go through this class's public static setters.
 * LoginFragment_MembersInjector also calls those setters, so a LoginFragment gets these ten fields
 * set the same way.
 */
package com.dranoza.dranoza.ui.account;

import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.api.repositories.NotificationSettingsRepository;
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository;
import com.dranoza.dranoza.helpers.AlertDialogHelper;
import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.PersistenceHelper;
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
import com.dranoza.dranoza.shared.SessionManager;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.shared.helpers.FirebaseHelper;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.shared.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LoginFlowFragment_MembersInjector implements MembersInjector<LoginFlowFragment> {
  /**
   * The first four providers feed fields declared on the base fragment, and their setters live in
   * BaseFragment_MembersInjector rather than here.
   */
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  private final Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  /**
   * The field and setter use the name pushSettingsRepository while the type is
   * NotificationSettingsRepository. The setter writes instance.pushSettingsRepository, so the
   * fragment's field must keep that exact name.
   */
  private final Provider<NotificationSettingsRepository> pushSettingsRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<FirebaseHelper> firebaseHelperProvider;

  private final Provider<PersistenceHelper> persistenceHelperProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  /**
   * Private, so instances come only from create; it only stores the providers and calls get on
   * none of them, so nothing is built until injectMembers runs.
   */
  private LoginFlowFragment_MembersInjector(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<NotificationSettingsRepository> pushSettingsRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<FirebaseHelper> firebaseHelperProvider,
      Provider<PersistenceHelper> persistenceHelperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider) {
    this.appNavigationHelperProvider = appNavigationHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.featureSwitchProvider = featureSwitchProvider;
    this.registrationCredentialsHelperProvider = registrationCredentialsHelperProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.pushSettingsRepositoryProvider = pushSettingsRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.firebaseHelperProvider = firebaseHelperProvider;
    this.persistenceHelperProvider = persistenceHelperProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.webRedirectHelperProvider = webRedirectHelperProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
  }

  /**
   * Provider is invariant in its type argument and all fourteen provider types here differ, so
   * passing two providers in swapped positions fails to compile instead of wiring a field to the
   * wrong object.
   */
  public static MembersInjector<LoginFlowFragment> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<NotificationSettingsRepository> pushSettingsRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<FirebaseHelper> firebaseHelperProvider,
      Provider<PersistenceHelper> persistenceHelperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider) {
    return new LoginFlowFragment_MembersInjector(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, featureSwitchProvider, registrationCredentialsHelperProvider, reservationRepositoryProvider, pushSettingsRepositoryProvider, accountRepositoryProvider, firebaseHelperProvider, persistenceHelperProvider, sessionManagerProvider, webRedirectHelperProvider, alertDialogHelperProvider);
  }

  /**
   * Calls get once per provider on each invocation and caches nothing, so injecting two fragments
   * asks every provider twice; whether that yields new or shared objects is up to each provider.
   * Base fields are set before subclass fields, and a provider that throws stops the sequence,
   * leaving the fields after it unset.
   */
  @Override
  public void injectMembers(LoginFlowFragment instance) {
    BaseFragment_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseFragment_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    // From here on, fields declared on LoginFlowFragment itself are set through this class's own
    // setters, in the same order as the constructor parameters.
    injectFeatureSwitch(instance, featureSwitchProvider.get());
    injectRegistrationCredentialsHelper(instance, registrationCredentialsHelperProvider.get());
    injectReservationRepository(instance, reservationRepositoryProvider.get());
    injectPushSettingsRepository(instance, pushSettingsRepositoryProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectFirebaseHelper(instance, firebaseHelperProvider.get());
    injectPersistenceHelper(instance, persistenceHelperProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
  }

  /**
   * Public and static so subclass injectors can reuse it. It writes the fragment field directly,
   * which needs that field to be visible from this package, and it stores a null argument without
   * a check.
   */
  public static void injectFeatureSwitch(LoginFlowFragment instance, FeatureSwitch featureSwitch) {
    instance.featureSwitch = featureSwitch;
  }

  public static void injectRegistrationCredentialsHelper(LoginFlowFragment instance,
      RegistrationCredentialsHelper registrationCredentialsHelper) {
    instance.registrationCredentialsHelper = registrationCredentialsHelper;
  }

  public static void injectReservationRepository(LoginFlowFragment instance,
      ReservationRepository reservationRepository) {
    instance.reservationRepository = reservationRepository;
  }

  public static void injectPushSettingsRepository(LoginFlowFragment instance,
      NotificationSettingsRepository pushSettingsRepository) {
    instance.pushSettingsRepository = pushSettingsRepository;
  }

  public static void injectAccountRepository(LoginFlowFragment instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  public static void injectFirebaseHelper(LoginFlowFragment instance,
      FirebaseHelper firebaseHelper) {
    instance.firebaseHelper = firebaseHelper;
  }

  public static void injectPersistenceHelper(LoginFlowFragment instance,
      PersistenceHelper persistenceHelper) {
    instance.persistenceHelper = persistenceHelper;
  }

  public static void injectSessionManager(LoginFlowFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectWebRedirectHelper(LoginFlowFragment instance,
      WebRedirectHelper webRedirectHelper) {
    instance.webRedirectHelper = webRedirectHelper;
  }

  public static void injectAlertDialogHelper(LoginFlowFragment instance,
      AlertDialogHelper alertDialogHelper) {
    // Last setter in injectMembers order. A new field needs a matching provider field, a
    // constructor and create parameter, and a call both in injectMembers and in subclass injectors
    // such as LoginFragment_MembersInjector.
    instance.alertDialogHelper = alertDialogHelper;
  }
}
