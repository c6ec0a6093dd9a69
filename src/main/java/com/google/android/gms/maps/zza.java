/*
 * Adapts an internal marker-click callback to the public listener: each click arrives as zzaj, is
 * wrapped in a new Marker, and the listener's boolean is returned unchanged.
 */
package com.google.android.gms.maps;

import com.google.android.gms.internal.maps.zzaj;
import com.google.android.gms.maps.internal.zzau;
import com.google.android.gms.maps.model.Marker;

public final class zza extends zzau {
    public final GoogleMap.OnMarkerClickListener zza;

    public zza(GoogleMap map, GoogleMap.OnMarkerClickListener listener) {
        this.zza = listener;
    }

    @Override
    public final boolean zzb(zzaj marker) {
        return this.zza.onMarkerClick(new Marker(marker));
    }
}
