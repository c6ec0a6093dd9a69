/*
 * Holds a bottom sheet's texts, flags, option list and callbacks, and parcels everything except
 * the callbacks. The writer emits four strings, six booleans as ints, the option list and the
 * selected option, and the reader consumes them in exactly that order. Adding, removing or
 * reordering a field therefore means changing both sides identically, or later reads pick up wrong
 * values.
 */
package com.dranoza.dranoza.ui.shared

import android.os.Parcel
import android.os.Parcelable

const val EXTRA_BOTTOM_SHEET_DATA = "EXTRA_BOTTOM_SHEET_DATA"

data class BottomSheetData(
    val titleText: String = "",
    val promptText: String = "",
    val buttonLabel: String = "",
    val confirmAction: (() -> Unit)? = null,
    val cancelAction: (() -> Unit)? = null,
    val closeAction: (() -> Unit)? = null,
    val dismissAction: (() -> Unit)? = null,
    val cancelButtonLabel: String = "",
    val showCancelView: Boolean = true,
    val unmaskPromptText: Boolean = false,
    val cancelableFlag: Boolean = true,
    val showStackSecondaryButton: Boolean = false,
    val showStackBottomCancelText: Boolean = false,
    val showViewPolicyText: Boolean = false,
    val options: List<String>? = null,
    val selectedOption: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BottomSheetData> = Creator()
    }

    // The actions are not parcelled and fall back to their defaults.
    class Creator : Parcelable.Creator<BottomSheetData> {
        /**
         * The !! calls hold because writeToParcel only writes non-null strings; options may come
         * back null, since a null list written by writeStringList is read back as null.
         */
        override fun createFromParcel(parcel: Parcel) = BottomSheetData(
            titleText = parcel.readString()!!,
            promptText = parcel.readString()!!,
            buttonLabel = parcel.readString()!!,
            cancelButtonLabel = parcel.readString()!!,
            showCancelView = parcel.readInt() != 0,
            unmaskPromptText = parcel.readInt() != 0,
            cancelableFlag = parcel.readInt() != 0,
            showStackSecondaryButton = parcel.readInt() != 0,
            showStackBottomCancelText = parcel.readInt() != 0,
            showViewPolicyText = parcel.readInt() != 0,
            options = parcel.createStringArrayList(),
            selectedOption = parcel.readString()!!
        )

        /**
         * Creates an empty array of the given size for the framework to fill.
         */
        override fun newArray(size: Int) = arrayOfNulls<BottomSheetData>(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(titleText)
            writeString(promptText)
            writeString(buttonLabel)
            writeString(cancelButtonLabel)
            // Booleans travel as 1 or 0; the reader treats any non-zero int as true.
            writeInt(if (showCancelView) 1 else 0)
            writeInt(if (unmaskPromptText) 1 else 0)
            writeInt(if (cancelableFlag) 1 else 0)
            writeInt(if (showStackSecondaryButton) 1 else 0)
            writeInt(if (showStackBottomCancelText) 1 else 0)
            writeInt(if (showViewPolicyText) 1 else 0)
            writeStringList(options)
            writeString(selectedOption)
        }
    }
}
