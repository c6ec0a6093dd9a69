/*
 * Carries the two navigation arguments of the completed-challenge screen and converts them to and
 * from a Bundle or a SavedStateHandle under the keys "challengeDetail" and "isFromRewardsHome".
 * The writers choose between Parcelable and Serializable storage by checking at runtime which
 * interface ChallengeDetail implements. The readers require both keys and turn a missing key or a
 * null value into IllegalArgumentException. If ChallengeDetail implements neither interface, each
 * of the four conversions throws UnsupportedOperationException, and the key strings must stay
 * identical between writers and readers.
 */
package com.dranoza.dranoza.ui.rewards.challenge

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dranoza.dranoza.model.ChallengeDetail
import java.io.Serializable

data class CompletedChallengeFragmentArgs(
    val challengeDetail: ChallengeDetail,
    val isFromRewardsHome: Boolean
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ChallengeDetail::class.java)) {
            result.putParcelable("challengeDetail", this.challengeDetail as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChallengeDetail::class.java)) {
            result.putSerializable("challengeDetail", this.challengeDetail as Serializable)
        } else {
            throw UnsupportedOperationException(ChallengeDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // This is stored as a primitive boolean, which is what fromBundle reads back with
        // getBoolean.
        result.putBoolean("isFromRewardsHome", this.isFromRewardsHome)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // The check order matches toBundle, so both containers store the challenge in the same
        // form.
        if (Parcelable::class.java.isAssignableFrom(ChallengeDetail::class.java)) {
            result.set("challengeDetail", this.challengeDetail as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChallengeDetail::class.java)) {
            result.set("challengeDetail", this.challengeDetail as Serializable)
        } else {
            throw UnsupportedOperationException(ChallengeDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("isFromRewardsHome", this.isFromRewardsHome)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CompletedChallengeFragmentArgs {
            // Setting this class loader lets the bundle unmarshal the app's ChallengeDetail class;
            // without it, reading a parcelled value can fail to find the class.
            bundle.setClassLoader(CompletedChallengeFragmentArgs::class.java.classLoader)
            val __challengeDetail : ChallengeDetail?
            if (bundle.containsKey("challengeDetail")) {
                if (Parcelable::class.java.isAssignableFrom(ChallengeDetail::class.java) ||
                    Serializable::class.java.isAssignableFrom(ChallengeDetail::class.java)) {
                    // bundle.get returns the value in whichever form it was stored, and the cast
                    // then covers both the Parcelable and the Serializable case.
                    __challengeDetail = bundle.get("challengeDetail") as ChallengeDetail?
                } else {
                    throw UnsupportedOperationException(ChallengeDetail::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected here just like a missing key.
                if (__challengeDetail == null) {
                    throw IllegalArgumentException("Argument \"challengeDetail\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"challengeDetail\" is missing and does not have an android:defaultValue")
            }
            if (bundle.containsKey("isFromRewardsHome")) {
                val __isFromRewardsHome : Boolean
                // getBoolean yields a primitive and returns false for a value of another type, so
                // no null check is needed on this path.
                __isFromRewardsHome = bundle.getBoolean("isFromRewardsHome")
                return CompletedChallengeFragmentArgs(__challengeDetail, __isFromRewardsHome)
            } else {
                throw IllegalArgumentException("Required argument \"isFromRewardsHome\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            CompletedChallengeFragmentArgs {
            // This mirrors fromBundle, but it reads from a SavedStateHandle and needs no class
            // loader.
            val __challengeDetail : ChallengeDetail?
            if (savedStateHandle.contains("challengeDetail")) {
                if (Parcelable::class.java.isAssignableFrom(ChallengeDetail::class.java) ||
                    Serializable::class.java.isAssignableFrom(ChallengeDetail::class.java)) {
                    __challengeDetail = savedStateHandle.get<ChallengeDetail?>("challengeDetail")
                } else {
                    throw UnsupportedOperationException(ChallengeDetail::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__challengeDetail == null) {
                    throw IllegalArgumentException("Argument \"challengeDetail\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"challengeDetail\" is missing and does not have an android:defaultValue")
            }
            if (savedStateHandle.contains("isFromRewardsHome")) {
                val __isFromRewardsHome : Boolean?
                __isFromRewardsHome = savedStateHandle.get<Boolean>("isFromRewardsHome")
                // Unlike Bundle.getBoolean, get can return null when the key holds no Boolean, so
                // null is rejected explicitly.
                if (__isFromRewardsHome == null) {
                    throw IllegalArgumentException("Argument \"isFromRewardsHome\" of type boolean does not support null values")
                }
                return CompletedChallengeFragmentArgs(__challengeDetail, __isFromRewardsHome)
            } else {
                throw IllegalArgumentException("Required argument \"isFromRewardsHome\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
