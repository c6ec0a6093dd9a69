/*
 * Carries one required TripCompletedNavigationRequest between a navigation destination and its
 * Bundle or SavedStateHandle form, always under the key "request". toBundle and toSavedStateHandle
 * write the value, and fromBundle and fromSavedStateHandle read it back, so both sides must agree
 * on that key. The storage form depends on whether TripCompletedNavigationRequest implements
 * Parcelable, which is checked first, or Serializable. If it implements neither, every method
 * throws UnsupportedOperationException. The readers also throw IllegalArgumentException when the
 * key is absent or holds null.
 */
package com.dranoza.dranoza.ui.drive.end_trip

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dranoza.dranoza.ui.drive.rating.TripCompletedNavigationRequest
import java.io.Serializable

data class EndTripDummyGalleryFragmentArgs(
  val request: TripCompletedNavigationRequest
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check tests the class, not the instance, so every call takes the same branch. A type
        // that implements both interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(TripCompletedNavigationRequest::class.java)) {
            result.putParcelable("request", this.request as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TripCompletedNavigationRequest::class.java)) {
            result.putSerializable("request", this.request as Serializable)
        } else {
            // Reached only when the request type implements neither Parcelable nor Serializable.
            // Nothing is written in that case.
            throw UnsupportedOperationException(TripCompletedNavigationRequest::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(TripCompletedNavigationRequest::class.java)) {
            // This is the same key and the same Parcelable-first order as toBundle, so
            // fromSavedStateHandle reads back exactly what was stored here.
            result.set("request", this.request as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TripCompletedNavigationRequest::class.java)) {
            result.set("request", this.request as Serializable)
        } else {
            throw UnsupportedOperationException(TripCompletedNavigationRequest::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EndTripDummyGalleryFragmentArgs {
            // The bundle needs this class's loader so that it can rebuild the stored Parcelable or
            // Serializable request when it unmarshals it.
            bundle.setClassLoader(EndTripDummyGalleryFragmentArgs::class.java.classLoader)
            val __request : TripCompletedNavigationRequest
            if (bundle.containsKey("request")) {
                if (Parcelable::class.java.isAssignableFrom(TripCompletedNavigationRequest::class.java)
                            ||
                            Serializable::class.java.isAssignableFrom(TripCompletedNavigationRequest::class.java)) {
                    // A key that is present but holds null fails here, so the constructor never
                    // gets a null request.
                    __request = bundle.get("request") as TripCompletedNavigationRequest?
                            ?: throw IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(TripCompletedNavigationRequest::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // The argument has no default, so a bundle without "request" cannot produce an
                // args object.
                throw IllegalArgumentException("Required argument \"request\" is missing and does not have an android:defaultValue")
            }
            return EndTripDummyGalleryFragmentArgs(__request)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EndTripDummyGalleryFragmentArgs {
            // The local is declared nullable because get can return null. After the null check
            // below, Kotlin treats it as non-null when it is passed to the constructor.
            val __request : TripCompletedNavigationRequest?
            if (savedStateHandle.contains("request")) {
                if (Parcelable::class.java.isAssignableFrom(TripCompletedNavigationRequest::class.java)
                            ||
                            Serializable::class.java.isAssignableFrom(TripCompletedNavigationRequest::class.java)) {
                    __request = savedStateHandle.get<TripCompletedNavigationRequest?>("request")
                    if (__request == null) {
                        throw IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(TripCompletedNavigationRequest::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // This mirrors fromBundle: the key must be present and its value must be non-null.
                throw IllegalArgumentException("Required argument \"request\" is missing and does not have an android:defaultValue")
            }
            return EndTripDummyGalleryFragmentArgs(__request)
        }
    }
}
