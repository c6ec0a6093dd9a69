/*
 * Rebuilds a GoogleMapOptions from a parcel in the SafeParcelable layout. The loop reads one field
 * header at a time, dispatches on its id and stores the value in a local. Only after the loop are
 * the locals copied into a new GoogleMapOptions, so absent fields keep the local defaults of -1
 * for bytes, null for objects and 0 for ints.
 */
package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

import kotlin.io.TextStreamsKt;

public final class zzac implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned end position bounds the loop, so reading stops at this object's last field.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        byte b = -1;
        byte b2 = -1;
        byte b3 = -1;
        byte b4 = -1;
        byte b5 = -1;
        byte b6 = -1;
        byte b7 = -1;
        byte b8 = -1;
        byte b10 = -1;
        byte b12 = -1;
        byte b15 = -1;
        byte b16 = -1;
        Float f = null;
        Float f2 = null;
        LatLngBounds latLngBounds = null;
        Integer num = null;
        String str = null;
        CameraPosition cameraPosition = null;
        int num2 = 0;
        int i = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char) header) {
                // Casting to char keeps the low 16 bits, so a header of 0x00040004 selects case 4;
                // ids with no case, such as 13 and 22, go to default.
                case 2:
                    b4 = SafeParcelReader.readByte(header, parcel);
                    continue;
                case 3:
                    b15 = SafeParcelReader.readByte(header, parcel);
                    continue;
                case 4:
                    i = SafeParcelReader.readInt(header, parcel);
                    continue;
                case 5:
                    cameraPosition = (CameraPosition) SafeParcelReader.createParcelable(parcel, header, CameraPosition.CREATOR);
                    continue;
                case 6:
                    b7 = SafeParcelReader.readByte(header, parcel);
                    continue;
                case 7:
                    b6 = SafeParcelReader.readByte(header, parcel);
                    continue;
                case 8:
                    b8 = SafeParcelReader.readByte(header, parcel);
                    continue;
                case 9:
                    b3 = SafeParcelReader.readByte(header, parcel);
                    continue;
                case 10:
                    b2 = SafeParcelReader.readByte(header, parcel);
                    continue;
                case 11:
                    b = SafeParcelReader.readByte(header, parcel);
                    continue;
                case 12:
                    b16 = SafeParcelReader.readByte(header, parcel);
                    continue;
                case 14:
                    b5 = SafeParcelReader.readByte(header, parcel);
                    continue;
                case 15:
                    b12 = SafeParcelReader.readByte(header, parcel);
                    continue;
                case 16:
                    f = SafeParcelReader.readFloatObject(header, parcel);
                    continue;
                case 17:
                    f2 = SafeParcelReader.readFloatObject(header, parcel);
                    continue;
                case 18:
                    latLngBounds = (LatLngBounds) SafeParcelReader.createParcelable(parcel, header, LatLngBounds.CREATOR);
                    continue;
                case 19:
                    b10 = SafeParcelReader.readByte(header, parcel);
                    continue;
                case 20:
                    // A size of 0 means field 20 was written as null; otherwise
                    // SafeParcelReader.zzb is called with the size and 4 before the int is read.
                    // The break leaves only the switch, so the loop goes on as with continue.
                    int readSize = SafeParcelReader.readSize(header, parcel);
                    if (readSize != 0) {
                        SafeParcelReader.zzb(parcel, readSize, 4);
                        num = Integer.valueOf(parcel.readInt());
                        break;
                    } else {
                        num = null;
                        continue;
                    }
                case 21:
                    str = SafeParcelReader.createString(header, parcel);
                    continue;
                case 23:
                    num2 = SafeParcelReader.readInt(header, parcel);
                    continue;
                default:
                    // Fields without a case are skipped by the size in their header, leaving the
                    // parcel at the next field.
                    SafeParcelReader.skipUnknownField(header, parcel);
                    continue;
            }
        }
        // Checks that reading stopped exactly at the end given by the outer header.
        SafeParcelReader.ensureAtEnd(validateObjectHeader, parcel);
        GoogleMapOptions googleMapOptions = new GoogleMapOptions(0);
        // Each value set here is overwritten below; zzd ends up as i, which is 0 when field 4 is
        // absent.
        googleMapOptions.zzd = -1;
        googleMapOptions.zzo = null;
        googleMapOptions.zzp = null;
        googleMapOptions.zzq = null;
        googleMapOptions.zzs = null;
        googleMapOptions.zzt = null;
        // Byte fields pass through TextStreamsKt.zzb, paired by id as 2 to zzb, 3 zzc, 6 zzf, 7
        // zzg, 8 zzh, 9 zzi, 10 zzj, 11 zzk, 12 zzl, 14 zzm, 15 zzn and 19 zzr.
        googleMapOptions.zzb = TextStreamsKt.zzb(b4);
        googleMapOptions.zzc = TextStreamsKt.zzb(b15);
        googleMapOptions.zzd = i;
        googleMapOptions.zze = cameraPosition;
        googleMapOptions.zzf = TextStreamsKt.zzb(b7);
        googleMapOptions.zzg = TextStreamsKt.zzb(b6);
        googleMapOptions.zzh = TextStreamsKt.zzb(b8);
        googleMapOptions.zzi = TextStreamsKt.zzb(b3);
        googleMapOptions.zzj = TextStreamsKt.zzb(b2);
        googleMapOptions.zzk = TextStreamsKt.zzb(b);
        googleMapOptions.zzl = TextStreamsKt.zzb(b16);
        googleMapOptions.zzm = TextStreamsKt.zzb(b5);
        googleMapOptions.zzn = TextStreamsKt.zzb(b12);
        // Fields 16, 17, 18, 20, 21 and 23 go to zzo, zzp, zzq, zzs, zzt and zzu.
        googleMapOptions.zzo = f;
        googleMapOptions.zzp = f2;
        googleMapOptions.zzq = latLngBounds;
        googleMapOptions.zzr = TextStreamsKt.zzb(b10);
        googleMapOptions.zzs = num;
        googleMapOptions.zzt = str;
        googleMapOptions.zzu = num2;
        return googleMapOptions;
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of i null slots; a negative i throws NegativeArraySizeException.
        return new GoogleMapOptions[i];
    }
}
