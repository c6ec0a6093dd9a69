/*
 * Forwards a map fragment's lifecycle to a remote map delegate. Each method asks the delegate for
 * a fresh Parcel with zza(), writes its arguments with the zzc helpers, then sends it under a
 * fixed code: zzc for one-way calls, and zzJ when a reply Parcel must be read and recycled. Where
 * a Bundle is involved, it goes through zzcb.zzb into a new Bundle before the call and from that
 * Bundle back afterwards. Any RemoteException is handed to zzae$$ExternalSyntheticBUOutline0.m,
 * which turns it into a thrown HttpException.
 */
package com.google.android.gms.maps;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.internal.zzcb;
import com.google.android.gms.maps.internal.zzk;

public final class zzae implements LifecycleDelegate {
    /**
     * Remote delegate that receives every lifecycle call and getMapAsync.
     */
    public final zzk zzb;
    /**
     * Fragment whose arguments onCreate reads for MapOptions.
     */
    public final Fragment zza;

    public zzae(MapFragment mapFragment, zzk delegate) {
        this.zzb = delegate;
        // Throws on a null fragment, after the delegate has already been stored.
        Preconditions.checkNotNull(mapFragment);
        this.zza = mapFragment;
    }

    public final void getMapAsync(OnMapReadyCallback onMapReadyCallback) {
        try {
            zzk delegate = this.zzb;
            // The callback is wrapped in a zzad with id 0 and written as a binder argument under
            // code 12.
            zzad callbackWrapper = new zzad(this, onMapReadyCallback, 0);
            Parcel data = delegate.zza();
            zzc.zzg(data, callbackWrapper);
            delegate.zzc(12, data);
        } catch (RemoteException e) {
            zzae$$ExternalSyntheticBUOutline0.m(e);
        }
    }

    @Override // com.google.android.gms.dynamic.LifecycleDelegate
    public final void onCreate(Bundle bundle) {
        try {
            Bundle bundle2 = new Bundle();
            zzcb.zzb(bundle, bundle2);
            Bundle arguments = this.zza.getArguments();
            // Options from the fragment's arguments, when present, are added to the bundle sent
            // with code 3, so the delegate receives them alongside the saved state.
            if (arguments != null && arguments.containsKey("MapOptions")) {
                zzcb.zzc(bundle2, "MapOptions", arguments.getParcelable("MapOptions"));
            }
            zzk delegate = this.zzb;
            Parcel data = delegate.zza();
            zzc.zze(data, bundle2);
            delegate.zzc(3, data);
            zzcb.zzb(bundle2, bundle);
        } catch (RemoteException e) {
            zzae$$ExternalSyntheticBUOutline0.m(e);
        }
    }

    @Override // com.google.android.gms.dynamic.LifecycleDelegate
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        try {
            Bundle bundle2 = new Bundle();
            zzcb.zzb(bundle, bundle2);
            zzk delegate = this.zzb;
            ObjectWrapper objectWrapper = new ObjectWrapper(layoutInflater);
            ObjectWrapper objectWrapper2 = new ObjectWrapper(viewGroup);
            Parcel data = delegate.zza();
            zzc.zzg(data, objectWrapper);
            zzc.zzg(data, objectWrapper2);
            zzc.zze(data, bundle2);
            Parcel reply = delegate.zzJ(4, data);
            // The reply carries the created view as a strong binder; it is read before
            // reply.recycle() and unwrapped afterwards from the already-read IObjectWrapper.
            IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
            reply.recycle();
            zzcb.zzb(bundle2, bundle);
            return (View) ObjectWrapper.unwrap(asInterface);
        } catch (RemoteException e) {
            zzae$$ExternalSyntheticBUOutline0.m(e);
            // Not reached normally, since m always throws; it is needed because m is declared
            // void.
            return null;
        }
    }

    @Override // com.google.android.gms.dynamic.LifecycleDelegate
    public final void onDestroy() {
        try {
            zzk delegate = this.zzb;
            // Code 8 is destroy; the codes in this class are 2 inflate, 3 create, 4 createView, 5
            // resume, 6 pause, 7 destroyView, 8 destroy, 9 lowMemory, 10 saveState, 15 start and
            // 16 stop.
            delegate.zzc(8, delegate.zza());
        } catch (RemoteException e) {
            zzae$$ExternalSyntheticBUOutline0.m(e);
        }
    }

    @Override // com.google.android.gms.dynamic.LifecycleDelegate
    public final void onDestroyView() {
        try {
            zzk delegate = this.zzb;
            delegate.zzc(7, delegate.zza());
        } catch (RemoteException e) {
            zzae$$ExternalSyntheticBUOutline0.m(e);
        }
    }

    @Override // com.google.android.gms.dynamic.LifecycleDelegate
    public final void onInflate(Activity activity, Bundle bundle, Bundle bundle2) {
        // MapOptions is read outside the try, so a null first bundle throws NullPointerException
        // rather than reaching the RemoteException handler.
        GoogleMapOptions googleMapOptions = (GoogleMapOptions) bundle.getParcelable("MapOptions");
        try {
            Bundle bundle3 = new Bundle();
            zzcb.zzb(bundle2, bundle3);
            zzk delegate = this.zzb;
            ObjectWrapper objectWrapper = new ObjectWrapper(activity);
            Parcel data = delegate.zza();
            zzc.zzg(data, objectWrapper);
            zzc.zze(data, googleMapOptions);
            zzc.zze(data, bundle3);
            delegate.zzc(2, data);
            zzcb.zzb(bundle3, bundle2);
        } catch (RemoteException e) {
            zzae$$ExternalSyntheticBUOutline0.m(e);
        }
    }

    @Override // com.google.android.gms.dynamic.LifecycleDelegate
    public final void onLowMemory() {
        try {
            zzk delegate = this.zzb;
            delegate.zzc(9, delegate.zza());
        } catch (RemoteException e) {
            zzae$$ExternalSyntheticBUOutline0.m(e);
        }
    }

    @Override // com.google.android.gms.dynamic.LifecycleDelegate
    public final void onPause() {
        try {
            zzk delegate = this.zzb;
            delegate.zzc(6, delegate.zza());
        } catch (RemoteException e) {
            zzae$$ExternalSyntheticBUOutline0.m(e);
        }
    }

    @Override // com.google.android.gms.dynamic.LifecycleDelegate
    public final void onResume() {
        try {
            zzk delegate = this.zzb;
            delegate.zzc(5, delegate.zza());
        } catch (RemoteException e) {
            zzae$$ExternalSyntheticBUOutline0.m(e);
        }
    }

    @Override // com.google.android.gms.dynamic.LifecycleDelegate
    public final void onSaveInstanceState(Bundle bundle) {
        try {
            Bundle bundle2 = new Bundle();
            zzcb.zzb(bundle, bundle2);
            zzk delegate = this.zzb;
            Parcel data = delegate.zza();
            zzc.zze(data, bundle2);
            Parcel reply = delegate.zzJ(10, data);
            // A non-zero int in the reply means a Bundle follows and is read into bundle2; on
            // zero, bundle2 keeps what was sent and that goes back to the caller through zzcb.zzb.
            if (reply.readInt() != 0) {
                bundle2.readFromParcel(reply);
            }
            reply.recycle();
            zzcb.zzb(bundle2, bundle);
        } catch (RemoteException e) {
            zzae$$ExternalSyntheticBUOutline0.m(e);
        }
    }

    @Override // com.google.android.gms.dynamic.LifecycleDelegate
    public final void onStart() {
        try {
            zzk delegate = this.zzb;
            // onStart and onStop use codes 15 and 16 and send an argument-free parcel, like the
            // other no-argument events.
            delegate.zzc(15, delegate.zza());
        } catch (RemoteException e) {
            zzae$$ExternalSyntheticBUOutline0.m(e);
        }
    }

    @Override // com.google.android.gms.dynamic.LifecycleDelegate
    public final void onStop() {
        try {
            zzk delegate = this.zzb;
            delegate.zzc(16, delegate.zza());
        } catch (RemoteException e) {
            zzae$$ExternalSyntheticBUOutline0.m(e);
        }
    }
}
