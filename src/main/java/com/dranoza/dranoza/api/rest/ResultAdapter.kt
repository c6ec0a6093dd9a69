/*
 * Adapts each Retrofit call by wrapping it in a ResultCall that is given the global error
 * listener. It reports the declared type as the response type, which is the type Retrofit converts
 * the body into.
 */
package com.dranoza.dranoza.api.rest

import com.dranoza.dranoza.shared.GlobalApiErrorListener
import com.dranoza.dranoza.shared.helpers.FullStoryHelper
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

class ResultAdapter(private val type: Type,
                    private val globalApiErrorListener: GlobalApiErrorListener,
                    val fullStoryHelper: FullStoryHelper) : CallAdapter<Type, Call<CallResult<Type>>> {

    override fun responseType(): Type = type

    override fun adapt(call: Call<Type>): Call<CallResult<Type>> =
            ResultCall<Type>(call, globalApiErrorListener)
}
