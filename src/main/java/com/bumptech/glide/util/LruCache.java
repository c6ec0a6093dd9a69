/*
 * A size-bounded cache whose LinkedHashMap, in access order, drops least-recently-used entries
 * once the summed item sizes pass maxSize, reporting each removal through onItemEvicted. The same
 * fields also serve two other uses: with a state callback, currentSize holds the first reopen time
 * and maxSize caps the reopen limit; the third constructor just stores three values with a
 * TimeUnit. Only the map constructor suits get, put and trimToSize, and only the callback
 * constructor suits the reopen methods.
 */
package com.bumptech.glide.util;

import android.os.SystemClock;

import androidx.camera.camera2.internal.Camera2CameraImpl$StateCallback;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LruCache {
    // Holds a LinkedHashMap, a Camera2CameraImpl$StateCallback or a TimeUnit depending on the constructor used
    public final Object cache;
    public long currentSize;
    public final long maxSize;

    public LruCache(long maxSize, long currentSize, TimeUnit cache) {
        super();
        this.maxSize = maxSize;
        this.currentSize = currentSize;
        this.cache = cache;
    }

    public LruCache(long maxSize) {
        super();
        // Access order (the true flag) moves each read or written key to the tail, so iteration
        // starts at the least-recently-used entry, which trimToSize removes first.
        this.cache = new LinkedHashMap(100, 0.75f, true);
        this.maxSize = maxSize;
    }

    public LruCache(Camera2CameraImpl$StateCallback cache, long maxSize) {
        super();
        this.cache = cache;
        // -1 means no start time yet; the first active call to getReopenDelayMs replaces it.
        this.currentSize = -1;
        this.maxSize = maxSize;
    }

    public synchronized Object get(Object key) {
        LruCache$Entry entry = (LruCache$Entry)((LinkedHashMap)this.cache).get(key);
        return entry == null ? null : entry.value;
    }

    /**
     * Example: with active resume, the first call records now and returns 1000; 150000 ms later it
     * returns 2000, and past 300000 ms it returns 4000.
     */
    public int getReopenDelayMs() {
        if(!((Camera2CameraImpl$StateCallback)this.cache).shouldActiveResume()) {
            return 700;
        }

        long uptimeMillis = SystemClock.uptimeMillis();
        // currentSize stores the time of the first reopen attempt here
        if(this.currentSize != -1L) {
        }
        else {
            this.currentSize = uptimeMillis;
        }

        long elapsed = uptimeMillis - this.currentSize;
        if(elapsed > 120000L) {
            if(elapsed > 300000L) {
                return 4000;
            }

            return 2000;
        }

        return 1000;
    }

    /**
     * A positive maxSize lowers the limit, e.g. 5000 gives 5000 in either mode; zero or less keeps
     * 10000 or 1800000.
     */
    public int getReopenLimitMs() {
        int limit;
        if(!((Camera2CameraImpl$StateCallback)this.cache).shouldActiveResume()) {
            limit = 10000;
            if(this.maxSize > 0) {
                limit = Math.min(((int)this.maxSize), 10000);
            }

            return limit;
        }

        limit = 1800000;
        if(this.maxSize > 0) {
            limit = Math.min(((int)this.maxSize), limit);
        }

        return limit;
    }

    /**
     * Each item weighs 1 unless a subclass overrides this, making maxSize an entry count.
     */
    public int getSize(Object item) {
        return 1;
    }

    public void onItemEvicted(Object key, Object item) {
    }

    public synchronized Object put(Object key, Object item) {
        Object previousValue;
        int itemSize = this.getSize(item);
        long maxSize = this.maxSize;
        long size = ((long)itemSize);
        // An item as large as the whole budget is never stored; it is reported as evicted, any
        // existing entry under the key is left as is, and null is returned.
        if(size >= maxSize) {
            this.onItemEvicted(key, item);
            return null;
        }

        // A null item is mapped to a null entry and adds no size.
        if(item != null) {
            this.currentSize += size;
        }

        LruCache$Entry newEntry = item == null ? null : new LruCache$Entry(item, itemSize);
        LruCache$Entry old = (LruCache$Entry)((LinkedHashMap)this.cache).put(key, newEntry);
        // The replaced entry's size is removed, and it is reported only when its value is not
        // equal to the new one.
        if(old != null) {
            this.currentSize -= ((long)old.size);
            if(!old.value.equals(item)) {
                this.onItemEvicted(key, old.value);
            }
        }

        // Example: maxSize 3 with two unit items, adding a third new key makes currentSize 3,
        // which is not above 3, so nothing is trimmed.
        this.trimToSize(this.maxSize);
        if(old == null) {
            previousValue = null;
        }
        else {
            previousValue = old.value;
        }

        return previousValue;
    }

    public synchronized void trimToSize(long maxSize) {
        LruCache$Entry last;
        Iterator iterator;
        // A fresh iterator each pass takes the current head, the least-recently-used entry, until
        // the total fits.
        while(this.currentSize > maxSize) {
            iterator = ((LinkedHashMap)this.cache).entrySet().iterator();
            Map.Entry mapEntry = (Map.Entry)iterator.next();
            last = (LruCache$Entry)mapEntry.getValue();
            this.currentSize -= ((long)last.size);
            Object key = mapEntry.getKey();
            iterator.remove();
            this.onItemEvicted(key, last.value);
        }
    }
}
