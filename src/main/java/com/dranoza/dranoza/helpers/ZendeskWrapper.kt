/*
 * Holds the single app-wide Zendesk instance and a cached unread-message count, and builds the
 * WorkManager chain that initializes Zendesk, fetches a JWT and logs in. The instance is set
 * either by initialize's callback or by setInitializeWithWorker, and both attach the same event
 * listener and seed the count. The listener refreshes unreadCount whenever Zendesk reports a
 * change. login and listen return null until one of those paths has stored an instance.
 */
package com.dranoza.dranoza.helpers

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import androidx.work.ArrayCreatingInputMerger
import androidx.work.BackoffPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkRequest
import java.util.concurrent.TimeUnit
import com.dranoza.dranoza.R
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import zendesk.android.FailureCallback
import zendesk.android.SuccessCallback
import zendesk.android.Zendesk
import zendesk.android.ZendeskResult
import zendesk.android.ZendeskUser
import zendesk.android.eventFlow
import zendesk.android.events.ZendeskEvent
import zendesk.android.events.ZendeskEventListener
import zendesk.messaging.android.DefaultMessagingFactory

@Singleton
class ZendeskWrapper @Inject constructor(
    @ApplicationContext val context: Context,
    private val loggingHelper: LoggingHelper,
    private val networkHelper: NetworkHelper
) {

    /**
     * Stays null until initialization succeeds, and every getter falls back to null or 0 while it
     * is unset.
     */
    var localZendesk: Zendesk? = null
    var unreadCount: Int = 0

    val zendeskInstance: Zendesk?
        get() = localZendesk

    /**
     * Ignores the count in the event and re-reads it from the messaging instance through
     * unreadMessageCounter.
     */
    private val zendeskEventListener = ZendeskEventListener { event ->
        if (event is ZendeskEvent.UnreadMessageCountChanged) {
            unreadCount = unreadMessageCounter
        }
    }

    /**
     * Returns the cached value, which only changes on initialization or an unread-count event.
     */
    val counterValue: Int
        get() {
            return unreadCount
        }

    /**
     * Returns 0 when there is no instance or no messaging component.
     */
    val unreadMessageCounter: Int
        get() =
            zendeskInstance?.messaging?.unreadMessageCount ?: 0

    /**
     * Does nothing without network, so the instance stays null until the worker chain or a later
     * call sets it.
     */
    fun initialize() {
        if (networkHelper.isNetworkAvailable()) {
            // One object serves as both the success and the failure callback for
            // Zendesk.initialize.
            val callback = object : SuccessCallback<Zendesk>, FailureCallback {
                override fun onSuccess(result: Zendesk) {
                    localZendesk = result
                    result.addEventListener(zendeskEventListener)
                    unreadCount = unreadMessageCounter
                }

                override fun onFailure(e: Throwable) {
                    loggingHelper.logException(RuntimeException("Zendesk Failure for initialize", e))
                }
            }

            Zendesk.initialize(
                context,
                context.getString(R.string.zendesk_channel_key),
                callback,
                callback,
                DefaultMessagingFactory()
            )
        }
    }

    fun listen(): Flow<ZendeskEvent>? =
        zendeskInstance?.let { zendesk -> zendesk.eventFlow }

    suspend fun login(jwt: String): ZendeskResult<ZendeskUser, Throwable>? = zendeskInstance?.loginUser(jwt)

    /**
     * Each request waits for network and retries with exponential backoff, starting from
     * WorkManager's minimum delay.
     */
    private fun getZendeskInitializeWorker() =
        OneTimeWorkRequest.Builder(ZendeskInitializeWorker::class.java)
            .setConstraints(getNetworkConstraints())
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                WorkRequest.MIN_BACKOFF_MILLIS,
                TimeUnit.MILLISECONDS
            )
            .build()

    private fun getJWtTokenWorker() =
        OneTimeWorkRequest.Builder(ZendeskJwtTokenWorker::class.java)
            .setConstraints(getNetworkConstraints())
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                WorkRequest.MIN_BACKOFF_MILLIS,
                TimeUnit.MILLISECONDS
            )
            .build()

    /**
     * Array merging turns the token worker's output values into arrays, which ZendeskLoginWorker
     * reads with getStringArray.
     */
    private fun loginZendeskWorker() =
        OneTimeWorkRequestBuilder<ZendeskLoginWorker>()
            .setConstraints(getNetworkConstraints())
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                WorkRequest.MIN_BACKOFF_MILLIS,
                TimeUnit.MILLISECONDS
            )
            .setInputMerger(ArrayCreatingInputMerger::class.java)
            .build()

    /**
     * Mirrors initialize's success path for an instance created inside the initialize worker.
     */
    fun setInitializeWithWorker(localZendesk: Zendesk) {
        this.localZendesk = localZendesk
        localZendesk.addEventListener(zendeskEventListener)
        unreadCount = unreadMessageCounter
    }

    /**
     * WorkManager runs the three requests in order, and a failed step fails every request chained
     * after it.
     */
    fun getJWTForLoginZendesk() {
        val workManager = WorkManager.getInstance(context)
        workManager.beginWith(getZendeskInitializeWorker())
            .then(getJWtTokenWorker())
            .then(loginZendeskWorker())
            .enqueue()
    }
}
