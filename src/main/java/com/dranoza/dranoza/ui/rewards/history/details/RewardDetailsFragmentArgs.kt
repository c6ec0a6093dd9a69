/*
 * Holds the one required loyaltyState argument for the reward details screen and moves it in and
 * out of a Bundle or a SavedStateHandle under the key "loyaltyState". toBundle and
 * toSavedStateHandle write the value, and fromBundle and fromSavedStateHandle rebuild it. The read
 * methods throw if the key is absent or its value is null, so both sides must use the same key
 * string.
 */
package com.dranoza.dranoza.ui.rewards.history.details

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dranoza.dranoza.ui.rewards.history.LoyaltyEventViewState
import java.io.Serializable

data class RewardDetailsFragmentArgs(
  val loyaltyState: LoyaltyEventViewState
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is made on the declared class, not the instance, so every call takes the same
    // branch; if the type implements both interfaces, Parcelable wins.
    if (Parcelable::class.java.isAssignableFrom(LoyaltyEventViewState::class.java)) {
      result.putParcelable("loyaltyState", this.loyaltyState as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LoyaltyEventViewState::class.java)) {
      result.putSerializable("loyaltyState", this.loyaltyState as Serializable)
    } else {
      // Reached only when LoyaltyEventViewState implements neither Parcelable nor Serializable.
      throw UnsupportedOperationException(LoyaltyEventViewState::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(LoyaltyEventViewState::class.java)) {
      // The handle stores the object itself, keeping the same Parcelable-first order as toBundle.
      result.set("loyaltyState", this.loyaltyState as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LoyaltyEventViewState::class.java)) {
      result.set("loyaltyState", this.loyaltyState as Serializable)
    } else {
      throw UnsupportedOperationException(LoyaltyEventViewState::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RewardDetailsFragmentArgs {
      // Setting this class's loader lets the Bundle unparcel the app's own LoyaltyEventViewState
      // type when it is read.
      bundle.setClassLoader(RewardDetailsFragmentArgs::class.java.classLoader)
      val __loyaltyState : LoyaltyEventViewState?
      if (bundle.containsKey("loyaltyState")) {
        if (Parcelable::class.java.isAssignableFrom(LoyaltyEventViewState::class.java) ||
            Serializable::class.java.isAssignableFrom(LoyaltyEventViewState::class.java)) {
          // The cast is to a nullable type so a stored null gets past this line and is rejected by
          // the check below.
          __loyaltyState = bundle.get("loyaltyState") as LoyaltyEventViewState?
        } else {
          throw UnsupportedOperationException(LoyaltyEventViewState::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, only with a
        // different message.
        if (__loyaltyState == null) {
          throw IllegalArgumentException("Argument \"loyaltyState\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"loyaltyState\" is missing and does not have an android:defaultValue")
      }
      return RewardDetailsFragmentArgs(__loyaltyState)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RewardDetailsFragmentArgs {
      val __loyaltyState : LoyaltyEventViewState?
      if (savedStateHandle.contains("loyaltyState")) {
        if (Parcelable::class.java.isAssignableFrom(LoyaltyEventViewState::class.java) ||
            Serializable::class.java.isAssignableFrom(LoyaltyEventViewState::class.java)) {
          // The handle returns the stored object directly, so there is no class loader step here.
          __loyaltyState = savedStateHandle.get<LoyaltyEventViewState?>("loyaltyState")
        } else {
          throw UnsupportedOperationException(LoyaltyEventViewState::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__loyaltyState == null) {
          throw IllegalArgumentException("Argument \"loyaltyState\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"loyaltyState\" is missing and does not have an android:defaultValue")
      }
      return RewardDetailsFragmentArgs(__loyaltyState)
    }
  }
}
