/*
 * OkHttp interceptor that rebuilds each outgoing request with three headers: the default locale as
 * Accept-Language, the user agent from UserAgentFactory, and the session id from SessionManager.
 * Both values are read on every call, so each request carries the values current at that moment.
 */
package com.dranoza.dranoza.api.rest

import com.newrelic.agent.android.instrumentation.Instrumented
import com.dranoza.dranoza.helpers.LocaleHelper
import com.dranoza.dranoza.shared.SessionManager
import com.dranoza.dranoza.shared.UserAgentFactory

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor, je voegt headers toe aan onze bank authorization API calls
 */
@Instrumented
@Singleton
class BankAuthorizationHeaderInterceptor @Inject constructor(
    private val userAgentFactory: UserAgentFactory,
    private val sessionManager: SessionManager
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()

        requestBuilder.header("Accept-Language", LocaleHelper.formatDefaultLocale())

        val userAgent = userAgentFactory.userAgent
        requestBuilder.header("User-Agent", userAgent)

        val sessionId = sessionManager.sessionId
        // header() replaces any session-id already set on the request instead of adding a second
        // value.
        requestBuilder.header("session-id", sessionId)

        return chain.proceed(requestBuilder.build())
    }

}
