/*
 * Adapts a Retrofit call so callers receive every outcome as a CallResult through onResponse.
 * Thrown failures are mapped by exception type, 2xx responses become Success, and the global error
 * listener turns any other status code into a result.
 */
package com.dranoza.dranoza.api.rest

import com.google.gson.stream.MalformedJsonException
import com.dranoza.dranoza.shared.GlobalApiErrorListener

import java.io.IOException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class ResultCall<T>(proxy: Call<T>, private val globalApiErrorListener: GlobalApiErrorListener) : CallDelegate<T, CallResult<T>>(proxy) {

    public override fun enqueueImpl(callback: Callback<CallResult<T>>) {
        proxy.enqueue(object : Callback<T> {
            override fun onFailure(call: Call<T>, t: Throwable) {
                // MalformedJsonException is matched before IOException, its superclass, so bad
                // JSON becomes a Failure rather than a NetworkError.
                val result: CallResult<T> = when (t) {
                    is HttpException -> CallResult.Failure(t.code(), t.message)
                    is MalformedJsonException -> CallResult.Failure(null, t.message)
                    is IOException -> CallResult.NetworkError(t.message)
                    else -> CallResult.Failure(null, t.message)
                }
                callback.onResponse(this@ResultCall, Response.success(result))
            }

            override fun onResponse(call: Call<T>, response: Response<T>) {
                val code = response.raw().code
                // A 204 still counts as Success, so the cast body may be null.
                val result = if (code in 200..299) {
                    @Suppress("UNCHECKED_CAST")
                    val body = response.body() as T
                    CallResult.Success(body)
                } else {
                    globalApiErrorListener.handleError<T>(response)
                }

                callback.onResponse(this@ResultCall, Response.success(result))
            }
        })
    }

    /**
     * The copy wraps a clone of the inner call, so it can run again on its own.
     */
    public override fun cloneImpl(): ResultCall<T> {
        return ResultCall(proxy.clone(), globalApiErrorListener)
    }
}
