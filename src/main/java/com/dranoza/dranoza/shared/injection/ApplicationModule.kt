/*
 * Supplies application-wide objects to the Dagger/Hilt graph: system services, base URLs under
 * qualifier annotations, an event bus, schedulers, the Bluetooth controller, an HTTP client
 * builder and a cached driver property. Most providers take the Hilt application context or other
 * graph objects as parameters, and several only bind an interface to a concrete implementation.
 * Providers marked @Singleton give one shared instance per component, while unscoped ones run
 * again on every injection. BleRide and BrainController are chained: the singleton BrainController
 * built from BleTracker is the one wrapped by BrainControllerAdapter.
 */
package com.dranoza.dranoza.shared.injection

import com.dranoza.libui.inject.ForApplication
import dagger.hilt.android.qualifiers.ApplicationContext
import android.app.AlarmManager
import android.content.Context
import android.location.Geocoder

import androidx.work.WorkManager

import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import com.squareup.otto.Bus
import com.google.android.libraries.places.api.Places
import com.dranoza.ble21.BrainController
import com.dranoza.ble21.BrainControllerConfig
import com.dranoza.libui.SharingHelper
import com.dranoza.libui.inject.ForBridgeBaseUrl
import com.dranoza.libui.inject.ForGoogleMapsApiUrl
import com.dranoza.libui.inject.ForHibpApiUrl
import com.dranoza.libui.inject.ForLatestInternalVersionUrl
import com.dranoza.libui.inject.ForZendeskHelpCenter
import com.dranoza.dranoza.LogoutNotifier
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.http.createClientBuilderFactory
import com.dranoza.dranoza.api.repositories.adyen.AdyenThreeDS2SdkVersionProvider
import com.dranoza.dranoza.api.repositories.adyen.ThreeDS2SdkVersionProvider
import com.dranoza.dranoza.ble.BleRide
import com.dranoza.dranoza.ble2.BleTracker
import com.dranoza.dranoza.ble2.BrainControllerAdapter
import com.dranoza.dranoza.helpers.CoroutineDispatcherFactory
import com.dranoza.dranoza.helpers.CoroutineDispatcherFactoryAndroid
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.PersistenceHelper
import com.dranoza.dranoza.helpers.PlacesClientHelper
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper
import com.dranoza.dranoza.helpers.SavedReservationHelper
import com.dranoza.dranoza.helpers.SharedPrefsCache
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.shared.ApiServerAuthority
import com.dranoza.dranoza.shared.BuildConfigAdapter
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.shared.helpers.AppLifecycleObserver
import com.dranoza.dranoza.shared.helpers.PermissionsHelper
import com.dranoza.dranoza.shared.helpers.PermissionsHelperAndroid
import com.dranoza.dranoza.tracking.CrashlyticsHelper
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.dev.api.fixtures.lib.ApiFixturesRepository
import com.dranoza.dranoza.ui.dev.ble.BleHistoryRepository

import dagger.Module
import dagger.Provides

import java.time.Duration

import javax.inject.Singleton

import kotlin.properties.ReadWriteProperty

import okhttp3.OkHttpClient

import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers

@Module
class ApplicationModule {

    @Provides
    fun buildChuckerInterceptor(@ApplicationContext context: Context): ChuckerInterceptor {
        // Captured traffic is kept for one hour; because this provider is unscoped, every
        // injection builds a new collector and interceptor.
        val collector = ChuckerCollector(context, retentionPeriod = RetentionManager.Period.ONE_HOUR)
        val builder = ChuckerInterceptor.Builder(context)
            .collector(collector)
            .alwaysReadResponseBody(true)
        return builder.build()
    }

    /**
     * The application context under the qualifier of the older object graph, which the Bluetooth
     * service and some tracking helpers still ask for.
     */
    @Provides
    @ForApplication
    fun provideForApplicationContext(@ApplicationContext context: Context): Context = context

    /**
     * The system service is cast to AlarmManager, and the singleton scope keeps one instance per
     * component.
     */
    @Provides
    @Singleton
    fun provideAlarmManager(@ApplicationContext context: Context ) = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    @Provides
    @Singleton
    fun provideGeocoder(@ApplicationContext context: Context) = Geocoder(context)

    @Provides
    @ForGoogleMapsApiUrl
    fun provideGoogleMapsUrl() = "https://maps.googleapis.com/"

    @Provides
    @ForHibpApiUrl
    fun provideHipbUrl() = "https://api.pwnedpasswords.com/"

    @Provides
    @Singleton
    fun provideLogoutNotifier() = LogoutNotifier()

    @Provides
    @Singleton
    fun provideBus() = Bus()

    /**
     * Binds the PermissionsHelperAndroid object itself as the interface implementation.
     */
    @Provides
    @Singleton
    fun providePermissionHelper(): PermissionsHelper = PermissionsHelperAndroid

    /**
     * checkNotNull turns a null Places client into an IllegalStateException at injection time;
     * being unscoped, each injection creates a new client.
     */
    @Provides
    fun providePlacesClientHelper(@ApplicationContext context: Context): PlacesClientHelper = PlacesClientHelper(
            checkNotNull(Places.createClient(context)))

    /**
     * All Rx work observed through this scheduler lands on the Android main thread.
     */
    @Provides
    @Singleton
    fun provideScheduler(): Scheduler = AndroidSchedulers.mainThread()

    @Provides
    fun provideSharingHelper(@ApplicationContext context: Context): SharingHelper = SharingHelper(context)

    /**
     * The URL comes from string resources and is read each time it is injected.
     */
    @Provides
    @ForZendeskHelpCenter
    fun provideZendeskHelpCenterUrl(@ApplicationContext context: Context) = context.getString(R.string.help_centre_api_url)

    /**
     * Dagger must be able to construct the Adyen provider itself, since it arrives as a parameter
     * before being returned as the interface.
     */
    @Provides
    @Singleton
    fun provides3DSSdkVersionProvider(provider: AdyenThreeDS2SdkVersionProvider): ThreeDS2SdkVersionProvider = provider

    /**
     * The application context must be the Application that implements ApiServerAuthority,
     * otherwise injection fails with a ClassCastException.
     */
    @Provides
    fun providesApiServerAuthority(@ApplicationContext application: Context): ApiServerAuthority = application as ApiServerAuthority

    @Provides
    @Singleton
    fun providesAppLifeCycleObserver(@ApplicationContext context: Context): AppLifecycleObserver = AppLifecycleObserver(context)

    /**
     * BleRide consumers receive the adapter around the shared BrainController, not the controller
     * directly.
     */
    @Provides
    @Singleton
    fun providesBleRide(
        brainController: BrainController,
        savedReservationHelper: SavedReservationHelper,
        credentialsHelper: RegistrationCredentialsHelper,
        bleHistoryRepository: BleHistoryRepository
    ): BleRide = BrainControllerAdapter(brainController, savedReservationHelper, credentialsHelper, bleHistoryRepository)

    /**
     * Built with a default BrainControllerConfig; the singleton scope means the adapter and any
     * other injector share this one controller.
     */
    @Provides
    @Singleton
    fun providesBrainController(tracker: BleTracker): BrainController {
        val config = BrainControllerConfig()
        return BrainController(
            config,
            tracker
        )
    }

    /**
     * Uses the same cast as providesApiServerAuthority, and because it is unscoped,
     * bridgeApiServer is read again at each injection.
     */
    @Provides
    @ForBridgeBaseUrl
    fun providesBridgeBaseUrl(@ApplicationContext application: Context): String {
        return (application as ApiServerAuthority).bridgeApiServer
    }

    @Provides
    @Singleton
    fun providesCoroutineDispatcherFactory(): CoroutineDispatcherFactory =
        CoroutineDispatcherFactoryAndroid

    /**
     * Returned as a ReadWriteProperty so consumers declare a Driver? property with "by"; each
     * injection gets a new delegate over the same preferences key and a 24-hour Duration.
     */
    @Provides
    fun providesDriverCache(timeHelper: TimeHelper, persistenceHelper: PersistenceHelper): ReadWriteProperty<Any, Driver?> =
        SharedPrefsCache<Driver>(
            Driver::class,
            timeHelper,
            persistenceHelper,
            "DRIVER_CACHE_PREFS_KEY",
            checkNotNull(Duration.ofHours(24L)))

    /**
     * Tracker arrives as dagger.Lazy, so it is not created until get() is first called on it; a
     * builder rather than a built client is returned, so consumers finish the configuration.
     */
    @Provides
    @Singleton
    fun providesHttpClientBuilder(
        @ApplicationContext context: Context,
        featureSwitch: FeatureSwitch,
        fixturesRepository: ApiFixturesRepository,
        chuckerInterceptor: ChuckerInterceptor,
        tracker: dagger.Lazy<Tracker>
    ): OkHttpClient.Builder {
        return createClientBuilderFactory(
            context,
            featureSwitch,
            fixturesRepository,
            chuckerInterceptor,
            tracker
        )
    }

    @Provides
    @ForLatestInternalVersionUrl
    fun providesLatestInternalVersionUrl(): String {
        return "http://internal-builds.example/"
    }

    @Provides
    @Singleton
    fun providesLoggingHelper(
        featureSwitch: FeatureSwitch,
        buildConfigAdapter: BuildConfigAdapter,
        crashlyticsHelper: CrashlyticsHelper
    ): LoggingHelper =
        LoggingHelper(featureSwitch, buildConfigAdapter, crashlyticsHelper)

    /**
     * Hands back the WorkManager instance for the application context.
     */
    @Provides
    @Singleton
    fun providesWorkManager(@ApplicationContext context: Context): WorkManager = WorkManager.getInstance(context)
}
