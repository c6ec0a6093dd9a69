package com.dranoza.dranoza.api.providers

import com.dranoza.dranoza.api.bridge.ApiTrip
import com.dranoza.dranoza.api.bridge.BridgeRestService
import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.getMessage
import java.io.IOException
import kotlinx.coroutines.runBlocking
import rx.Observable
import rx.schedulers.Schedulers

/**
 * Rx form of [BridgeRestService.getAllTrips] for the Rx providers. The call runs on the io
 * scheduler, like the service's own Observable methods.
 */
fun BridgeRestService.allTrips(): Observable<List<ApiTrip>> = callResultObservable { getAllTrips() }

/**
 * Emits the body of a successful call once. A network error fails the stream with an IOException,
 * any other failure (or a missing body) with a [CallResultException].
 */
fun <T> callResultObservable(call: suspend () -> CallResult<T>): Observable<T> =
    Observable.fromCallable {
        when (val result = runBlocking { call() }) {
            is CallResult.Success -> result.data ?: throw CallResultException(result)
            is CallResult.Failure -> throw CallResultException(result)
            is CallResult.NetworkError -> throw IOException(result.reason)
        }
    }.subscribeOn(Schedulers.io())

class CallResultException(val result: CallResult<*>) : RuntimeException(result.getMessage())
