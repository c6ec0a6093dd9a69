/*
 * Serves as the Hilt-injected Android application: it answers API server questions by delegating
 * to an ApiEndpointProvider, gives WorkManager a worker factory and injects the two services that
 * the system creates. onCreate first lets super.onCreate fill the injected fields, then starts the
 * tracking, experiment, support and help-center libraries in a fixed order and subscribes to the
 * logout and driver notifiers. A logout event is tracked and logged, the user identity is cleared
 * and the app restarts at LoginActivity. A global RxJava handler sorts errors that no subscriber
 * received into logged, ignored or rethrown.
 */
package com.dranoza.dranoza

import android.content.Context
import android.content.Intent

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration

import com.fullstory.FS
import com.google.android.libraries.places.api.Places
import com.dranoza.dranoza.api.notifiers.DriverNotifier
import com.dranoza.dranoza.api.repositories.ActivityLogRepository
import com.dranoza.dranoza.api.repositories.CellularVehicleActionsRepository
import com.dranoza.dranoza.api.repositories.DriverResult
import com.dranoza.dranoza.api.repositories.HelpCenterRepository
import com.dranoza.dranoza.api.repositories.ImageUploadRepository
import com.dranoza.dranoza.api.repositories.ReportRequestRepository
import com.dranoza.dranoza.api.repositories.VehicleConditionReportRepository
import com.dranoza.dranoza.api.repositories.ZendeskJwtRepository
import com.dranoza.dranoza.ble.services.BleService
import com.dranoza.dranoza.ble.services.ReservedCarFindingService
import com.dranoza.dranoza.events.LogoutEvent
import com.dranoza.dranoza.helpers.CoroutineDispatcherFactory
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.NotificationHelper
import com.dranoza.dranoza.helpers.OptimizelyHelper
import com.dranoza.dranoza.helpers.PririmexWrapper
import com.dranoza.dranoza.helpers.WorkManagerHelper
import com.dranoza.dranoza.helpers.WorkerFactory
import com.dranoza.dranoza.helpers.ZendeskWrapper
import com.dranoza.dranoza.shared.ApiServerAuthority
import com.dranoza.dranoza.shared.SessionManager
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.shared.helpers.AppLifecycleObserver
import com.dranoza.dranoza.shared.helpers.FirebaseHelper
import com.dranoza.dranoza.shared.helpers.FullStoryHelper
import com.dranoza.dranoza.shared.injection.CanInject
import com.dranoza.dranoza.shared.injection.ObjectGraphEntryPoint
import com.dranoza.dranoza.shared.injection.ObjectGraphRoot
import com.dranoza.dranoza.tracking.CrashlyticsHelper
import com.dranoza.dranoza.tracking.LocalyticsHelper
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.account.LoginActivity
import com.dranoza.dranoza.ui.dev.api.settings.ApiFixturesWarningHelper

import dagger.Lazy
import dagger.hilt.EntryPoints
import dagger.hilt.android.HiltAndroidApp

import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins

import java.io.IOException

import com.dranoza.dranoza.api.providers.authentication.RefreshTokenProvider
import javax.inject.Inject

import siftscience.android.Sift

@HiltAndroidApp
class DranozaApplication : Hilt_DranozaApplication(), ApiServerAuthority, Configuration.Provider, ObjectGraphRoot {

    /**
     * These four getters and needsProductionWarning hold no state of their own and return whatever
     * apiEndpointProvider reports on each call.
     */
    override fun getCoreApiServer(): String =
        apiEndpointProvider.coreApiServer

    override fun getPaymentGatewayApiServer(): String =
        apiEndpointProvider.paymentGatewayApiServer

    override fun getBridgeApiServer(): String =
        apiEndpointProvider.bridgeApiServer

    override fun getServerEnvironment(): String =
        apiEndpointProvider.serverEnvironment

    override fun needsProductionWarning(): Boolean {
        return apiEndpointProvider.needsProductionWarning()
    }

    /**
     * The services the system creates without Hilt get their fields from the singleton component.
     */
    override val objectGraph: CanInject = object : CanInject {
        // This runs only when a service asks for its fields. The entry point is looked up again on
        // each call against the application's singleton component.
        override fun inject(target: Any) {
            val entryPoint = EntryPoints.get(this@DranozaApplication, ObjectGraphEntryPoint::class.java)
            // Only BleService and ReservedCarFindingService are supported; any other target fails
            // fast with IllegalArgumentException instead of being left with uninjected fields.
            when (target) {
                is BleService -> entryPoint.inject(target)
                is ReservedCarFindingService -> entryPoint.inject(target)
                else -> throw IllegalArgumentException("No injector for ${target.javaClass.name}")
            }
        }
    }

    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var loggingHelper: LoggingHelper
    @Inject
    lateinit var logoutNotifier: LogoutNotifier
    @Inject
    lateinit var tracker: Tracker
    @Inject
    lateinit var apiFixturesWarningHelper: ApiFixturesWarningHelper
    @Inject
    lateinit var firebaseHelper: FirebaseHelper
    @Inject
    lateinit var crashlyticsHelper: CrashlyticsHelper
    @Inject
    lateinit var notificationHelper: NotificationHelper
    @Inject
    lateinit var localyticsHelper: LocalyticsHelper
    @Inject
    lateinit var appLifecycleObserver: AppLifecycleObserver
    @Inject
    lateinit var optimizelyHelper: OptimizelyHelper
    @Inject
    lateinit var driverNotifier: DriverNotifier
    @Inject
    lateinit var pririmexWrapper: Lazy<PririmexWrapper>
    @Inject
    lateinit var zendeskWrapper: Lazy<ZendeskWrapper>
    @Inject
    lateinit var featureSwitch: FeatureSwitch
    /** Created with the app so that it listens for the sign-out's refresh-token revoke. */
    @Inject
    lateinit var refreshTokenProvider: RefreshTokenProvider
    @Inject
    lateinit var fullStoryHelper: FullStoryHelper
    @Inject
    lateinit var workManagerHelper: Lazy<WorkManagerHelper>
    @Inject
    lateinit var dispatcherFactory: CoroutineDispatcherFactory

    @Inject
    lateinit var cellularVehicleActionsRepository: CellularVehicleActionsRepository

    @Inject
    lateinit var helpCenterRepository: Lazy<HelpCenterRepository>

    @Inject
    lateinit var zendeskJwtRepository: Lazy<ZendeskJwtRepository>

    @Inject
    lateinit var imageUploadRepository: Lazy<ImageUploadRepository>

    @Inject
    lateinit var reportRequestRepository: Lazy<ReportRequestRepository>

    @Inject
    lateinit var vehicleConditionReportRepository: Lazy<VehicleConditionReportRepository>

    @Inject
    lateinit var activityLogRepository: Lazy<ActivityLogRepository>

    /**
     * A new Configuration and WorkerFactory are built on each read. Because it reads injected
     * fields, it must not be read before onCreate has run super.onCreate().
     */
    override val workManagerConfiguration: Configuration
        get() {
            val configuration = Configuration.Builder()
            // The Lazy wrappers are handed over unresolved, so each of those dependencies is
            // created only when get() is first called on it.
            configuration.setWorkerFactory(
                WorkerFactory(
                    cellularVehicleActionsRepository,
                    reportRequestRepository,
                    vehicleConditionReportRepository,
                    imageUploadRepository,
                    zendeskJwtRepository,
                    zendeskWrapper,
                    helpCenterRepository,
                    tracker,
                    dispatcherFactory,
                    workManagerHelper,
                    activityLogRepository
                )
            )
            return configuration.build()
        }

    /**
     * This is a property initializer, so it runs while the application object is constructed,
     * before attachBaseContext and onCreate.
     */
    private val apiEndpointProvider = ApiEndpointProvider(this)

    override fun onCreate() {
        // This must stay first: the lateinit fields are unset until Hilt injects them here.
        super.onCreate()
        System.setProperty("rx.unsafe-disable", "true")

        firebaseHelper.initializeAppCheck()

        // The handler is installed before the later setup steps, so Rx errors raised while they
        // start up already go through it.
        setRxErrorHandling()
        setCrashlyticsUserId()

        startOptimizely()
        Places.initializeWithNewPlacesApiEnabled(this, getString(R.string.google_places_api_key))
        // Each emitted event goes to onLogout, which ends in clearData.
        logoutNotifier.collect { event ->
            onLogout(event)
        }

        // Only DriverResult.Success reaches the helper; every other result is dropped here.
        driverNotifier.collect { result: DriverResult ->
            if (result is DriverResult.Success) {
                onDriverSuccess(result)
            }
        }

        startLocalytics()
        startApiFixturesWarningHelper()
        setFullStoryCustomerId()

        // Unlike the Pririmex wrapper, the Zendesk wrapper is resolved on every launch.
        zendeskWrapper.get().initialize()

        // The observer is added to the process-wide lifecycle, so it sees whole-app foreground and
        // background changes rather than single activities.
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)

        initializePririmex()
        deleteChuckerNotificationChannels()
        helpCenterRepository.get().startHelpCenterDownloader()
    }

    private fun deleteChuckerNotificationChannels() {
        // Channels are removed only in release builds; other builds keep them.
        if (featureSwitch.isReleaseBuild()) {
            notificationHelper.removeChuckerNotificationChannels()
        }
    }

    /**
     * The Pririmex wrapper is only created when the flag is enabled, because get() is never
     * called otherwise.
     */
    private fun initializePririmex() {
        if (featureSwitch.isEnabled(FeatureFlag.ENABLE_PRIRIMEX)) {
            pririmexWrapper.get().initialize()
        }
    }

    /**
     * This passes the driver to Optimizely so experiments see the current driver, and resetDriver
     * undoes it on logout.
     */
    fun onDriverSuccess(driverSuccess: DriverResult.Success) {
        optimizelyHelper.setDriver(driverSuccess.driver)
    }

    /**
     * A null event skips tracking and logging but still clears data and returns to login.
     */
    fun onLogout(logoutEvent: LogoutEvent?) {
        // Forced is the inverse of isUserInitiated. A user-initiated sign-out sends Forced=false,
        // and when no trackingException is present, Reason is sent blank.
        logoutEvent?.let { event ->
            tracker.track(
                Tracker.TrackableAction.USER_LOGGED_OUT, mapOf(
                    "Forced" to !event.isUserInitiated,
                    "Reason" to (event.trackingException?.message ?: "")
                )
            )
            event.trackingException?.let { loggingHelper.logException(it) }
        }
        // This runs outside the let block, so every call ends on the login screen.
        clearData()
    }

    public override fun attachBaseContext(context: Context) {
        // attachBaseContext runs before onCreate and before Hilt injection, so only static calls
        // such as FS.init can be made here, ahead of super.attachBaseContext.
        FS.init(this, context)
        super.attachBaseContext(context)
    }

    /**
     * Clears the Sift user and the Optimizely driver before showing login, so no later event is
     * tied to the old user.
     */
    private fun clearData() {
        Sift.unsetUserId()
        resetDriver()
        val intent = Intent(this, LoginActivity::class.java)
        // NEW_TASK is needed to start an activity from the application context. CLEAR_TASK
        // finishes the task's existing activities, so LoginActivity becomes its only root.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    private fun resetDriver() {
        optimizelyHelper.resetDriver()
    }

    /**
     * If the session holds no customer yet, the "IfAvailable" helpers here and for FullStory are
     * given the session manager to decide.
     */
    private fun setCrashlyticsUserId() {
        crashlyticsHelper.setCustomerIdIfAvailable(sessionManager)
    }

    private fun setFullStoryCustomerId() {
        fullStoryHelper.setCustomerIdIfAvailable(sessionManager)
    }

    private fun startOptimizely() {
        optimizelyHelper.createOptimizelyManager(this)
    }

    private fun startLocalytics() {
        localyticsHelper.register(this, sessionManager)
    }

    /**
     * Replacing RxJava's default handler means errors with no subscriber to receive them no longer
     * always crash the process; each is sorted by type here.
     */
    private fun setRxErrorHandling() {
        RxJavaPlugins.setErrorHandler { throwable: Throwable ->

            when (throwable) {
                is UndeliverableException -> {
                    // An UndeliverableException is logged and not rethrown. IOException and
                    // InterruptedException are dropped silently, and any type matching no branch
                    // is also dropped.
                    loggingHelper.logException(throwable)
                }
                is IOException, is InterruptedException -> {
                    // network and interruption errors are ignored
                }
                is NullPointerException, is IllegalArgumentException -> {
                    // NullPointerException and IllegalArgumentException are passed to the current
                    // thread's uncaught-exception handler; when the thread has no handler, the
                    // call is skipped by ?. and nothing happens.
                    Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(
                        Thread.currentThread(), throwable
                    )
                }
                is IllegalStateException -> {
                    // IllegalStateException is handed on the same way as the branch above.
                    Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(
                        Thread.currentThread(), throwable
                    )
                }
            }
        }
    }

    private fun startApiFixturesWarningHelper() {
        // The fixture warnings appear only in non-release builds, the opposite check to the
        // Chucker channel cleanup.
        if (featureSwitch.notReleaseBuild) {
            apiFixturesWarningHelper.showWarnings()
        }
    }
}
