/*
 * Keeps values in memory by string key, each stamped with the time it was stored and treated as
 * absent once it is older than the time-to-live. getValue returns a fresh entry as a one-item
 * Observable, or else falls back to the supplied network Observable and caches what it emits. The
 * overloads without a key use one fixed key in the same map.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.helpers.TimeHelper

import java.time.Duration
import java.time.Instant

import rx.Observable

class RepositoryCache<T: Any>(
    private val timeHelper: TimeHelper,
    timeToLive: Duration
) {
    class CachedValue<T : Any>(val value: T, val timeStamp: Instant)

    private val cacheMap = mutableMapOf<String, CachedValue<T>>()
    private val timeToLive = timeToLive

    private fun getCachedValue(key: String): T? = cacheMap[key]
        ?.takeUnless { isExpired(it) }
        ?.value

    /**
     * Expiry is strict: with a five-minute time-to-live, a value stored at t is still returned at
     * exactly t+5 min and is treated as absent just after.
     */
    private fun isExpired(cachedValue: CachedValue<T>) =
        timeHelper.getCurrentInstant().isAfter(cachedValue.timeStamp.plus(timeToLive))

    fun cacheValue(key: String, value: T) {
        cacheMap[key] = CachedValue(value, timeHelper.getCurrentInstant())
    }

    fun clear() {
        cacheMap.clear()
    }

    fun clearEntry(key: String) {
        cacheMap.remove(key)
    }

    fun getValue(key: String, networkSource: () -> Observable<T>) =
        getCachedValue(key)?.let {
            Observable.just(it)
        } ?: networkSource.invoke().doOnNext {
            if (it.isCachable()) {
                cacheValue(key, it)
            }
        }

    fun isEmpty(): Boolean = cacheMap.isEmpty()

    /**
     * Unlike getValue, this caches every emitted item and skips the isCachable check.
     */
    fun updateValue(key: String, networkSource: () -> Observable<T>) =
        networkSource.invoke().doOnNext { cacheValue(key, it) }

    fun cacheValue(value: T) {
        cacheValue(SINGLE_ENTRY_KEY, value)
    }

    fun updateValue(networkSource: () -> Observable<T>) =
        updateValue(SINGLE_ENTRY_KEY, networkSource)

    fun getValue(key: String): T? = getCachedValue(key)

    fun getValue(networkSource: () -> Observable<T>) =
        getValue(SINGLE_ENTRY_KEY, networkSource)

    fun getValue(): T? = getCachedValue(SINGLE_ENTRY_KEY)
}

/**
 * A value that does not implement CacheAware counts as cachable.
 */
fun <T : Any> T.isCachable(): Boolean = (this as? CacheAware)?.isCachable() ?: true

private const val SINGLE_ENTRY_KEY = "SINGLE_ENTRY_KEY"
