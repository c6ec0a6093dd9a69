/*
 * Sets the dependency fields of a LoginFragment from sixteen providers. Each injectMembers call
 * takes one object from every provider and writes it through three layers of setters. Four
 * base-fragment fields go through BaseFragment_MembersInjector, ten LoginFlowFragment fields go
 * through the static setters of LoginFlowFragment_MembersInjector, and the two fields of
 * LoginFragment itself go through this class. The first fourteen providers match those of
 * LoginFlowFragment_MembersInjector in type and order, followed by the soft-keyboard and
 * notification helpers.
 */
package com.dranoza.dranoza.ui.account;

import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.api.repositories.NotificationSettingsRepository;
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository;
import com.dranoza.dranoza.helpers.AlertDialogHelper;
import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.NotificationHelper;
import com.dranoza.dranoza.helpers.PersistenceHelper;
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper;
import com.dranoza.dranoza.helpers.SoftKeyboardHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
import com.dranoza.dranoza.shared.SessionManager;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.shared.helpers.FirebaseHelper;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.shared.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Neither extends nor holds a LoginFlowFragment_MembersInjector instance. It repeats that class's
 * provider list and calls its shared static setters, so both injectors must change together when a
 * LoginFlowFragment field is added.
 */
public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  private final Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<NotificationSettingsRepository> pushSettingsRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<FirebaseHelper> firebaseHelperProvider;

  private final Provider<PersistenceHelper> persistenceHelperProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  /**
   * Only these last two providers feed fields declared on LoginFragment itself.
   */
  private final Provider<SoftKeyboardHelper> softKeyboardHelperProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  /**
   * Private, so instances come only from create; the constructor only stores providers and asks
   * none of them for an object.
   */
  private LoginFragment_MembersInjector(Provider<AppNavigationHelper> appNavigationHelperProvider,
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
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<SoftKeyboardHelper> softKeyboardHelperProvider,
      Provider<NotificationHelper> notificationHelperProvider) {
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
    this.softKeyboardHelperProvider = softKeyboardHelperProvider;
    this.notificationHelperProvider = notificationHelperProvider;
  }

  /**
   * All sixteen provider types differ and Provider's type argument is invariant, so arguments in
   * the wrong positions fail to compile instead of crossing wires.
   */
  public static MembersInjector<LoginFragment> create(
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
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<SoftKeyboardHelper> softKeyboardHelperProvider,
      Provider<NotificationHelper> notificationHelperProvider) {
    return new LoginFragment_MembersInjector(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, featureSwitchProvider, registrationCredentialsHelperProvider, reservationRepositoryProvider, pushSettingsRepositoryProvider, accountRepositoryProvider, firebaseHelperProvider, persistenceHelperProvider, sessionManagerProvider, webRedirectHelperProvider, alertDialogHelperProvider, softKeyboardHelperProvider, notificationHelperProvider);
  }

  /**
   * Each call asks every provider once and caches nothing, so injecting again reads all sixteen
   * providers afresh and overwrites the fields. The order is base fields, then LoginFlowFragment
   * fields, then LoginFragment fields. An exception from any provider stops the sequence and
   * leaves the later fields as they were.
   */
  @Override
  public void injectMembers(LoginFragment instance) {
    // The base-fragment setters accept this LoginFragment, which compiles only while LoginFragment
    // is a subtype of the type those setters take.
    BaseFragment_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseFragment_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    // A LoginFragment is passed where these setters take a LoginFlowFragment, so these calls
    // compile only while LoginFragment is a subtype of LoginFlowFragment.
    LoginFlowFragment_MembersInjector.injectFeatureSwitch(instance, featureSwitchProvider.get());
    LoginFlowFragment_MembersInjector.injectRegistrationCredentialsHelper(instance, registrationCredentialsHelperProvider.get());
    LoginFlowFragment_MembersInjector.injectReservationRepository(instance, reservationRepositoryProvider.get());
    LoginFlowFragment_MembersInjector.injectPushSettingsRepository(instance, pushSettingsRepositoryProvider.get());
    LoginFlowFragment_MembersInjector.injectAccountRepository(instance, accountRepositoryProvider.get());
    LoginFlowFragment_MembersInjector.injectFirebaseHelper(instance, firebaseHelperProvider.get());
    LoginFlowFragment_MembersInjector.injectPersistenceHelper(instance, persistenceHelperProvider.get());
    LoginFlowFragment_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    LoginFlowFragment_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    LoginFlowFragment_MembersInjector.injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    // Only these two setters belong to this class. A LoginFragment field added later needs a
    // provider field, a constructor and create parameter, and a call placed here.
    injectSoftKeyboardHelper(instance, softKeyboardHelperProvider.get());
    injectNotificationHelper(instance, notificationHelperProvider.get());
  }

  /**
   * Public and static like the inherited setters, so an injector for a subclass of LoginFragment
   * could reuse it. It writes the field directly and does not check for null.
   */
  public static void injectSoftKeyboardHelper(LoginFragment instance,
      SoftKeyboardHelper softKeyboardHelper) {
    instance.softKeyboardHelper = softKeyboardHelper;
  }

  /**
   * Same pattern as the soft-keyboard setter: a direct field write, which needs notificationHelper
   * to be accessible from this package.
   */
  public static void injectNotificationHelper(LoginFragment instance,
      NotificationHelper notificationHelper) {
    instance.notificationHelper = notificationHelper;
  }
}
