/*
 * Wraps each response body in a CountingResponseBody. When that body is closed after more than 512
 * KB have been read, it sends a tracking event with the URL, size and time. The tracker is only
 * fetched from its Lazy inside that callback, and the time is taken at close, not when the request
 * was sent.
 */
package com.dranoza.dranoza.api.http

import com.dranoza.dranoza.tracking.Tracker
import dagger.Lazy
import java.time.LocalDateTime
import okhttp3.Interceptor
import okhttp3.Response

private const val KB_PREFIX = "Kb"
private const val KB = 1024
private const val HALF_OF_MB = 512 * KB
private const val MAX_LOG_FIELD_LENGTH = 255
internal const val TAG = "HttpResponseSizeInterceptor"

/**
 *  An interceptor that tracks responses whose body turns out to be larger than half a megabyte
 */
class HttpResponseSizeInterceptor constructor(
    private val tracker: Lazy<Tracker>,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response: Response = chain.proceed(request)
        // A response without a body is returned unchanged and never counted.
        val responseBody = response.body ?: return response

        val responseBodyCopy = CountingResponseBody(responseBody) { totalBytesRead ->
            // When limit is reached, track extra info
            if (totalBytesRead > HALF_OF_MB) {
                val shortenedUrl = request.url.toString().take(MAX_LOG_FIELD_LENGTH)
                val size = "${totalBytesRead / KB}$KB_PREFIX"
                val time = LocalDateTime.now().toString()
                val content = mapOf(
                    "Big Response URL" to shortenedUrl,
                    "Big Response size" to size,
                    "Big Response time" to time
                )
                tracker.get().track(Tracker.TrackableAction.BIG_SIZE_RESPONSE, content)
            }
        }

        return response.newBuilder()
            .body(responseBodyCopy)
            .build()
    }
}
