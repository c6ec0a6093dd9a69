/*
 * Builds HomeViewModel instances for Dagger. create stores one Provider for each of the 23
 * dependencies. Each get() call pulls one value from every provider, in field order, and passes
 * them to newInstance, which calls the HomeViewModel constructor. newInstance can also be called
 * directly with ready-made objects, skipping the providers. Adding, removing or reordering a
 * dependency means changing the field list, the constructor, create, get and newInstance together,
 * keeping the same positions. Otherwise the arguments stop matching the HomeViewModel constructor.
 */
package com.dranoza.dranoza.ui.home;

import com.dranoza.dranoza.ApplicationConfigurationHelper;
import com.dranoza.dranoza.api.notifiers.AccountSwitchedNotifier;
import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.api.repositories.CurrentUserFlagsRepository;
import com.dranoza.dranoza.api.repositories.DriverRepository;
import com.dranoza.dranoza.api.repositories.NotificationSettingsRepository;
import com.dranoza.dranoza.api.repositories.RewardsRepository;
import com.dranoza.dranoza.api.repositories.SupportedVersionRepository;
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository;
import com.dranoza.dranoza.helpers.GetInternalVersionUpdateRequirementsUseCase;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.NotificationHelper;
import com.dranoza.dranoza.helpers.ReservationHelper;
import com.dranoza.dranoza.helpers.SavedReservationHelper;
import com.dranoza.dranoza.helpers.StatusHelper;
import com.dranoza.dranoza.helpers.SupportedVersionHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.helpers.ZendeskWrapper;
import com.dranoza.dranoza.helpers.appupdate.AppUpdateHelper;
import com.dranoza.dranoza.helpers.rewards.RewardsHelper;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.tracking.LocalyticsHelper;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

/**
 * Keeps unchecked and raw-type warnings, along with the two Kotlin-internal inspections, from
 * being reported on this class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeViewModel_Factory implements Provider<HomeViewModel> {
  // Each field holds a dagger.internal.Provider, not the dependency itself. The dependency is only
  // requested when get() runs, so the factory can exist before any HomeViewModel is needed.
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<SupportedVersionHelper> supportedVersionHelperProvider;

  private final Provider<SupportedVersionRepository> supportedVersionRepositoryProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<ZendeskWrapper> zendeskWrapperProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  private final Provider<LocalyticsHelper> localyticsHelperProvider;

  // This provider feeds the getInternalVersionUpdateRequirementsUseCase parameter of newInstance,
  // despite the shorter field name.
  private final Provider<GetInternalVersionUpdateRequirementsUseCase> getInternalVersionUpdateRequirementProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AppUpdateHelper> appUpdateHelperProvider;

  private final Provider<RewardsHelper> rewardsHelperProvider;

  private final Provider<ApplicationConfigurationHelper> applicationConfigurationHelperProvider;

  private final Provider<SavedReservationHelper> savedReservationHelperProvider;

  private final Provider<CurrentUserFlagsRepository> currentUserFlagsRepositoryProvider;

  // Although it is named for push settings, this field holds the NotificationSettingsRepository
  // provider. get() passes its value as the notificationSettingsRepository argument, in sixteenth
  // position.
  private final Provider<NotificationSettingsRepository> pushSettingsRepositoryProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  private final Provider<StatusHelper> statusHelperProvider;

  private final Provider<ReservationHelper> reservationHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<RewardsRepository> rewardsRepositoryProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  private final Provider<AccountSwitchedNotifier> accountSwitchedNotifierProvider;

  // Private, so instances come only from create. The argument order here must match create and the
  // field assignments.
  private HomeViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<SupportedVersionHelper> supportedVersionHelperProvider,
      Provider<SupportedVersionRepository> supportedVersionRepositoryProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<ZendeskWrapper> zendeskWrapperProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<LocalyticsHelper> localyticsHelperProvider,
      Provider<GetInternalVersionUpdateRequirementsUseCase> getInternalVersionUpdateRequirementProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AppUpdateHelper> appUpdateHelperProvider,
      Provider<RewardsHelper> rewardsHelperProvider,
      Provider<ApplicationConfigurationHelper> applicationConfigurationHelperProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider,
      Provider<CurrentUserFlagsRepository> currentUserFlagsRepositoryProvider,
      Provider<NotificationSettingsRepository> pushSettingsRepositoryProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<StatusHelper> statusHelperProvider,
      Provider<ReservationHelper> reservationHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<RewardsRepository> rewardsRepositoryProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<AccountSwitchedNotifier> accountSwitchedNotifierProvider) {
    // Each parameter is stored as it is, with no null check. A null provider only shows up as a
    // NullPointerException when get() calls it.
    this.toolsProvider = toolsProvider;
    this.supportedVersionHelperProvider = supportedVersionHelperProvider;
    this.supportedVersionRepositoryProvider = supportedVersionRepositoryProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.zendeskWrapperProvider = zendeskWrapperProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.localyticsHelperProvider = localyticsHelperProvider;
    this.getInternalVersionUpdateRequirementProvider = getInternalVersionUpdateRequirementProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.appUpdateHelperProvider = appUpdateHelperProvider;
    this.rewardsHelperProvider = rewardsHelperProvider;
    this.applicationConfigurationHelperProvider = applicationConfigurationHelperProvider;
    this.savedReservationHelperProvider = savedReservationHelperProvider;
    this.currentUserFlagsRepositoryProvider = currentUserFlagsRepositoryProvider;
    this.pushSettingsRepositoryProvider = pushSettingsRepositoryProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.statusHelperProvider = statusHelperProvider;
    this.reservationHelperProvider = reservationHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.rewardsRepositoryProvider = rewardsRepositoryProvider;
    this.featureSwitchProvider = featureSwitchProvider;
    this.accountSwitchedNotifierProvider = accountSwitchedNotifierProvider;
  }

  // Returns a new HomeViewModel on every call, because newInstance always uses new.
  @Override
  public HomeViewModel get() {
    // Calls every provider's get() once, left to right, from tools through
    // accountSwitchedNotifier. Whether two HomeViewModels share a dependency depends on each
    // provider's scope, not on this method. If any provider throws, the exception propagates, the
    // providers after it are not called, and no HomeViewModel is built.
    return newInstance(toolsProvider.get(), supportedVersionHelperProvider.get(), supportedVersionRepositoryProvider.get(), loggingHelperProvider.get(), zendeskWrapperProvider.get(), driverRepositoryProvider.get(), localyticsHelperProvider.get(), getInternalVersionUpdateRequirementProvider.get(), reservationRepositoryProvider.get(), accountRepositoryProvider.get(), appUpdateHelperProvider.get(), rewardsHelperProvider.get(), applicationConfigurationHelperProvider.get(), savedReservationHelperProvider.get(), currentUserFlagsRepositoryProvider.get(), pushSettingsRepositoryProvider.get(), notificationHelperProvider.get(), statusHelperProvider.get(), reservationHelperProvider.get(), timeHelperProvider.get(), rewardsRepositoryProvider.get(), featureSwitchProvider.get(), accountSwitchedNotifierProvider.get());
  }

  // Static entry point for building the factory. It forwards all 23 providers unchanged, in the
  // same order, to the private constructor.
  public static HomeViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<SupportedVersionHelper> supportedVersionHelperProvider,
      Provider<SupportedVersionRepository> supportedVersionRepositoryProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<ZendeskWrapper> zendeskWrapperProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<LocalyticsHelper> localyticsHelperProvider,
      Provider<GetInternalVersionUpdateRequirementsUseCase> getInternalVersionUpdateRequirementProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AppUpdateHelper> appUpdateHelperProvider,
      Provider<RewardsHelper> rewardsHelperProvider,
      Provider<ApplicationConfigurationHelper> applicationConfigurationHelperProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider,
      Provider<CurrentUserFlagsRepository> currentUserFlagsRepositoryProvider,
      Provider<NotificationSettingsRepository> pushSettingsRepositoryProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<StatusHelper> statusHelperProvider,
      Provider<ReservationHelper> reservationHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<RewardsRepository> rewardsRepositoryProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<AccountSwitchedNotifier> accountSwitchedNotifierProvider) {
    // The arguments are positional. Swapping two providers of related types would wire the wrong
    // dependency without a visible error here.
    return new HomeViewModel_Factory(toolsProvider, supportedVersionHelperProvider, supportedVersionRepositoryProvider, loggingHelperProvider, zendeskWrapperProvider, driverRepositoryProvider, localyticsHelperProvider, getInternalVersionUpdateRequirementProvider, reservationRepositoryProvider, accountRepositoryProvider, appUpdateHelperProvider, rewardsHelperProvider, applicationConfigurationHelperProvider, savedReservationHelperProvider, currentUserFlagsRepositoryProvider, pushSettingsRepositoryProvider, notificationHelperProvider, statusHelperProvider, reservationHelperProvider, timeHelperProvider, rewardsRepositoryProvider, featureSwitchProvider, accountSwitchedNotifierProvider);
  }

  // Builds a HomeViewModel directly from concrete objects, with no providers involved. get() uses
  // it, and other code can call it too. Each of the 23 parameters has a different declared type,
  // so passing one in the wrong slot will usually fail to compile.
  public static HomeViewModel newInstance(BaseViewModelTools tools,
      SupportedVersionHelper supportedVersionHelper,
      SupportedVersionRepository supportedVersionRepository, LoggingHelper loggingHelper,
      ZendeskWrapper zendeskWrapper, DriverRepository driverRepository,
      LocalyticsHelper localyticsHelper,
      GetInternalVersionUpdateRequirementsUseCase getInternalVersionUpdateRequirementsUseCase,
      ReservationRepository reservationRepository, AccountRepository accountRepository,
      AppUpdateHelper appUpdateHelper, RewardsHelper rewardsHelper,
      ApplicationConfigurationHelper applicationConfigurationHelper,
      SavedReservationHelper savedReservationHelper,
      CurrentUserFlagsRepository currentUserFlagsRepository,
      NotificationSettingsRepository notificationSettingsRepository,
      NotificationHelper notificationHelper, StatusHelper statusHelper,
      ReservationHelper reservationHelper, TimeHelper timeHelper,
      RewardsRepository rewardsRepository, FeatureSwitch featureSwitch,
      AccountSwitchedNotifier accountSwitchedNotifier) {
    // Passes the arguments in the same order the parameters are declared. The HomeViewModel
    // constructor must accept exactly this sequence.
    return new HomeViewModel(tools, supportedVersionHelper, supportedVersionRepository, loggingHelper, zendeskWrapper, driverRepository, localyticsHelper, getInternalVersionUpdateRequirementsUseCase, reservationRepository, accountRepository, appUpdateHelper, rewardsHelper, applicationConfigurationHelper, savedReservationHelper, currentUserFlagsRepository, notificationSettingsRepository, notificationHelper, statusHelper, reservationHelper, timeHelper, rewardsRepository, featureSwitch, accountSwitchedNotifier);
  }
}
