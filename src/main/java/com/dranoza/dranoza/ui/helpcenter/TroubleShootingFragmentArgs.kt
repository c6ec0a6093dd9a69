/*
 * Carries the one required SubSection argument for the troubleshooting screen and moves it into
 * and out of a Bundle or a SavedStateHandle under the key "subSection". When writing, reflection
 * checks whether SubSection implements Parcelable or Serializable and picks the matching store
 * call. When reading, the same check runs, and a missing key or a null value raises
 * IllegalArgumentException. The write and read methods share one key, so the output of toBundle
 * can be read back by fromBundle, and the output of toSavedStateHandle by fromSavedStateHandle.
 */
package com.dranoza.dranoza.ui.helpcenter

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dranoza.dranoza.help_center.models.SubSection
import java.io.Serializable

data class TroubleShootingFragmentArgs(
    val subSection: SubSection
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a SubSection that implements both interfaces is stored
        // as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(SubSection::class.java)) {
            result.putParcelable("subSection", this.subSection as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SubSection::class.java)) {
            result.putSerializable("subSection", this.subSection as Serializable)
        } else {
            throw UnsupportedOperationException(SubSection::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        // A fresh handle holding only this one entry, under the same key the Bundle path uses.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SubSection::class.java)) {
            result.set("subSection", this.subSection as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SubSection::class.java)) {
            result.set("subSection", this.subSection as Serializable)
        } else {
            throw UnsupportedOperationException(SubSection::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TroubleShootingFragmentArgs {
            // Sets the bundle's class loader to this app's loader so that unmarshalling during get
            // can resolve the SubSection class.
            bundle.setClassLoader(TroubleShootingFragmentArgs::class.java.classLoader)
            val __subSection : SubSection?
            if (bundle.containsKey("subSection")) {
                if (Parcelable::class.java.isAssignableFrom(SubSection::class.java) ||
                        Serializable::class.java.isAssignableFrom(SubSection::class.java)) {
                    // get returns an untyped value; casting to a nullable type lets a stored null
                    // reach the explicit null check below instead of failing in the cast.
                    __subSection = bundle.get("subSection") as SubSection?
                } else {
                    throw UnsupportedOperationException(SubSection::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing one,
                // because the property is non-null.
                if (__subSection == null) {
                    throw IllegalArgumentException("Argument \"subSection\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no fallback value, so a bundle without the key cannot produce args.
                throw IllegalArgumentException("Required argument \"subSection\" is missing and does not have an android:defaultValue")
            }
            return TroubleShootingFragmentArgs(__subSection)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                TroubleShootingFragmentArgs {
            val __subSection : SubSection?
            if (savedStateHandle.contains("subSection")) {
                if (Parcelable::class.java.isAssignableFrom(SubSection::class.java) ||
                        Serializable::class.java.isAssignableFrom(SubSection::class.java)) {
                    // The typed get is an unchecked cast, so a value of another type under this
                    // key fails later, at the point where it is used as a SubSection.
                    __subSection = savedStateHandle.get<SubSection?>("subSection")
                } else {
                    throw UnsupportedOperationException(SubSection::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__subSection == null) {
                    throw IllegalArgumentException("Argument \"subSection\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"subSection\" is missing and does not have an android:defaultValue")
            }
            return TroubleShootingFragmentArgs(__subSection)
        }
    }
}
