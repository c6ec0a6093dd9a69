/*
 * Sends handled exceptions to the crash reporter and leaves out common network failures when
 * logIfRelevant is used.
 */
package com.dranoza.dranoza.helpers

import com.dranoza.dranoza.shared.BuildConfigAdapter
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.tracking.CrashlyticsHelper
import java.net.ConnectException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.inject.Singleton
import javax.net.ssl.SSLException

@Singleton
class LoggingHelper @Inject constructor(
    val featureSwitch: FeatureSwitch,
    private val buildConfigAdapter: BuildConfigAdapter,
    val crashlyticsHelper: CrashlyticsHelper
) {
    private val tag = "LoggingHelper"

    /**
     * Throwables that are not Exceptions, such as errors, are wrapped, so the reporter always
     * receives an Exception; JvmOverloads gives Java callers a version without attributes.
     */
    @JvmOverloads
    fun logException(throwable: Throwable, attributes: Map<String, String>? = null) {
        val exception = throwable as? Exception ?: Exception(throwable)
        crashlyticsHelper.recordHandledException(exception, attributes)
        attributes?.toString()
    }

    fun logIfRelevant(throwable: Throwable) {
        if (shouldLogException(throwable)) logException(throwable)
    }

    /**
     * False only for an SSLException whose message contains the timeout text, a ConnectException
     * or an UnknownHostException, so an SSLException with any other message is still logged.
     */
    fun shouldLogException(throwable: Throwable): Boolean =
        !(throwable is SSLException && throwable.message?.contains("Connection timed out") == true
                || throwable is ConnectException
                || throwable is UnknownHostException)

    fun setUserIdentifier(identifier: String) {
        crashlyticsHelper.setUserId(identifier)
    }
}
