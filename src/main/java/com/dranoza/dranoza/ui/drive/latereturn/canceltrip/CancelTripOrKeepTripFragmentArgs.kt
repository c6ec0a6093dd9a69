/*
 * Carries the one required reservationId navigation argument and converts it to and from a Bundle
 * or SavedStateHandle, using the same "reservationId" key both ways. Both readers reject a missing
 * key and a present-but-null value with IllegalArgumentException, so every instance they build
 * holds a non-null id.
 */
package com.dranoza.dranoza.ui.drive.latereturn.canceltrip

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CancelTripOrKeepTripFragmentArgs(
    val reservationId: String,
) : NavArgs {
    fun toBundle(): Bundle =
        Bundle().apply {
            putString("reservationId", this@CancelTripOrKeepTripFragmentArgs.reservationId)
        }

    fun toSavedStateHandle(): SavedStateHandle =
        SavedStateHandle().apply {
            this["reservationId"] = this@CancelTripOrKeepTripFragmentArgs.reservationId
        }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CancelTripOrKeepTripFragmentArgs {
            // Setting the class loader first lets any Parcelable values in the bundle unmarshal
            // with this app's classes.
            bundle.setClassLoader(CancelTripOrKeepTripFragmentArgs::class.java.classLoader)
            val __reservationId: String?
            if (bundle.containsKey("reservationId")) {
                __reservationId = bundle.getString("reservationId")
                // A key that is present but holds null gets its own error, separate from a missing
                // key.
                if (__reservationId == null) {
                    throw IllegalArgumentException("Argument \"reservationId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"reservationId\" is missing and does not have an android:defaultValue")
            }
            return CancelTripOrKeepTripFragmentArgs(__reservationId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CancelTripOrKeepTripFragmentArgs {
            // Same checks as fromBundle, but without a class loader step.
            val __reservationId: String?
            if (savedStateHandle.contains("reservationId")) {
                __reservationId = savedStateHandle.get<String?>("reservationId")
                if (__reservationId == null) {
                    throw IllegalArgumentException("Argument \"reservationId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"reservationId\" is missing and does not have an android:defaultValue")
            }
            return CancelTripOrKeepTripFragmentArgs(__reservationId)
        }
    }
}
