/*
 * Background job that makes sure the Zendesk SDK is initialised and that ZendeskWrapper holds the
 * resulting instance. Each run first gives up once too many attempts have been made. It then
 * succeeds at once if the wrapper already has an instance. Otherwise it calls Zendesk.initialize
 * with the channel key from resources. A failed initialise asks WorkManager to retry, and all
 * three exits report their result through trackResult.
 */
package com.dranoza.dranoza.helpers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.dranoza.dranoza.R
import com.dranoza.dranoza.tracking.Tracker
import dagger.Lazy
import kotlinx.coroutines.CoroutineScope
import zendesk.android.Zendesk
import zendesk.android.ZendeskResult
import zendesk.messaging.android.DefaultMessagingFactory

class ZendeskInitializeWorker(
    val appContext: Context,
    workerParams: WorkerParameters,
    private val zendeskWrapper: Lazy<ZendeskWrapper>,
    tracker: Tracker,
    dispatcherFactory: CoroutineDispatcherFactory
) : TrackingCoroutineWorker(appContext, workerParams, tracker) {

    private val scope = (CoroutineScope(dispatcherFactory.main))

    override suspend fun doWork(): Result {
        var zendeskResult: Result? = null

        // runAttemptCount starts at 0. With RETRY_COUNT at 5, runs 0 through 5 may try to
        // initialise, and the seventh run (count 6) fails right away.
        if (runAttemptCount > RETRY_COUNT) {
            zendeskResult = Result.failure()
            trackResult(zendeskResult)
            return zendeskResult
        } else {

            // This check keeps an SDK that is already set up from being initialised a second time.
            if (zendeskWrapper.get().zendeskInstance != null) {
                zendeskResult = Result.success()
                trackResult(zendeskResult)
            }

            zendeskResult?.let {
                return it
            }

            Zendesk.initialize(
                context = appContext,
                channelKey = appContext.getString(R.string.zendesk_channel_key),
                messagingFactory = DefaultMessagingFactory()
            ).let { zendeskInitializeResult ->
                val result = when (zendeskInitializeResult) {
                    is ZendeskResult.Success -> {
                        // Only a successful initialise stores the instance. This makes later runs
                        // take the early success path above.
                        zendeskWrapper.get().setInitializeWithWorker(zendeskInitializeResult.value)
                        Result.success()
                    }
                    is ZendeskResult.Failure -> {
                        Result.retry()
                    }
                }
                trackResult(result)
                return result
            }
        }
    }
}

private const val RETRY_COUNT = 5
