/*
 * Fetches the can't-find-car lot info from the repository, measuring how long the call took, and
 * runs a caller-supplied callback if the fetch is still going after one second. The callback runs
 * in a child coroutine of the same scope, and the result pairs the data with the elapsed
 * milliseconds.
 */
package com.dranoza.dranoza.helpers

import com.dranoza.dranoza.api.repositories.CantFindCarRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CantFindCarResultWrapper @Inject constructor(
    private val repository: CantFindCarRepository
) {
    suspend fun getCantFindCarWithTiming(
        force: Boolean,
        reservationId: String,
        onTimeout: suspend () -> Unit = {}
    ): CantFindCarResult {
        return coroutineScope {
            val startTime = System.currentTimeMillis()

            // The callback only signals slow loading; it does not cancel the fetch, which keeps
            // running.
            val timeoutJob = CoroutineScope(coroutineContext).launch {
                delay(1000) // 1 second timeout
                onTimeout()
            }

            try {
                val lotInfo = repository.getCantFindCar(reservationId, force)
                val endTime = System.currentTimeMillis()
                // Wall-clock time, e.g. start 1000 and end 1350 gives 350 ms.
                val loadTime = endTime - startTime

                CantFindCarResult(lotInfo, loadTime)
            } finally {
                // Cancelling in finally drops the pending callback whether the fetch returns or
                // throws, so coroutineScope need not wait out the delay.
                timeoutJob.cancel()
            }
        }
    }
}
