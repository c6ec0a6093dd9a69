/*
 * Parcelable wrapper around a list of PlaceSearchFragment.Content. It writes only the list size
 * and each entry's name. Equality, hash code and string form all follow the wrapped list.
 */
package com.google.android.libraries.places.widget

import android.os.Parcel
import android.os.Parcelable

class zzam(zza: List<PlaceSearchFragment.Content>) : Parcelable {

    private val zza: List<PlaceSearchFragment.Content>

    init {
        this.zza = zza
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count comes before the names. For example, a two-entry list writes 2 and then two
        // strings, one per entry, in list order.
        parcel.writeInt(zza.size)
        for (content in zza) {
            parcel.writeString(content.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is zzam) return false
        return zza == other.zza
    }

    override fun hashCode(): Int {
        return zza.hashCode()
    }

    override fun toString(): String {
        return "ParcelableContentList(content=$zza)"
    }

    fun zza(): List<PlaceSearchFragment.Content> {
        return zza
    }

    companion object {
        /**
         * Parcels are rebuilt through zzal, which has to read the same layout: an int count, then
         * that many strings.
         */
        @JvmField val CREATOR: Parcelable.Creator<zzam> = zzal()
    }

}
