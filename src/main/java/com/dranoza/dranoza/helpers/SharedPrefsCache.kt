package com.dranoza.dranoza.helpers

import java.io.Serializable
import java.time.Duration
import java.time.Instant
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * Property delegate that stores the value under key and its save time under a prefixed key.
 * Expired or unstamped values read as null and are deleted.
 */
class SharedPrefsCache<T : Serializable>(
    private val type : KClass<*>,
    private val timeHelper: TimeHelper,
    private val persistenceHelper: PersistenceHelper,
    private val key: String,
    private val timeToLive: Duration
) : ReadWriteProperty<Any, T?> {

    companion object {
        const val DEFAULT_CACHE_HOURS = 24L
        private const val TIMESTAMP_PREFIX = "TIMESTAMP_"
        /**
         * Reified so callers can write SharedPrefsCache<Foo>(...) without passing the class.
         */
        inline operator fun <reified T : Serializable> invoke(
            timeHelper: TimeHelper,
            persistenceHelper: PersistenceHelper,
            key: String,
            timeToLive: Duration = Duration.ofHours(DEFAULT_CACHE_HOURS)
        ) = SharedPrefsCache<T>(T::class, timeHelper, persistenceHelper, key, timeToLive)
    }

    private fun acquireTimestampKey() = "$TIMESTAMP_PREFIX$key"

    /**
     * Clears the value and its timestamp entry in [persistenceHelper].
     */
    private fun clearEntry() {
        persistenceHelper.deleteEntry(key)
        persistenceHelper.deleteEntry(acquireTimestampKey())
    }

    /**
     * Helper that checks if the value was stored at a time within the [timeToLive].
     */
    private fun isNotExpired(instant: Instant): Boolean =
        !timeHelper.currentInstant.isAfter(instant.plus(timeToLive))


    /**
     * Returns value if it exists and is still valid, or else null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): T? {
        val timestamp = persistenceHelper.readEntry(acquireTimestampKey(), Instant::class.java)

        // A value without a timestamp is never returned; both entries are cleared instead.
        return if (timestamp != null && isNotExpired(timestamp)) persistenceHelper.readEntry(key, type.java as Class<T>) else {
            clearEntry()
            null
        }
    }

    /**
     * If value is null, clears the [key] entry and its timestamp entry.
     * If value is not null, it overwrites the existing [key] entry and its timestamp entry.
     */
    override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
        if (value == null) {
            clearEntry()

        } else {
            // Every write refreshes the timestamp, so the time-to-live restarts from the latest
            // save.
            persistenceHelper.saveEntry(key, value)

            persistenceHelper.saveEntry(acquireTimestampKey(), timeHelper.currentInstant)
        }
    }
}
