/*
 * Builds the shared OkHttp client builder, with timeouts that depend on the build type, and adds a
 * stack of inspection interceptors in debug builds. The builder is returned unbuilt, so callers
 * can add settings before calling build().
 */
package com.dranoza.dranoza.api.http

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.fullstory.FS
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.dev.api.fixtures.lib.ApiFixtureInterceptor
import com.dranoza.dranoza.ui.dev.api.fixtures.lib.ApiFixturesRepository
import dagger.Lazy
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

const val DEBUG_TIMEOUT_IN_SECONDS = 60L
const val PRODUCTION_TIMEOUT_IN_SECONDS = 30L

fun createClientBuilderFactory(
    context: Context,
    featureSwitch: FeatureSwitch,
    fixturesRepository: ApiFixturesRepository,
    chuckerInterceptor: ChuckerInterceptor,
    tracker: Lazy<Tracker>
): OkHttpClient.Builder {
    // Debug builds wait 60 seconds to connect and to read, other builds 30.
    val timeout =
        if (featureSwitch.isDebugBuild) DEBUG_TIMEOUT_IN_SECONDS else PRODUCTION_TIMEOUT_IN_SECONDS

    val cfClientBuild = OkHttpClient.Builder()
        .also { FS.okhttp_addInterceptors(it) }
        .connectTimeout(timeout, TimeUnit.SECONDS)
        .readTimeout(timeout, TimeUnit.SECONDS)

    // Debug builds get fixtures, inspection, body logging and response size tracking
    if (featureSwitch.isDebugBuild) {
        // Application interceptors see the request in the order added and the response in reverse.
        // The size interceptor is added last, so it wraps the body before the logging, Chucker and
        // fixture interceptors receive the response.
        cfClientBuild.addInterceptor(ApiFixtureInterceptor(fixturesRepository, context))
            .addInterceptor(chuckerInterceptor)
            .addInterceptor(
                HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.BODY
                }
            )
            .addInterceptor(HttpResponseSizeInterceptor(tracker))
    }

    return cfClientBuild
}
