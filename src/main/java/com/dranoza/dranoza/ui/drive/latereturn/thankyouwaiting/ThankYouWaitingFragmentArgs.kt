/*
 * Converts the one required ThankYouWaitingData navigation argument between a typed object and
 * either a Bundle or a SavedStateHandle, always under the key "waitingData". The two companion
 * readers fail on a missing key, on a stored null, or when the class is neither Parcelable nor
 * Serializable. The two writers store under the same key, so renaming it in one place breaks the
 * round trip.
 */
package com.dranoza.dranoza.ui.drive.latereturn.thankyouwaiting

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class ThankYouWaitingFragmentArgs(
    val waitingData: ThankYouWaitingData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ThankYouWaitingFragmentArgs {
            val waitingData: ThankYouWaitingData?
            bundle.setClassLoader(ThankYouWaitingFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("waitingData")) {
                // This check looks only at the class, not the value, so it passes or fails the
                // same way for every call.
                if (!Parcelable::class.java.isAssignableFrom(ThankYouWaitingData::class.java) && !Serializable::class.java.isAssignableFrom(
                        ThankYouWaitingData::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        ThankYouWaitingData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The key is known to be present, so null here means a null was stored on purpose.
                // A value of another type makes the cast throw ClassCastException.
                waitingData = bundle.get("waitingData") as ThankYouWaitingData?
                if (waitingData == null) {
                    throw IllegalArgumentException("Argument \"waitingData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"waitingData\" is missing and does not have an android:defaultValue")
            }
            return ThankYouWaitingFragmentArgs(waitingData)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ThankYouWaitingFragmentArgs {
            // Here the key is checked before the type, while fromBundle checks the type only after
            // finding the key, so the same bad input can raise a different exception in each
            // reader.
            if (!savedStateHandle.contains("waitingData")) {
                throw IllegalArgumentException("Required argument \"waitingData\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(ThankYouWaitingData::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ThankYouWaitingData::class.java)
                ) {
                    throw UnsupportedOperationException(
                        ThankYouWaitingData::class.java .name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            val waitingData =
                savedStateHandle["waitingData"] as ThankYouWaitingData?
            if (waitingData == null) {
                throw IllegalArgumentException("Argument \"waitingData\" is marked as non-null but was passed a null value")
            }
            return ThankYouWaitingFragmentArgs(waitingData)
        }
    }

    fun toBundle(): Bundle {
        val result: Bundle = Bundle()
        // Parcelable is tried before Serializable, so a class that implements both is written with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(ThankYouWaitingData::class.java)) {
            result.putParcelable("waitingData", this.waitingData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ThankYouWaitingData::class.java)) {
            result.putSerializable("waitingData", this.waitingData as Serializable)
        } else {
            throw UnsupportedOperationException(
                ThankYouWaitingData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result: SavedStateHandle = SavedStateHandle()
        // The branch order matches toBundle, so both writers store the value in the same form.
        if (Parcelable::class.java.isAssignableFrom(ThankYouWaitingData::class.java)) {
            result.set("waitingData", this.waitingData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ThankYouWaitingData::class.java)) {
            result.set("waitingData", this.waitingData as Serializable)
        } else {
            throw UnsupportedOperationException(
                ThankYouWaitingData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }
}
