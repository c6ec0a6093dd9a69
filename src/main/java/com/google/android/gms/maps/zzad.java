/*
 * Adapts an internal map-ready callback to the public OnMapReadyCallback: zzb wraps the zzg it
 * receives in a new GoogleMap and passes that to the stored callback.
 */
package com.google.android.gms.maps;

import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.maps.internal.zzas;
import com.google.android.gms.maps.internal.zzg;

public final class zzad extends zzas {
    public final int $r8$classId;
    public final OnMapReadyCallback zza;

    public zzad(LifecycleDelegate lifecycleDelegate, OnMapReadyCallback onMapReadyCallback, int i) {
        this.$r8$classId = i;
        this.zza = onMapReadyCallback;
    }

    @Override
    public final void zzb(zzg map) {
        // Every branch runs the same call, so the id given to the constructor does not change the
        // outcome.
        switch (this.$r8$classId) {
            case 0:
                this.zza.onMapReady(new GoogleMap(map));
                return;
            case 1:
                this.zza.onMapReady(new GoogleMap(map));
                return;
            default:
                this.zza.onMapReady(new GoogleMap(map));
                return;
        }
    }
}
