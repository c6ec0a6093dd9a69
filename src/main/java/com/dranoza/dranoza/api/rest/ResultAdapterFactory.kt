package com.dranoza.dranoza.api.rest

import com.dranoza.dranoza.shared.GlobalApiErrorListener
import com.dranoza.dranoza.shared.helpers.FullStoryHelper
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Serves service methods declared as suspend functions returning CallResult<T> (Retrofit sees them
 * as Call<CallResult<T>>). Any other return type is left to the next factory.
 */
class ResultAdapterFactory(
    private val globalApiErrorListener: GlobalApiErrorListener,
    private val fullStoryHelper: FullStoryHelper
) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val callType = getParameterUpperBound(0, returnType)
        if (getRawType(callType) != CallResult::class.java || callType !is ParameterizedType) return null
        val resultType = getParameterUpperBound(0, callType)
        return ResultAdapter(resultType, globalApiErrorListener, fullStoryHelper)
    }
}
