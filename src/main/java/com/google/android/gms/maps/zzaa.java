/*
 * Adapts an internal map-click callback to a Compose lambda: each LatLng received by zzb is passed
 * unchanged to the function held in the lambda's f$0 field.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.zzaq;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.compose.MapPropertiesNode$$ExternalSyntheticLambda5;

public final class zzaa extends zzaq {
    public final MapPropertiesNode$$ExternalSyntheticLambda5 zza;

    public zzaa(GoogleMap map, MapPropertiesNode$$ExternalSyntheticLambda5 clickHandler) {
        this.zza = clickHandler;
    }

    @Override
    public final void zzb(LatLng latLng) {
        this.zza.f$0.invoke(latLng);
    }
}
