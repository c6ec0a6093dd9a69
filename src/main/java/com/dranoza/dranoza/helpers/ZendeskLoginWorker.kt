/*
 * Runs as a WorkManager step that logs the user into Zendesk with a JWT handed over by the
 * preceding worker. doWork first checks the retry limit, then whether a token exists, and only
 * then calls ZendeskWrapper.login. A Zendesk success maps to success and anything else to a retry.
 * Each outcome is passed to trackResult before it is returned.
 */
package com.dranoza.dranoza.helpers

import android.content.Context
import androidx.work.WorkerParameters
import com.google.gson.reflect.TypeToken
import com.dranoza.dranoza.api.bridge.ApiZendeskJwtResponse
import com.dranoza.dranoza.tracking.Tracker
import dagger.Lazy
import zendesk.android.ZendeskResult

/**
 * runAttemptCount starts at 0, so runs with counts 0 through 5 may try to log in, and the run at
 * count 6 fails.
 */
private const val RETRY_COUNT = 5

class ZendeskLoginWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val zendeskWrapper: Lazy<ZendeskWrapper>,
    tracker: Tracker
) : TrackingCoroutineWorker(
    appContext, workerParams, tracker
) {

    override suspend fun doWork(): Result {
        val jwtToken = getFirstOrNullJWTToken()
        return when {
            // fail if we reach max retry count
            runAttemptCount > RETRY_COUNT -> {
                val result = Result.failure()
                trackResult(result)
                return result
            }
            // if we have no token to log in, fail
            jwtToken == null -> {
                val result = Result.failure()
                trackResult(result)
                return result
            }
            // else we have all the data and we can log in
            else -> {
                // login returns null when the wrapper holds no Zendesk instance yet, and that
                // lands in the else branch, so it retries instead of failing.
                val result =
                    when (val zendeskLoginResult = zendeskWrapper.get()?.login(jwtToken)) {
                        is ZendeskResult.Success -> Result.success()
                        else -> Result.retry()
                    }
                trackResult(result)
                return result
            }
        }
    }

    private fun getFirstOrNullJWTToken(): String? {
        // ArrayCreatingInputMerger delivers the upstream output as an array, and no array means
        // there is no token.
        val stringArray = inputData.getStringArray("result_token") ?: return null
        val list = stringArray.toList()
        val listType =
            object : TypeToken<List<ApiZendeskJwtResponse>>() {}.type
        // Kotlin's List.toString joins elements as "[a, b]", so JSON object strings become a JSON
        // array that Gson parses before the first jwt is taken.
        return GsonFactory.gson()
            .fromJson<List<ApiZendeskJwtResponse>>(list.toString(), listType)
            .firstOrNull()?.jwt
    }
}
