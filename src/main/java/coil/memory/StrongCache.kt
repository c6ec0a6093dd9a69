/*
 * Runs three unrelated LRU caches through one LruCache subclass, picking behaviour by the classId
 * each constructor sets with its owner. Mode 0 sizes entries by their own size field and passes
 * removed ones to the owner's weak cache. Mode 1 prepares SQL statements on a miss and closes them
 * on removal. Mode 2 builds entries on a miss from the owning store; other modes fall back to
 * LruCache defaults.
 */
package coil.memory

import androidx.collection.LruCache
import androidx.room.coroutines.ConnectionWithLock
import androidx.sqlite.SQLiteStatement
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.measurement.zzc
import com.google.android.gms.measurement.internal.zzaw
import com.google.android.gms.measurement.internal.zzgu
import com.google.android.gms.measurement.internal.zzht
import com.google.android.gms.measurement.internal.zzic
import com.google.android.gms.measurement.internal.zzpg
import com.polidea.rxandroidble2.LogOptions

// One LRU cache class shared by several owners; classId picks the behaviour.
class StrongCache : LruCache<Any, Any> {
  val classId: Int
  /**
   * Cast in create and entryRemoved to the type its classId expects, so the two must match.
   */
  val owner: Any

  /**
   * Capacity is 20 entries, since sizeOf counts each as one here.
   */
  constructor(configStore: zzht) : super(20) {
    classId = 2
    owner = configStore
  }

  /**
   * maxSize is a sum of InternalValue.size, not an entry count, because sizeOf returns that size
   * for mode 0.
   */
  constructor(maxSize: Int, cache: RealStrongMemoryCache) : super(maxSize) {
    classId = 0
    owner = cache
  }

  constructor(connection: ConnectionWithLock) : super(25) {
    classId = 1
    owner = connection
  }

  /**
   * LruCache calls this on a get miss; a null return caches nothing.
   */
  override fun create(key: Any): Any? {
    val id = classId
    val target = owner
    when (id) {
      1 -> {
        val sql = key as String
        return (target as ConnectionWithLock).delegate.prepare(sql)
      }
      2 -> {
        val appId = key as String
        Preconditions.checkNotEmpty(appId)
        val store = target as zzht
        store.zzay()
        Preconditions.checkNotEmpty(appId)
        val storage: zzaw = store.zzg.zze
        zzpg.zzaT(storage)
        val options: LogOptions? = storage.zzy(appId)
        val result: zzc?
        if (options == null) {
          result = null
        } else {
          val log: zzgu = (store.opener as zzic).zzi
          zzic.zzP(log)
          log.zzl.zzb(appId, "Populate EES config from database on cache miss. appId")
          store.zzH(appId, store.zzI(appId, options.logLevel as ByteArray))
          // The value is read back from store.zze after zzH, keyed by appId, and may still be
          // null.
          result = store.zze.snapshot()[appId] as zzc?
        }
        return result
      }
      else -> return super.create(key)
    }
  }

  /**
   * Runs for evictions, explicit removals and replacements alike, since the evicted flag is never
   * checked.
   */
  override fun entryRemoved(evicted: Boolean, key: Any, oldValue: Any, newValue: Any?) {
    when (classId) {
      0 -> {
        val value = oldValue as RealStrongMemoryCache.InternalValue
        // Evicted entries move to the weak cache.
        ((owner as RealStrongMemoryCache).weakMemoryCache as WeakMemoryCache)
          .set(key as MemoryCache.Key, value.bitmap, value.extras, value.size)
      }
      // Closing here means callers must not use a statement once it leaves the cache.
      1 -> {
        (oldValue as SQLiteStatement).close()
      }
      else -> super.entryRemoved(evicted, key, oldValue, newValue)
    }
  }

  override fun sizeOf(key: Any, value: Any): Int {
    return when (classId) {
      0 -> (value as RealStrongMemoryCache.InternalValue).size
      else -> super.sizeOf(key, value)
    }
  }
}
