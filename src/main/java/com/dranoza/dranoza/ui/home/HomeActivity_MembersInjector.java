/*
 * Supplies a HomeActivity with twenty-two dependencies, each held as a Provider until injection
 * time. create or the constructor only stores the providers. injectMembers then calls get() on
 * every provider once and writes each value into the activity. The first eight values go through
 * BaseActivity_MembersInjector's static setters and the next two through
 * BaseVmActivity_MembersInjector's. The last twelve go through this class's own static setters,
 * which assign HomeActivity fields directly. The activity must exist before injectMembers runs,
 * and none of these members is set until then.
 */
package com.dranoza.dranoza.ui.home;

import com.dranoza.dranoza.LogoutNotifier;
import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.api.repositories.CurrentUserFlagsRepository;
import com.dranoza.dranoza.api.repositories.NotificationSettingsRepository;
import com.dranoza.dranoza.helpers.AlertDialogHelper;
import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.DialerHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.NotificationHelper;
import com.dranoza.dranoza.helpers.ReservationHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.RxSchedulerFactory;
import com.dranoza.dranoza.helpers.SavedReservationHelper;
import com.dranoza.dranoza.helpers.StatusHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
import com.dranoza.dranoza.shared.CustomTabsHelper;
import com.dranoza.dranoza.shared.SessionManager;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.architecture.BaseVmActivity_MembersInjector;
import com.dranoza.dranoza.ui.dev.api.settings.ApiSettingsRepository;
import com.dranoza.dranoza.ui.shared.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  /**
   * The first eight providers supply values that injectMembers hands to
   * BaseActivity_MembersInjector. Their order matches the constructor parameters and the first
   * eight injection calls.
   */
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<DialerHelper> dialerHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  private final Provider<ApiSettingsRepository> apiSettingsRepositoryProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  /**
   * This provider and customTabsHelperProvider feed BaseVmActivity_MembersInjector's setters
   * rather than this class's own.
   */
  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<CustomTabsHelper> customTabsHelperProvider;

  /**
   * From this field on, each provider feeds one of this class's own setters, which write a field
   * declared on HomeActivity.
   */
  private final Provider<SavedReservationHelper> savedReservationHelperProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<ReservationHelper> reservationHelperProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  /**
   * The name says push settings, but the provided type is NotificationSettingsRepository. It ends
   * up in the activity field pushSettingsRepository.
   */
  private final Provider<NotificationSettingsRepository> pushSettingsRepositoryProvider;

  private final Provider<CurrentUserFlagsRepository> currentUserFlagsRepositoryProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  private final Provider<LogoutNotifier> logoutNotifierProvider;

  private final Provider<StatusHelper> statusHelperProvider;

  /**
   * Only stores the providers and calls no get(), so no dependency is created until injectMembers
   * runs. All twenty-two parameters have distinct Provider types, so passing two of them in
   * swapped order fails to compile instead of silently miswiring fields.
   */
  public HomeActivity_MembersInjector(Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<DialerHelper> dialerHelperProvider, Provider<LoggingHelper> loggingHelperProvider,
      Provider<Tracker> trackerProvider, Provider<FeatureSwitch> featureSwitchProvider,
      Provider<ApiSettingsRepository> apiSettingsRepositoryProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<CustomTabsHelper> customTabsHelperProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<ReservationHelper> reservationHelperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<NotificationSettingsRepository> pushSettingsRepositoryProvider,
      Provider<CurrentUserFlagsRepository> currentUserFlagsRepositoryProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<LogoutNotifier> logoutNotifierProvider, Provider<StatusHelper> statusHelperProvider) {
    this.appNavigationHelperProvider = appNavigationHelperProvider;
    this.webRedirectHelperProvider = webRedirectHelperProvider;
    this.dialerHelperProvider = dialerHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.featureSwitchProvider = featureSwitchProvider;
    this.apiSettingsRepositoryProvider = apiSettingsRepositoryProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.customTabsHelperProvider = customTabsHelperProvider;
    this.savedReservationHelperProvider = savedReservationHelperProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.reservationHelperProvider = reservationHelperProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.pushSettingsRepositoryProvider = pushSettingsRepositoryProvider;
    this.currentUserFlagsRepositoryProvider = currentUserFlagsRepositoryProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.logoutNotifierProvider = logoutNotifierProvider;
    this.statusHelperProvider = statusHelperProvider;
  }

  /**
   * Static factory typed as the MembersInjector interface. It forwards all twenty-two providers to
   * the constructor in the same order they are declared.
   */
  public static MembersInjector<HomeActivity> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<DialerHelper> dialerHelperProvider, Provider<LoggingHelper> loggingHelperProvider,
      Provider<Tracker> trackerProvider, Provider<FeatureSwitch> featureSwitchProvider,
      Provider<ApiSettingsRepository> apiSettingsRepositoryProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<CustomTabsHelper> customTabsHelperProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<ReservationHelper> reservationHelperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<NotificationSettingsRepository> pushSettingsRepositoryProvider,
      Provider<CurrentUserFlagsRepository> currentUserFlagsRepositoryProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<LogoutNotifier> logoutNotifierProvider, Provider<StatusHelper> statusHelperProvider) {
    return new HomeActivity_MembersInjector(appNavigationHelperProvider, webRedirectHelperProvider, dialerHelperProvider, loggingHelperProvider, trackerProvider, featureSwitchProvider, apiSettingsRepositoryProvider, alertDialogHelperProvider, permissionsHelperProvider, customTabsHelperProvider, savedReservationHelperProvider, accountRepositoryProvider, resourceHelperProvider, timeHelperProvider, reservationHelperProvider, sessionManagerProvider, rxSchedulerFactoryProvider, pushSettingsRepositoryProvider, currentUserFlagsRepositoryProvider, notificationHelperProvider, logoutNotifierProvider, statusHelperProvider);
  }

  /**
   * Each call performs exactly twenty-two get() calls, one per provider. Injecting two activities
   * therefore asks every provider twice, and any sharing between them comes only from a provider's
   * own scoping. If a get() throws, the setters after it never run and the activity is left partly
   * filled.
   */
  @Override
  public void injectMembers(HomeActivity instance) {
    // Members reached through BaseActivity_MembersInjector are set through its static setters
    // instead of being assigned here. This lets one set of setters serve every subclass injector
    // that calls them.
    BaseActivity_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseActivity_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseActivity_MembersInjector.injectDialerHelper(instance, dialerHelperProvider.get());
    BaseActivity_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectFeatureSwitch(instance, featureSwitchProvider.get());
    BaseActivity_MembersInjector.injectApiSettingsRepository(instance, apiSettingsRepositoryProvider.get());
    BaseActivity_MembersInjector.injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    // The permissions and custom-tabs helpers are set through BaseVmActivity_MembersInjector,
    // after all eight base-activity values.
    BaseVmActivity_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    BaseVmActivity_MembersInjector.injectCustomTabsHelper(instance, customTabsHelperProvider.get());
    // The remaining twelve values go through the static setters defined below, in the same order
    // as the fields above.
    injectSavedReservationHelper(instance, savedReservationHelperProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectResourceHelper(instance, resourceHelperProvider.get());
    injectTimeHelper(instance, timeHelperProvider.get());
    injectReservationHelper(instance, reservationHelperProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
    // The provider named for push settings yields a NotificationSettingsRepository, and
    // injectPushSettingsRepository stores it in pushSettingsRepository.
    injectPushSettingsRepository(instance, pushSettingsRepositoryProvider.get());
    injectCurrentUserFlagsRepository(instance, currentUserFlagsRepositoryProvider.get());
    injectNotificationHelper(instance, notificationHelperProvider.get());
    injectLogoutNotifier(instance, logoutNotifierProvider.get());
    // This is the last assignment, so statusHelper is the final member to be filled during
    // injection.
    injectStatusHelper(instance, statusHelperProvider.get());
  }

  /**
   * Each static setter below assigns one HomeActivity field with no check, so those fields must be
   * visible from this package. The setters can be called without an injector instance, and a null
   * argument is stored as is, leaving the field null.
   */
  public static void injectSavedReservationHelper(HomeActivity instance,
      SavedReservationHelper savedReservationHelper) {
    instance.savedReservationHelper = savedReservationHelper;
  }

  public static void injectAccountRepository(HomeActivity instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  public static void injectResourceHelper(HomeActivity instance, ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }

  public static void injectTimeHelper(HomeActivity instance, TimeHelper timeHelper) {
    instance.timeHelper = timeHelper;
  }

  public static void injectReservationHelper(HomeActivity instance,
      ReservationHelper reservationHelper) {
    instance.reservationHelper = reservationHelper;
  }

  public static void injectSessionManager(HomeActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectRxSchedulerFactory(HomeActivity instance,
      RxSchedulerFactory rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }

  /**
   * Keeps the pushSettingsRepository name for both the parameter and the field, even though the
   * type is NotificationSettingsRepository.
   */
  public static void injectPushSettingsRepository(HomeActivity instance,
      NotificationSettingsRepository pushSettingsRepository) {
    instance.pushSettingsRepository = pushSettingsRepository;
  }

  public static void injectCurrentUserFlagsRepository(HomeActivity instance,
      CurrentUserFlagsRepository currentUserFlagsRepository) {
    instance.currentUserFlagsRepository = currentUserFlagsRepository;
  }

  public static void injectNotificationHelper(HomeActivity instance,
      NotificationHelper notificationHelper) {
    instance.notificationHelper = notificationHelper;
  }

  /**
   * Writes the LogoutNotifier into the activity. As with the other setters, calling it again
   * simply replaces the earlier value.
   */
  public static void injectLogoutNotifier(HomeActivity instance, LogoutNotifier logoutNotifier) {
    instance.logoutNotifier = logoutNotifier;
  }

  /**
   * Final setter in the chain. Like the others, it only performs the field assignment and returns
   * nothing.
   */
  public static void injectStatusHelper(HomeActivity instance, StatusHelper statusHelper) {
    instance.statusHelper = statusHelper;
  }
}
