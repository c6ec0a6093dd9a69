/*
 * Stand-in for com.adyen.checkout.dropin.DropInService of the Adyen Checkout Android SDK v5 (not
 * served at v5). The app subclasses it to make its own server calls; the drop-in screen binds to it,
 * hands it what the shopper submitted and waits for the result the app sends back.
 */
package com.adyen.checkout.dropin

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.PaymentComponentState
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

abstract class DropInService : Service() {

    /**
     * Receives the results the service sends, on the main thread.
     */
    fun interface ResultListener {
        fun onDropInServiceResult(result: DropInServiceResult)
    }

    inner class DropInBinder : Binder() {
        fun getService(): DropInService = this@DropInService
    }

    private val binder = DropInBinder()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var executor: ExecutorService? = null
    private var resultListener: ResultListener? = null

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onCreate() {
        super.onCreate()
        created[javaClass] = this
    }

    override fun onDestroy() {
        created.remove(javaClass, this)
        executor?.shutdownNow()
        executor = null
        resultListener = null
        super.onDestroy()
    }

    fun setResultListener(listener: ResultListener?) {
        resultListener = listener
    }

    /** Runs onSubmit off the main thread, as the app's handler may block on network calls. */
    fun requestPaymentsCall(state: PaymentComponentState<*>) {
        background { onSubmit(state) }
    }

    /** Runs onAdditionalDetails off the main thread. */
    fun requestDetailsCall(actionComponentData: ActionComponentData) {
        background { onAdditionalDetails(actionComponentData) }
    }

    private fun background(block: () -> Unit) {
        val runner = executor ?: Executors.newSingleThreadExecutor().also { executor = it }
        runner.execute {
            try {
                block()
            } catch (e: Exception) {
                sendResult(DropInServiceResult.Error(ErrorDialog(e.message, dismissDropIn = true)))
            }
        }
    }

    /**
     * Called when the shopper submits a payment method; the app answers with sendResult.
     */
    open fun onSubmit(state: PaymentComponentState<*>) {
        sendResult(DropInServiceResult.Error(ErrorDialog("onSubmit is not handled", dismissDropIn = true)))
    }

    /**
     * Called with the result of an action; the app answers with sendResult.
     */
    open fun onAdditionalDetails(actionComponentData: ActionComponentData) {
        sendResult(DropInServiceResult.Error(ErrorDialog("onAdditionalDetails is not handled", dismissDropIn = true)))
    }

    fun sendResult(result: DropInServiceResult) {
        mainHandler.post { resultListener?.onDropInServiceResult(result) }
    }

    companion object {
        /** The created instance of each service class, for hosts whose binder carries no service. */
        private val created = java.util.concurrent.ConcurrentHashMap<Class<*>, DropInService>()

        fun createdInstance(serviceClass: Class<out DropInService>): DropInService? = created[serviceClass]
    }
}
