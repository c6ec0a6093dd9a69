/*
 * Background job that fetches a Zendesk JWT from ZendeskJwtRepository and returns it to
 * WorkManager as output data. On success the token is wrapped in ApiZendeskJwtResponse, turned
 * into JSON with Gson and stored under KEY_RESULT_TOKEN. A Deferred response requests a retry, and
 * any other response fails. After more than RETRY_COUNT attempts the job fails without calling the
 * repository, and every outcome is passed to trackResult.
 */
package com.dranoza.dranoza.helpers

import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.dranoza.dranoza.api.bridge.ApiZendeskJwtResponse
import com.dranoza.dranoza.api.repositories.ZendeskJwtRepository
import com.dranoza.dranoza.api.repositories.ZendeskJwtResult
import com.dranoza.dranoza.tracking.Tracker
import dagger.Lazy

class ZendeskJwtTokenWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val zendeskJwtRepository: Lazy<ZendeskJwtRepository>,
    tracker: Tracker
) : TrackingCoroutineWorker(appContext, workerParams, tracker) {

    private fun getDataForReport(request: ApiZendeskJwtResponse) =
        GsonFactory.gson().toJson(request)

    override suspend fun doWork(): Result {
        if (runAttemptCount > RETRY_COUNT) {
            return Result.failure().also {
                trackResult(it)
            }
        }

        zendeskJwtRepository.get().getZendeskJwtToken()
            .let { response ->
                return when (response) {
                    is ZendeskJwtResult.Success -> {
                        // Whatever reads this output must parse the value as ApiZendeskJwtResponse
                        // JSON, not as a bare token string.
                        val data = Data.Builder().putAll(
                            mapOf<String, String>(
                                KEY_RESULT_TOKEN to getDataForReport(ApiZendeskJwtResponse(response.jwt))
                            )
                        ).build()
                        Result.success(data)
                    }

                    is ZendeskJwtResult.Deferred -> Result.retry()
                    else -> Result.failure()
                }
            }.also {
                trackResult(it)
            }
    }
}

const val KEY_RESULT_TOKEN = "result_token"
/**
 * This constant is private to this file, so it is separate from the same-named limit in
 * ZendeskInitializeWorker.kt.
 */
private const val RETRY_COUNT = 5
