/*
 * Builds the navigation action from this screen to the thank-you-waiting screen, wrapping
 * ThankYouWaitingData in a NavDirections whose argument bundle stores it under "waitingData". The
 * private constructor leaves the companion factory as the entry point.
 */
package com.dranoza.dranoza.ui.drive.latereturn.canceltrip

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.drive.latereturn.thankyouwaiting.ThankYouWaitingData
import java.io.Serializable

class CancelTripOrKeepTripFragmentDirections private constructor() {
    data class ActionCancelToThankYouWaiting(val waitingData: ThankYouWaitingData) :
        NavDirections {
        override val actionId: Int = R.id.action_cancel_to_thank_you_waiting

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The check runs when the arguments are read. Parcelable is tried before
                // Serializable, and a type that is neither throws UnsupportedOperationException at
                // that read, not when the action is created.
                if (Parcelable::class.java.isAssignableFrom(ThankYouWaitingData::class.java)) {
                    result.putParcelable("waitingData", this.waitingData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ThankYouWaitingData::class.java)) {
                    result.putSerializable("waitingData", this.waitingData as Serializable)
                } else {
                    throw UnsupportedOperationException(ThankYouWaitingData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionCancelToThankYouWaiting(waitingData: ThankYouWaitingData): NavDirections =
            ActionCancelToThankYouWaiting(waitingData)
    }
}
