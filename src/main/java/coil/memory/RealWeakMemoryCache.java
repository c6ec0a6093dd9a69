/*
 * Holds bitmaps through weak references so the garbage collector can reclaim them while the cache
 * still serves any that survive. Each key maps to a list of entries kept largest first. set
 * inserts or replaces an entry, and get returns the first live bitmap with its extras. get and set
 * share one call counter, and the eleventh call since the last cleanUp prunes cleared references
 * and empty keys; trimMemory can also trigger that pruning.
 */
package coil.memory;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt___CollectionsKt;

public final class RealWeakMemoryCache implements WeakMemoryCache {
    /**
     * Maps each key to an ArrayList of RealWeakMemoryCache$InternalValue entries.
     */
    public final LinkedHashMap cache = new LinkedHashMap();
    public int operationsSinceCleanUp;

    static {
        new Companion(0);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(int constructorMarker) {
            this();
        }
    }

    /** Drops entries whose bitmaps have been garbage collected. */
    public final void cleanUp$coil_base_release() {
        // Resetting here means a cleanup started by trimMemory also restarts the call countdown.
        this.operationsSinceCleanUp = 0;
        Iterator iterator = this.cache.values().iterator();
        while (iterator.hasNext()) {
            ArrayList values = (ArrayList) iterator.next();
            // Lists of zero or one entry are handled as a unit: the key is removed if the list is
            // empty or its single bitmap was collected.
            if (values.size() <= 1) {
                RealWeakMemoryCache$InternalValue internalValue = (RealWeakMemoryCache$InternalValue) CollectionsKt___CollectionsKt.firstOrNull(values);
                if ((internalValue != null ? (Bitmap) internalValue.bitmap.get() : null) == null) {
                    iterator.remove();
                }
            } else {
                int size = values.size();
                int removed = 0;
                for (int i = 0; i < size; i++) {
                    // Each removal shifts later entries left, so the read index is offset by the
                    // removals so far; with three entries where the first is cleared, i = 1 reads
                    // index 0.
                    int index = i - removed;
                    if (((RealWeakMemoryCache$InternalValue) values.get(index)).bitmap.get() == null) {
                        values.remove(index);
                        removed++;
                    }
                }
                if (values.isEmpty()) {
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public final synchronized MemoryCache$Value get(MemoryCache$Key key) {
        MemoryCache$Value value = null;
        ArrayList values = (ArrayList) this.cache.get(key);
        if (values == null) {
            return null;
        }
        int size = values.size();
        // Entries are scanned largest first, so the largest bitmap still alive is returned, or
        // null if every reference was cleared.
        for (int i = 0; i < size; i++) {
            RealWeakMemoryCache$InternalValue internalValue = (RealWeakMemoryCache$InternalValue) values.get(i);
            Bitmap bitmap = (Bitmap) internalValue.bitmap.get();
            if (bitmap != null) {
                value = new MemoryCache$Value(bitmap, internalValue.extras);
                break;
            }
        }
        int operations = this.operationsSinceCleanUp;
        this.operationsSinceCleanUp = operations + 1;
        // The count before incrementing is tested, so cleanup runs on the eleventh get or set
        // since the last reset.
        if (operations >= 10) {
            cleanUp$coil_base_release();
        }
        return value;
    }

    @Override
    public final synchronized void set(MemoryCache$Key key, Bitmap bitmap, Map extras, int size) {
        ArrayList values;
        Map map = this.cache;
        ArrayList existing = (ArrayList) map.get(key);
        if (existing == null) {
            ArrayList created = new ArrayList();
            map.put(key, created);
            values = created;
        } else {
            values = existing;
        }
        int identityHashCode = System.identityHashCode(bitmap);
        RealWeakMemoryCache$InternalValue newValue = new RealWeakMemoryCache$InternalValue(identityHashCode, new WeakReference(bitmap), extras, size);
        // Entries are kept in descending size order; an entry for the same bitmap is replaced.
        int count = values.size();
        int i = 0;
        while (true) {
            if (i >= count) {
                values.add(newValue);
                break;
            }
            RealWeakMemoryCache$InternalValue current = (RealWeakMemoryCache$InternalValue) values.get(i);
            // Larger entries are skipped, and the new entry lands before the first entry of equal
            // or smaller size; with sizes [300, 100] and size 200 it goes in at index 1, giving
            // [300, 200, 100].
            if (size < current.size) {
                i++;
            } else if (current.identityHashCode != identityHashCode || current.bitmap.get() != bitmap) {
                values.add(i, newValue);
                break;
            } else {
                values.set(i, newValue);
                break;
            }
        }
        int operations = this.operationsSinceCleanUp;
        this.operationsSinceCleanUp = operations + 1;
        if (operations >= 10) {
            cleanUp$coil_base_release();
        }
    }

    @Override
    public final synchronized void trimMemory(int level) {
        // Levels of 10 and above prune the map, except level 20.
        if (level >= 10 && level != 20) {
            cleanUp$coil_base_release();
        }
    }
}
