/*
 * Adds fixed and session-based headers to every request that passes through this interceptor, then
 * sends the rebuilt request down the chain. The user agent, locale, authorization and session id
 * are read again on each call, so a session change reaches the next request.
 */
package com.dranoza.dranoza.api.rest

import com.dranoza.dranoza.helpers.LocaleHelper
import com.dranoza.dranoza.shared.SessionManager
import com.dranoza.dranoza.shared.UserAgentFactory
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class BridgeHeaderInterceptor @Inject constructor(
    private val userAgentFactory: UserAgentFactory,
    private val sessionManager: SessionManager
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val newRequest = originalRequest.newBuilder()

        val userAgentString = userAgentFactory.userAgent
        newRequest.header("User-Agent", userAgentString)
        newRequest.header("X-Dranoza-adapter", "v2")
        newRequest.header("Accept-Language", LocaleHelper.formatDefaultLocale())
        // header() replaces any value already set under the same name, so these session values
        // override whatever the caller attached.
        newRequest.header("Authorization", sessionManager.authorizationHeader)
        newRequest.header("session-id", sessionManager.sessionId)
        return chain.proceed(newRequest.build())
    }
}
