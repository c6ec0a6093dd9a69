/*
 * Records one HTTP call for a developer history screen. The secondary constructor captures the
 * request with a timestamp, and withResponse returns a copy with the response time, status code
 * and X-Correlation-ID header. The derived strings combine these fields for list rows, copying and
 * sharing. kibanaUrl turns the correlation id into a log search link chosen by which environment
 * host appears in the URL.
 */
package com.dranoza.dranoza.ui.dev.history

import java.io.Serializable
import okhttp3.Request
import okhttp3.Response
import org.joda.time.DateTime

data class RequestDetails(
    val requestTime: DateTime,
    val method: String,
    val url: String,
    val displayUrl: String,
    val responseTime: DateTime?,
    val responseCode: Int?,
    val mdc: String?
): Serializable {
    constructor(request: Request) : this(
        requestTime = DateTime.now(),
        method = request.method,
        url = request.url.toString(),
        displayUrl = request.url.toDisplayString(),
        responseTime = null,
        responseCode = null,
        mdc = null
    )

    /**
     * If the response lacks the header, mdc stays null and kibanaUrl returns an empty string.
     */
    fun withResponse(response: Response) = copy(
        responseTime = DateTime.now(),
        responseCode = response.code,
        mdc = response.header("X-Correlation-ID")
    )

    /**
     * Computed once per instance; copy builds a new instance, so this is recomputed there.
     */
    val fullRequest: String = "$method $url"

    val displayRequest: String = "$method $displayUrl"

    /**
     * Rebuilt on each read; a pending request prints "null" for the response fields.
     */
    val detailedDescription: String
        get() = """
        $fullRequest
        Time: $requestTime

        Response: $responseCode
        Time: $responseTime
        MDC: $mdc
            
        Logs: $kibanaUrl
        """.trimIndent()

    // Log search link for this request's correlation id, picked by the environment the request went to
    val kibanaUrl: String
        get() {
            if (mdc == null) return ""
            val domain = when {
                "www.motorpool.example" in url -> productionLogsDomain
                "dogfood.motorpool.example" in url -> stagingLogsDomain
                "dev.motorpool.example" in url -> developmentLogsDomain
                else -> return "UNKNOWN"
            }
            return "$domain/$kibanaUrlRoot${kibanaUrlQuery(mdc)}"
        }
}
