/*
 * Fills the dependency fields of a DranozaApplication object through Dagger's MembersInjector
 * contract. create takes twenty-six providers in a fixed order, and the private constructor stores
 * each one in its own final field. Later, injectMembers reads those fields and assigns the
 * application's fields through one static setter per field. Seventeen fields receive an object
 * taken from its provider at once, while nine receive a Lazy wrapper built by DoubleCheck.lazy
 * that puts off building the object until its first use. The injector keeps no state besides the
 * providers, so one instance can inject any number of application objects.
 */
package com.dranoza.dranoza;

import com.dranoza.dranoza.api.notifiers.DriverNotifier;
import com.dranoza.dranoza.api.providers.authentication.RefreshTokenProvider;
import com.dranoza.dranoza.api.repositories.ActivityLogRepository;
import com.dranoza.dranoza.api.repositories.CellularVehicleActionsRepository;
import com.dranoza.dranoza.api.repositories.HelpCenterRepository;
import com.dranoza.dranoza.api.repositories.ImageUploadRepository;
import com.dranoza.dranoza.api.repositories.ReportRequestRepository;
import com.dranoza.dranoza.api.repositories.VehicleConditionReportRepository;
import com.dranoza.dranoza.api.repositories.ZendeskJwtRepository;
import com.dranoza.dranoza.helpers.CoroutineDispatcherFactory;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.NotificationHelper;
import com.dranoza.dranoza.helpers.OptimizelyHelper;
import com.dranoza.dranoza.helpers.PririmexWrapper;
import com.dranoza.dranoza.helpers.WorkManagerHelper;
import com.dranoza.dranoza.helpers.ZendeskWrapper;
import com.dranoza.dranoza.shared.SessionManager;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.shared.helpers.AppLifecycleObserver;
import com.dranoza.dranoza.shared.helpers.FirebaseHelper;
import com.dranoza.dranoza.shared.helpers.FullStoryHelper;
import com.dranoza.dranoza.tracking.CrashlyticsHelper;
import com.dranoza.dranoza.tracking.LocalyticsHelper;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.dev.api.settings.ApiFixturesWarningHelper;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Injects the fields of DranozaApplication from one provider per field. Adding an injected field
 * means adding a provider field, a constructor and create() parameter in the same position, a
 * static setter, and a line in injectMembers.
 */
public final class DranozaApplication_MembersInjector implements MembersInjector<DranozaApplication> {
    /**
     * The order in which these fields are declared has no effect; the constructor and
     * injectMembers refer to each field by name. All are final, so the providers set at
     * construction stay fixed for the injector's lifetime.
     */
    private final Provider<ActivityLogRepository> activityLogRepositoryProvider;
    private final Provider<ApiFixturesWarningHelper> apiFixturesWarningHelperProvider;
    private final Provider<AppLifecycleObserver> appLifecycleObserverProvider;
    private final Provider<CellularVehicleActionsRepository> cellularVehicleActionsRepositoryProvider;
    /**
     * This provider feeds the application field named dispatcherFactory; the setter and the field
     * use that shorter name, not the type name.
     */
    private final Provider<CoroutineDispatcherFactory> dispatcherFactoryProvider;
    private final Provider<DriverNotifier> driverNotifierProvider;
    private final Provider<FeatureSwitch> featureSwitchProvider;
    private final Provider<FirebaseHelper> firebaseHelperProvider;
    private final Provider<FullStoryHelper> fullStoryHelperProvider;
    private final Provider<HelpCenterRepository> helpCenterRepositoryProvider;
    /**
     * This provider, like the other repository providers for deferred fields, is not called during
     * injectMembers; its get() runs only when the application first calls get() on the Lazy
     * wrapper.
     */
    private final Provider<ImageUploadRepository> imageUploadRepositoryProvider;
    private final Provider<LocalyticsHelper> localyticsHelperProvider;
    private final Provider<LoggingHelper> loggingHelperProvider;
    /**
     * LogoutNotifier has no import, so it resolves from this class's own package.
     */
    private final Provider<LogoutNotifier> logoutNotifierProvider;
    private final Provider<NotificationHelper> notificationHelperProvider;
    private final Provider<OptimizelyHelper> optimizelyHelperProvider;
    private final Provider<CrashlyticsHelper> crashlyticsHelperProvider;
    private final Provider<PririmexWrapper> pririmexWrapperProvider;
    /**
     * This holds a provider of a RefreshTokenProvider, hence the doubled name, and it is the last
     * field that injectMembers assigns.
     */
    private final Provider<RefreshTokenProvider> refreshTokenProviderProvider;
    private final Provider<ReportRequestRepository> reportRequestRepositoryProvider;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<Tracker> trackerProvider;
    private final Provider<VehicleConditionReportRepository> vehicleConditionReportRepositoryProvider;
    private final Provider<WorkManagerHelper> workManagerHelperProvider;
    private final Provider<ZendeskJwtRepository> zendeskJwtRepositoryProvider;
    private final Provider<ZendeskWrapper> zendeskWrapperProvider;

    /**
     * The constructor is private, so create is the only way to build an injector. Its parameter
     * order is the same as create's and as the order of the calls in injectMembers, which keeps
     * the three lists easy to compare when a field is added or removed.
     */
    private DranozaApplication_MembersInjector(Provider<LoggingHelper> loggingHelperProvider, Provider<SessionManager> sessionManagerProvider, Provider<LocalyticsHelper> localyticsHelperProvider, Provider<OptimizelyHelper> optimizelyHelperProvider, Provider<ApiFixturesWarningHelper> apiFixturesWarningHelperProvider, Provider<CellularVehicleActionsRepository> cellularVehicleActionsRepositoryProvider, Provider<CrashlyticsHelper> crashlyticsHelperProvider, Provider<ReportRequestRepository> reportRequestRepositoryProvider, Provider<VehicleConditionReportRepository> vehicleConditionReportRepositoryProvider, Provider<ImageUploadRepository> imageUploadRepositoryProvider, Provider<ZendeskJwtRepository> zendeskJwtRepositoryProvider, Provider<Tracker> trackerProvider, Provider<LogoutNotifier> logoutNotifierProvider, Provider<DriverNotifier> driverNotifierProvider, Provider<FullStoryHelper> fullStoryHelperProvider, Provider<ZendeskWrapper> zendeskWrapperProvider, Provider<FeatureSwitch> featureSwitchProvider, Provider<AppLifecycleObserver> appLifecycleObserverProvider, Provider<PririmexWrapper> pririmexWrapperProvider, Provider<NotificationHelper> notificationHelperProvider, Provider<CoroutineDispatcherFactory> dispatcherFactoryProvider, Provider<HelpCenterRepository> helpCenterRepositoryProvider, Provider<ActivityLogRepository> activityLogRepositoryProvider, Provider<WorkManagerHelper> workManagerHelperProvider, Provider<FirebaseHelper> firebaseHelperProvider, Provider<RefreshTokenProvider> refreshTokenProviderProvider) {
        // Nothing here checks for null. A null provider for a plain field fails with a
        // NullPointerException only later, when injectMembers calls get() on it.
        this.loggingHelperProvider = loggingHelperProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.localyticsHelperProvider = localyticsHelperProvider;
        this.optimizelyHelperProvider = optimizelyHelperProvider;
        this.apiFixturesWarningHelperProvider = apiFixturesWarningHelperProvider;
        this.cellularVehicleActionsRepositoryProvider = cellularVehicleActionsRepositoryProvider;
        this.crashlyticsHelperProvider = crashlyticsHelperProvider;
        this.reportRequestRepositoryProvider = reportRequestRepositoryProvider;
        this.vehicleConditionReportRepositoryProvider = vehicleConditionReportRepositoryProvider;
        this.imageUploadRepositoryProvider = imageUploadRepositoryProvider;
        this.zendeskJwtRepositoryProvider = zendeskJwtRepositoryProvider;
        this.trackerProvider = trackerProvider;
        this.logoutNotifierProvider = logoutNotifierProvider;
        this.driverNotifierProvider = driverNotifierProvider;
        this.fullStoryHelperProvider = fullStoryHelperProvider;
        this.zendeskWrapperProvider = zendeskWrapperProvider;
        this.featureSwitchProvider = featureSwitchProvider;
        this.appLifecycleObserverProvider = appLifecycleObserverProvider;
        this.pririmexWrapperProvider = pririmexWrapperProvider;
        this.notificationHelperProvider = notificationHelperProvider;
        this.dispatcherFactoryProvider = dispatcherFactoryProvider;
        this.helpCenterRepositoryProvider = helpCenterRepositoryProvider;
        this.activityLogRepositoryProvider = activityLogRepositoryProvider;
        this.workManagerHelperProvider = workManagerHelperProvider;
        this.firebaseHelperProvider = firebaseHelperProvider;
        this.refreshTokenProviderProvider = refreshTokenProviderProvider;
    }

    /**
     * Arguments are positional and must follow the constructor's order, from the logging helper
     * first to the refresh token provider last, not the alphabetical order of the fields. Every
     * provider here has a distinct type parameter, so passing two of them in the wrong order is a
     * compile error rather than a silent mix-up.
     */
    public static MembersInjector<DranozaApplication> create(Provider<LoggingHelper> provider, Provider<SessionManager> provider2, Provider<LocalyticsHelper> provider3, Provider<OptimizelyHelper> provider4, Provider<ApiFixturesWarningHelper> provider5, Provider<CellularVehicleActionsRepository> provider6, Provider<CrashlyticsHelper> provider7, Provider<ReportRequestRepository> provider8, Provider<VehicleConditionReportRepository> provider9, Provider<ImageUploadRepository> provider10, Provider<ZendeskJwtRepository> provider11, Provider<Tracker> provider12, Provider<LogoutNotifier> provider13, Provider<DriverNotifier> provider14, Provider<FullStoryHelper> provider15, Provider<ZendeskWrapper> provider16, Provider<FeatureSwitch> provider17, Provider<AppLifecycleObserver> provider18, Provider<PririmexWrapper> provider19, Provider<NotificationHelper> provider20, Provider<CoroutineDispatcherFactory> provider21, Provider<HelpCenterRepository> provider22, Provider<ActivityLogRepository> provider23, Provider<WorkManagerHelper> provider24, Provider<FirebaseHelper> provider25, Provider<RefreshTokenProvider> provider26) {
        // Forwards the arguments unchanged, so argument n of create becomes constructor parameter
        // n. For example, provider13 becomes logoutNotifierProvider.
        return new DranozaApplication_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18, provider19, provider20, provider21, provider22, provider23, provider24, provider25, provider26);
    }

    /**
     * Each static setter writes straight to a field of the application, so those fields must be
     * visible to this package. The value is stored as given, null included. Setters are static, so
     * they can be called with no injector instance, and the order they appear in this file has no
     * effect; only the order of calls in injectMembers matters.
     */
    public static void injectRefreshTokenProvider(DranozaApplication dranozaApplication, RefreshTokenProvider refreshTokenProvider) {
        dranozaApplication.refreshTokenProvider = refreshTokenProvider;
    }

    /**
     * The logging helper is the first field assigned in injectMembers.
     */
    public static void injectLoggingHelper(DranozaApplication dranozaApplication, LoggingHelper loggingHelper) {
        dranozaApplication.loggingHelper = loggingHelper;
    }

    public static void injectSessionManager(DranozaApplication dranozaApplication, SessionManager sessionManager) {
        dranozaApplication.sessionManager = sessionManager;
    }

    public static void injectLocalyticsHelper(DranozaApplication dranozaApplication, LocalyticsHelper localyticsHelper) {
        dranozaApplication.localyticsHelper = localyticsHelper;
    }

    public static void injectOptimizelyHelper(DranozaApplication dranozaApplication, OptimizelyHelper optimizelyHelper) {
        dranozaApplication.optimizelyHelper = optimizelyHelper;
    }

    public static void injectApiFixturesWarningHelper(DranozaApplication dranozaApplication, ApiFixturesWarningHelper apiFixturesWarningHelper) {
        dranozaApplication.apiFixturesWarningHelper = apiFixturesWarningHelper;
    }

    public static void injectCellularVehicleActionsRepository(DranozaApplication dranozaApplication, CellularVehicleActionsRepository cellularVehicleActionsRepository) {
        dranozaApplication.cellularVehicleActionsRepository = cellularVehicleActionsRepository;
    }

    public static void injectCrashlyticsHelper(DranozaApplication dranozaApplication, CrashlyticsHelper crashlyticsHelper) {
        dranozaApplication.crashlyticsHelper = crashlyticsHelper;
    }

    /**
     * The field holds a Lazy rather than the repository itself, so application code must call
     * get() to reach the repository. Any Lazy implementation is accepted here, not only the one
     * injectMembers passes.
     */
    public static void injectReportRequestRepository(DranozaApplication dranozaApplication, Lazy<ReportRequestRepository> reportRequestRepository) {
        dranozaApplication.reportRequestRepository = reportRequestRepository;
    }

    public static void injectVehicleConditionReportRepository(DranozaApplication dranozaApplication, Lazy<VehicleConditionReportRepository> vehicleConditionReportRepository) {
        dranozaApplication.vehicleConditionReportRepository = vehicleConditionReportRepository;
    }

    public static void injectImageUploadRepository(DranozaApplication dranozaApplication, Lazy<ImageUploadRepository> imageUploadRepository) {
        dranozaApplication.imageUploadRepository = imageUploadRepository;
    }

    public static void injectZendeskJwtRepository(DranozaApplication dranozaApplication, Lazy<ZendeskJwtRepository> zendeskJwtRepository) {
        dranozaApplication.zendeskJwtRepository = zendeskJwtRepository;
    }

    /**
     * Stores the tracker object itself, already built by the time this setter runs inside
     * injectMembers.
     */
    public static void injectTracker(DranozaApplication dranozaApplication, Tracker tracker) {
        dranozaApplication.tracker = tracker;
    }

    public static void injectLogoutNotifier(DranozaApplication dranozaApplication, LogoutNotifier logoutNotifier) {
        dranozaApplication.logoutNotifier = logoutNotifier;
    }

    public static void injectDriverNotifier(DranozaApplication dranozaApplication, DriverNotifier driverNotifier) {
        dranozaApplication.driverNotifier = driverNotifier;
    }

    public static void injectFullStoryHelper(DranozaApplication dranozaApplication, FullStoryHelper fullStoryHelper) {
        dranozaApplication.fullStoryHelper = fullStoryHelper;
    }

    /**
     * Takes a Lazy, so assigning it builds nothing; the wrapper decides when the Zendesk wrapper
     * object is created.
     */
    public static void injectZendeskWrapper(DranozaApplication dranozaApplication, Lazy<ZendeskWrapper> zendeskWrapper) {
        dranozaApplication.zendeskWrapper = zendeskWrapper;
    }

    public static void injectFeatureSwitch(DranozaApplication dranozaApplication, FeatureSwitch featureSwitch) {
        dranozaApplication.featureSwitch = featureSwitch;
    }

    public static void injectAppLifecycleObserver(DranozaApplication dranozaApplication, AppLifecycleObserver appLifecycleObserver) {
        dranozaApplication.appLifecycleObserver = appLifecycleObserver;
    }

    /**
     * Same deferred form as the Zendesk wrapper setter: only the Lazy holder is stored.
     */
    public static void injectPririmexWrapper(DranozaApplication dranozaApplication, Lazy<PririmexWrapper> pririmexWrapper) {
        dranozaApplication.pririmexWrapper = pririmexWrapper;
    }

    public static void injectNotificationHelper(DranozaApplication dranozaApplication, NotificationHelper notificationHelper) {
        dranozaApplication.notificationHelper = notificationHelper;
    }

    /**
     * The parameter and field are named dispatcherFactory even though the type is
     * CoroutineDispatcherFactory.
     */
    public static void injectDispatcherFactory(DranozaApplication dranozaApplication, CoroutineDispatcherFactory dispatcherFactory) {
        dranozaApplication.dispatcherFactory = dispatcherFactory;
    }

    public static void injectHelpCenterRepository(DranozaApplication dranozaApplication, Lazy<HelpCenterRepository> helpCenterRepository) {
        dranozaApplication.helpCenterRepository = helpCenterRepository;
    }

    public static void injectActivityLogRepository(DranozaApplication dranozaApplication, Lazy<ActivityLogRepository> activityLogRepository) {
        dranozaApplication.activityLogRepository = activityLogRepository;
    }

    /**
     * The work manager helper is stored as a Lazy, so the object behind it is only built when the
     * application first calls get().
     */
    public static void injectWorkManagerHelper(DranozaApplication dranozaApplication, Lazy<WorkManagerHelper> workManagerHelper) {
        dranozaApplication.workManagerHelper = workManagerHelper;
    }

    /**
     * A plain object, not Lazy, so it already exists when this setter runs.
     */
    public static void injectFirebaseHelper(DranozaApplication dranozaApplication, FirebaseHelper firebaseHelper) {
        dranozaApplication.firebaseHelper = firebaseHelper;
    }

    /**
     * Sets every injectable field of the application in one pass. For plain providers, get() is
     * called here, so those objects are obtained during this call. The Lazy-typed fields only
     * receive a wrapper, so their objects are not built until the application first calls get() on
     * them. Every call overwrites all 26 fields, so injecting the same application twice replaces
     * the earlier values.
     */
    public void injectMembers(DranozaApplication dranozaApplication) {
        // Calls run strictly in this sequence, and each provider's get() runs before its setter.
        // If any get() throws, the exception leaves injectMembers and every field later in the
        // sequence keeps its earlier value, which is null on a fresh application.
        injectLoggingHelper(dranozaApplication, this.loggingHelperProvider.get());
        injectSessionManager(dranozaApplication, this.sessionManagerProvider.get());
        injectLocalyticsHelper(dranozaApplication, this.localyticsHelperProvider.get());
        injectOptimizelyHelper(dranozaApplication, this.optimizelyHelperProvider.get());
        // Obtained at injection time like the helpers above, so any work its provider does happens
        // during this call.
        injectApiFixturesWarningHelper(dranozaApplication, this.apiFixturesWarningHelperProvider.get());
        injectCellularVehicleActionsRepository(dranozaApplication, this.cellularVehicleActionsRepositoryProvider.get());
        injectCrashlyticsHelper(dranozaApplication, this.crashlyticsHelperProvider.get());
        // DoubleCheck.lazy wraps the provider without calling it. The first get() on the wrapper
        // calls the provider once and caches the result, and later calls return that same
        // instance. Its double-checked locking makes concurrent first calls share one instance.
        injectReportRequestRepository(dranozaApplication, DoubleCheck.lazy(this.reportRequestRepositoryProvider));
        injectVehicleConditionReportRepository(dranozaApplication, DoubleCheck.lazy(this.vehicleConditionReportRepositoryProvider));
        injectImageUploadRepository(dranozaApplication, DoubleCheck.lazy(this.imageUploadRepositoryProvider));
        // This is the fourth deferred repository in a row. Between them, the four providers from
        // the report request repository to the Zendesk JWT repository do no work during injection.
        injectZendeskJwtRepository(dranozaApplication, DoubleCheck.lazy(this.zendeskJwtRepositoryProvider));
        // After the run of Lazy fields, plain get() calls resume with the tracker.
        injectTracker(dranozaApplication, this.trackerProvider.get());
        injectLogoutNotifier(dranozaApplication, this.logoutNotifierProvider.get());
        // If the driver notifier's provider throws, the full story helper and every field after it
        // stay unassigned for this call.
        injectDriverNotifier(dranozaApplication, this.driverNotifierProvider.get());
        injectFullStoryHelper(dranozaApplication, this.fullStoryHelperProvider.get());
        // The Zendesk wrapper and the Pririmex wrapper are deferred like the repositories. Code
        // that reads these fields must call get(), and that first get() pays their construction
        // cost at that point rather than at injection.
        injectZendeskWrapper(dranozaApplication, DoubleCheck.lazy(this.zendeskWrapperProvider));
        // The feature switch is obtained eagerly, so any application code that runs after
        // injection can read it directly.
        injectFeatureSwitch(dranozaApplication, this.featureSwitchProvider.get());
        // Obtained eagerly like the other non-Lazy fields, so the observer object exists once
        // injectMembers returns.
        injectAppLifecycleObserver(dranozaApplication, this.appLifecycleObserverProvider.get());
        injectPririmexWrapper(dranozaApplication, DoubleCheck.lazy(this.pririmexWrapperProvider));
        injectNotificationHelper(dranozaApplication, this.notificationHelperProvider.get());
        // The dispatcher factory is obtained eagerly here. The three calls that follow are
        // deferred, so their providers are not touched in this call.
        injectDispatcherFactory(dranozaApplication, this.dispatcherFactoryProvider.get());
        // Each call to injectMembers makes a new DoubleCheck wrapper. Injecting the same
        // application twice therefore replaces any instance cached by the earlier wrapper for this
        // field and the two below.
        injectHelpCenterRepository(dranozaApplication, DoubleCheck.lazy(this.helpCenterRepositoryProvider));
        injectActivityLogRepository(dranozaApplication, DoubleCheck.lazy(this.activityLogRepositoryProvider));
        injectWorkManagerHelper(dranozaApplication, DoubleCheck.lazy(this.workManagerHelperProvider));
        // The firebase helper is among the last two eager fields, so any failure in an earlier
        // get() leaves it unset.
        injectFirebaseHelper(dranozaApplication, this.firebaseHelperProvider.get());
        // Last in the sequence, so this field is only assigned if all twenty-five earlier steps
        // completed without throwing.
        injectRefreshTokenProvider(dranozaApplication, this.refreshTokenProviderProvider.get());
    }
}
