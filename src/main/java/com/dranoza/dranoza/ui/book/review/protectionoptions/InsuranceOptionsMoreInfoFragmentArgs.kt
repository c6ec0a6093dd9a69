/*
 * Carries one required InsuranceOptionsNavigationRequest value to the more-info screen, converting
 * it to and from a Bundle or a SavedStateHandle under the key "insuranceOptions". The two writers,
 * toBundle and toSavedStateHandle, and the two readers, fromBundle and fromSavedStateHandle, must
 * agree on that key and on trying Parcelable before Serializable, so a change on one side needs
 * the same change on the other. Readers reject an absent or null value with
 * IllegalArgumentException. All four methods throw UnsupportedOperationException when the type
 * implements neither interface.
 */
package com.dranoza.dranoza.ui.book.review.protectionoptions

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class InsuranceOptionsMoreInfoFragmentArgs(
    val insuranceOptions: InsuranceOptionsNavigationRequest
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check looks at the declared class, not the runtime value, so every instance takes
        // the same branch. Parcelable is tested first, so a type implementing both interfaces is
        // stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(InsuranceOptionsNavigationRequest::class.java)) {
            result.putParcelable("insuranceOptions", this.insuranceOptions as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(InsuranceOptionsNavigationRequest::class.java)) {
            result.putSerializable("insuranceOptions", this.insuranceOptions as Serializable)
        } else {
            // Reached only when the type implements neither interface, and it fails before
            // anything is written.
            throw UnsupportedOperationException(
                    InsuranceOptionsNavigationRequest::class.java.getName().toString() +
                            " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    /**
     * Uses the same branch order as toBundle but writes into a fresh SavedStateHandle instead of a
     * Bundle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(InsuranceOptionsNavigationRequest::class.java)) {
            result.set("insuranceOptions", this.insuranceOptions as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(InsuranceOptionsNavigationRequest::class.java)) {
            result.set("insuranceOptions", this.insuranceOptions as Serializable)
        } else {
            throw UnsupportedOperationException(
                    InsuranceOptionsNavigationRequest::class.java.getName().toString() +
                            " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InsuranceOptionsMoreInfoFragmentArgs {
            // Setting the class loader before reading lets the Bundle unmarshal the app's own
            // classes. Without it, reading a custom Parcelable or Serializable can fail with a
            // class-not-found error.
            bundle.setClassLoader(
                    InsuranceOptionsMoreInfoFragmentArgs::class.java.classLoader
            )
            val __insuranceOptions : InsuranceOptionsNavigationRequest?
            if (bundle.containsKey("insuranceOptions")) {
                if (Parcelable::class.java.isAssignableFrom(
                                InsuranceOptionsNavigationRequest::class.java
                        ) || Serializable::class.java.isAssignableFrom(
                                InsuranceOptionsNavigationRequest::class.java
                        )) {
                    // Bundle.get is untyped. Casting to the nullable type lets a stored null pass
                    // through to the null check below, while a value of some other type throws
                    // ClassCastException here.
                    __insuranceOptions = bundle.get("insuranceOptions") as
                            InsuranceOptionsNavigationRequest?
                } else {
                    throw UnsupportedOperationException(
                            InsuranceOptionsNavigationRequest::class.java.getName().toString() +
                                    " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A present key is not enough on its own. A key mapped to null is rejected, so the
                // property of the returned object is never null.
                if (__insuranceOptions == null) {
                    throw IllegalArgumentException(
                            "Argument \"insuranceOptions\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                // There is no default value, so an absent key is an error rather than a fallback.
                throw IllegalArgumentException(
                        "Required argument \"insuranceOptions\" is missing and does not have an android:defaultValue"
                )
            }
            return InsuranceOptionsMoreInfoFragmentArgs(__insuranceOptions)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                InsuranceOptionsMoreInfoFragmentArgs {
            // contains is checked separately because get returns null both for an absent key and
            // for a key set to null, and the two cases raise different messages.
            val __insuranceOptions : InsuranceOptionsNavigationRequest?
            if (savedStateHandle.contains("insuranceOptions")) {
                if (Parcelable::class.java.isAssignableFrom(
                                InsuranceOptionsNavigationRequest::class.java
                        ) || Serializable::class.java.isAssignableFrom(
                                InsuranceOptionsNavigationRequest::class.java
                        )) {
                    __insuranceOptions = savedStateHandle.get<InsuranceOptionsNavigationRequest?>(
                            "insuranceOptions")
                } else {
                    throw UnsupportedOperationException(
                            InsuranceOptionsNavigationRequest::class.java.getName().toString() +
                                    " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__insuranceOptions == null) {
                    throw IllegalArgumentException(
                            "Argument \"insuranceOptions\" is marked as non-null but was passed a null value"
                    )
                }
            } else {
                throw IllegalArgumentException(
                        "Required argument \"insuranceOptions\" is missing and does not have an android:defaultValue"
                )
            }
            // Returns the result only after both the presence check and the null check have
            // passed.
            return InsuranceOptionsMoreInfoFragmentArgs(__insuranceOptions)
        }
    }
}
