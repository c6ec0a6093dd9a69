package com.dranoza.dranoza.api.rest

import com.dranoza.dranoza.BuildConfig
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the headers the Google Maps web services read to match an Android-restricted API key.
 */
class MapsHeaderInterceptor @Inject constructor() : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest = chain.request().newBuilder()
            .header("X-Android-Package", BuildConfig.APPLICATION_ID)
            .build()
        return chain.proceed(newRequest)
    }
}
