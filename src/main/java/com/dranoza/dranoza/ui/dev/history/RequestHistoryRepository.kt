/*
 * Keeps an in-memory map from each request to its details, replaces the details when a response
 * arrives, and lists entries newest first by request time.
 */
package com.dranoza.dranoza.ui.dev.history

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.Request
import okhttp3.Response

@Singleton
class RequestHistoryRepository @Inject constructor() {
    private val requests = HashMap<Request, RequestDetails>()

    val requestHistory: List<RequestDetails>
        get() = requests.values.sortedByDescending { it.requestTime }

    fun addRequest(request: Request) {
        requests[request] = RequestDetails(request)
    }

    /**
     * Ignored if the request was never added.
     */
    fun addResponse(request: Request, response: Response) {
        requests[request]?.let {
            requests[request] = it.withResponse(response)
        }
    }
}
