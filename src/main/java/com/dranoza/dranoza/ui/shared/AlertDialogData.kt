/*
 * Holds the text, flags and optional callbacks for one alert. Only the text and flags can be
 * written to and read back from a Parcel, and writeToParcel and the Parcel constructor must handle
 * the fields in the same fixed order.
 */
package com.dranoza.dranoza.ui.shared

import android.os.Parcel
import android.os.Parcelable

data class AlertDialogData(
    val tag: String,
    val title: String? = null,
    val message: String? = null,
    val confirmLabel: String?,
    val cancelLabel: String? = null,
    val unmask: Boolean = false,
    val cancelable: Boolean = true,
    val confirmAction: (() -> Unit)? = null,
    val cancelAction: (() -> Unit)? = null,
    val onDismissAction: (() -> Unit)? = null
) : Parcelable {
    // Actions are not parceled and come back as null
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    /**
     * Booleans are written as 1 or 0, and the constructor treats any non-zero int as true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tag)
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(confirmLabel)
        parcel.writeString(cancelLabel)
        parcel.writeInt(if (unmask) 1 else 0)
        parcel.writeInt(if (cancelable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AlertDialogData> {
        override fun createFromParcel(parcel: Parcel): AlertDialogData {
            return AlertDialogData(parcel)
        }

        override fun newArray(size: Int): Array<AlertDialogData?> {
            return arrayOfNulls(size)
        }
    }
}
