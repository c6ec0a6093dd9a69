/*
 * Pairs a listener with a key and an executor so notifications run on that executor. One
 * constructor builds a looper-backed executor and takes the listener type from the caller; the
 * other takes a given executor and fixes the type to "GetCurrentLocation". The key field is
 * volatile so a reassignment on one thread is seen by others.
 */
package com.google.android.gms.common.api.internal;

import android.os.Looper;

import com.android.volley.CacheDispatcher$1;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.location.zzdh;
import com.google.android.gms.internal.location.zzfb;
import com.google.android.gms.measurement.internal.zzjv;

import java.util.concurrent.Executor;

public final class ListenerHolder {
    public final Executor executor;
    public volatile ListenerHolder$ListenerKey listenerKey;

    public ListenerHolder(Looper looper, Object listener, String listenerType) {
        super();
        this.executor = new zzjv(looper);
        // The executor is built before these checks, so a null listener or empty type fails only
        // after it exists.
        Preconditions.checkNotNull(listener, "Listener must not be null");
        Preconditions.checkNotEmpty(listenerType);
        this.listenerKey = new ListenerHolder$ListenerKey(listener, listenerType);
    }

    public ListenerHolder(zzfb executor, zzdh listener) {
        super();
        Preconditions.checkNotNull(executor, "Executor must not be null");
        this.executor = executor;
        Preconditions.checkNotEmpty("GetCurrentLocation");
        this.listenerKey = new ListenerHolder$ListenerKey(listener, "GetCurrentLocation");
    }

    public final void notifyListener(ListenerHolder$Notifier notifier) {
        // Runnable that delivers the notifier to this holder's listener on the executor
        this.executor.execute(new CacheDispatcher$1(19, this, notifier));
    }
}
