package com.dranoza.dranoza.api.rest

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A Call that wraps another call of a different body type. Subclasses turn the wrapped outcome into
 * their own type in enqueueImpl; everything else goes straight to the wrapped call.
 */
abstract class CallDelegate<TIn, TOut>(protected val proxy: Call<TIn>) : Call<TOut> {

    override fun execute(): Response<TOut> = throw UnsupportedOperationException("Only enqueue is supported")

    final override fun enqueue(callback: Callback<TOut>) = enqueueImpl(callback)

    final override fun clone(): Call<TOut> = cloneImpl()

    override fun cancel() = proxy.cancel()

    override fun request(): Request = proxy.request()

    override fun isExecuted() = proxy.isExecuted

    override fun isCanceled() = proxy.isCanceled

    override fun timeout(): Timeout = proxy.timeout()

    protected abstract fun enqueueImpl(callback: Callback<TOut>)

    protected abstract fun cloneImpl(): Call<TOut>
}
