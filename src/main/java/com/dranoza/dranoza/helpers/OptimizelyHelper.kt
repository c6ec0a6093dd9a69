/*
 * Wraps an Optimizely client for feature flags, experiments and event tracking.
 * createOptimizelyManager must run first: it initializes a client from the bundled raw datafile,
 * then starts a download that swaps in a client built from the fresh datafile. Until a client
 * exists, every query returns null or false, and getFeatureJson and the getFeatureString overloads
 * also log an exception. setDriver and resetDriver decide whether fleet and country keys join the
 * attributes built for activate, the two-argument isFeatureEnabled and track, while methods taking
 * an attributes map pass it as given.
 */
package com.dranoza.dranoza.helpers

import android.app.Application
import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.optimizely.ab.android.datafile_handler.DefaultDatafileHandler
import com.optimizely.ab.android.sdk.OptimizelyClient
import com.optimizely.ab.android.sdk.OptimizelyManager
import com.optimizely.ab.bucketing.UserProfileService
import com.optimizely.ab.config.Variation
import com.optimizely.ab.optimizelyjson.OptimizelyJSON
import dagger.Lazy
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Used only for the debug log line in track.
 */
private const val TAG = "OptimizelyHelper"

@Singleton
class OptimizelyHelper @Inject
constructor(
    private val localeHelper: LocaleHelper,
    private val logHelper: LogHelper,
    private val featureSwitch: Lazy<FeatureSwitch>,
    private val packageInfoHelper: PackageInfoHelper,
    private val loggingHelper: LoggingHelper
) {
    // Null until createOptimizelyManager runs, and reassigned when a downloaded datafile yields a
    // new client.
    var optimizelyClient: OptimizelyClient? = null
    // Source of home_fleet and home_country_iso in userAttributes; stays null until setDriver is
    // called.
    private var driver: Driver? = null

    // Builds a new map on each call, so a driver change shows up in the next query: four keys
    // without a driver, six with one.
    private fun userAttributes(): Map<String, Any> = hashMapOf<String, Any>().apply {
        put("platform", "Android")
        put("locale", localeHelper.getCurrentLocaleCode())
        // The data file environment set to match the device build type
        put("environment", if (featureSwitch.get().isDebugBuild()) "dogfood" else "production")
        put("app_version", packageInfoHelper.versionName())
        driver?.let {
            put("home_fleet", it.homeFleet)
            put("home_country_iso", it.homeCountryIso)
        }
    }

    // A null userId is sent as an empty string, and the attributes come from userAttributes.
    fun activate(key: String, userId: String?): Variation? {
        optimizelyClient?.let {
            val user = userId.orEmpty()
            val attributes = userAttributes()
            return it.activate(key, user, attributes)
        }
        return null
    }

    // Passes no attributes, unlike activate; the result is null when there is no client or the SDK
    // gives none.
    fun getBooleanValue(featureKey: String, variableKey: String, userId: String): Boolean? {
        optimizelyClient?.let {
            return it.getFeatureVariableBoolean(featureKey, variableKey, userId)
        }
        return null
    }

    // A null result, from a missing client or a missing variable, is logged as a RuntimeException
    // but not thrown, so the caller still gets null.
    fun getFeatureJson(featureKey: String, variableKey: String, userId: String): OptimizelyJSON? {
        var json: OptimizelyJSON? = null
        optimizelyClient?.let {
            json = it.getFeatureVariableJSON(featureKey, variableKey, userId)
        }
        if (json == null) loggingHelper.logException(RuntimeException("Missing json: $featureKey for: $variableKey"))
        return json
    }


    fun getFeatureString(
        featureKey: String,
        variableKey: String,
        userId: String
    ): String? {
        var string: String? = null
        optimizelyClient?.let {
            string = it.getFeatureVariableString(featureKey, variableKey, userId)
        }
        if (string == null) loggingHelper.logException(RuntimeException("Missing string: $featureKey for: $variableKey"))
        return string
    }

    // Same as the three-argument overload, but forwards the caller's attributes instead of
    // userAttributes.
    fun getFeatureString(
        featureKey: String,
        variableKey: String,
        userId: String,
        attributes: Map<String, String>
    ): String? {
        var string: String? = null
        optimizelyClient?.let {
            string = it.getFeatureVariableString(featureKey, variableKey, userId, attributes)
        }
        if (string == null) loggingHelper.logException(RuntimeException("Missing string: $featureKey for: $variableKey"))
        return string
    }

    fun getIntegerValue(featureKey: String, variableKey: String, userId: String): Int? {
        optimizelyClient?.let {
            return it.getFeatureVariableInteger(featureKey, variableKey, userId)
        }
        return null
    }

    // Same SDK call as the three-argument getFeatureString, but nothing is logged when it returns
    // null.
    fun getStringValue(featureKey: String, variableKey: String, userId: String): String? {
        optimizelyClient?.let {
            return it.getFeatureVariableString(featureKey, variableKey, userId)
        }
        return null
    }

    fun getVariation(experimentKey: String, userId: String, attributes: Map<String, String>): Variation? {
        optimizelyClient?.let {
            return it.getVariation(experimentKey, userId, attributes)
        }
        return null
    }

    // Uses only the caller's attributes; a missing client or a null SDK answer both become false.
    fun isFeatureEnabled(featureKey: String, userId: String, attributes: Map<String, String>): Boolean {
        val featureIsEnabled = false
        optimizelyClient?.let {
            return it.isFeatureEnabled(featureKey, userId, attributes) ?: featureIsEnabled
        }
        return featureIsEnabled
    }

    // Same false fallback, with attributes from userAttributes, so driver fields are included when
    // set.
    fun isFeatureEnabled(featureKey: String, userId: String): Boolean {
        val featureIsEnabled = false
        optimizelyClient?.let {
            val attributes = userAttributes()
            return it.isFeatureEnabled(featureKey, userId, attributes) ?: featureIsEnabled
        }
        return featureIsEnabled
    }

    // Later attribute maps drop home_fleet and home_country_iso until setDriver is called again.
    fun resetDriver() {
        driver = null
    }

    fun setDriver(driver: Driver){
        this.driver = driver
    }

    // Does nothing without a client; the attributes are built twice, once for the log line and
    // once for the tracked event.
    fun track(eventName: String, userId: String, eventTags: Map<String, Any?>) {
        optimizelyClient?.let {
            logHelper.d(TAG, "tagging event $eventName User: $userId. Attributes: ${userAttributes()} Tags: $eventTags")

            optimizelyClient?.let {
                val attributes = userAttributes()
                it.track(eventName, userId, attributes, eventTags)
            }
        }
    }

    // The flush and download intervals are read from integer resources and passed to the builder
    // as seconds.
    fun createOptimizelyManager(application: Application) {
        val sdkKey: String = application.getString(R.string.optimizely_sdk_key)
        // time interval in seconds which Optimzely will wait before flushing the events to the server.
        // Type : Integer in seconds
        val flushTimeSeconds: Int = application.resources.getInteger(R.integer.upload_interval)
        // time interval in seconds which Optimzely will wait before downloading the next Datafile from the server.
        // Type : Integer in seconds
        val downloadTimeSeconds: Int = application.resources.getInteger(R.integer.datafile_download_interval)
        val optimizelyManager = OptimizelyManager.builder()
            .withSDKKey(sdkKey)
            .withUserProfileService(object : UserProfileService {
                // Lookup finds nothing and save keeps nothing, so this service stores no bucketing
                // decisions.
                override fun lookup(userId: String): MutableMap<String, Any>? = null
                override fun save(userProfile: MutableMap<String, Any>) {}
            })
            .withEventDispatchInterval(flushTimeSeconds.toLong(), TimeUnit.SECONDS)
            .withDatafileDownloadInterval(downloadTimeSeconds.toLong(), TimeUnit.SECONDS)
            .build(application)

        // Initialize the manager from the cached or bundled datafile and retrieve the client.
        optimizelyClient = optimizelyManager.initialize(application, R.raw.optimizely_datafile)
        optimizelyClient?.optimizelyConfig
        // Runs after the bundled datafile is active, so queries work at once and switch to fresh
        // data only when the download succeeds.
        forceRefreshDatafile(optimizelyManager, application)
    }

    // Requires the manager's handler to be a DefaultDatafileHandler; any other type makes the cast
    // throw ClassCastException.
    private fun forceRefreshDatafile(optimizelyManager : OptimizelyManager, application: Application) {

        val datafileHandler = optimizelyManager.datafileHandler
        val datafileConfig = optimizelyManager.datafileConfig

        (datafileHandler as DefaultDatafileHandler).downloadDatafile(application, datafileConfig) { datafile ->
            var newOptimizelyClient: OptimizelyClient? = null
            datafile?.let { validDatafile ->
                optimizelyManager.initialize(application, validDatafile, false)
                newOptimizelyClient = optimizelyManager.optimizely
            }
            // A failed download gives a null datafile, so the current client stays in place.
            newOptimizelyClient?.let { optimizelyClient = it }
            optimizelyClient?.optimizelyConfig
        }
    }
}
