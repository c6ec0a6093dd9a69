/*
 * Builds the two navigation actions out of the wait-for-car option screen. One goes to change car
 * or cancel the trip and carries a reservation id; the other goes to the thank-you screen and
 * carries its waiting data. Callers get only NavDirections from the companion factories. Each
 * private data class pairs a fixed action id with a Bundle that is rebuilt on every read of
 * arguments.
 */
package com.dranoza.dranoza.ui.drive.latereturn.latereviewoption

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.drive.latereturn.thankyouwaiting.ThankYouWaitingData
import java.io.Serializable

class WaitForCarOptionFragmentDirections private constructor() {
  private data class ActionWaitForCarOptionToChangeCarOrCancelTrip(
    val reservationId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_wait_for_car_option_to_change_car_or_cancel_trip

    override val arguments: Bundle
      @Suppress("CyclomaticComplexMethod")
      get() {
        val result = Bundle()
        result.putString("reservationId", this.reservationId)
        return result
      }
  }

  private data class ActionWaitForCarOptionToThankYouWaiting(
    val waitingData: ThankYouWaitingData
  ) : NavDirections {
    override val actionId: Int = R.id.action_wait_for_car_option_to_thank_you_waiting

    override val arguments: Bundle
      @Suppress("CyclomaticComplexMethod")
      get() {
        val result = Bundle()
        // Chosen at runtime from the class. Parcelable wins over Serializable, and if the class is
        // neither, reading arguments throws UnsupportedOperationException.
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
    fun actionWaitForCarOptionToChangeCarOrCancelTrip(reservationId: String): NavDirections =
        ActionWaitForCarOptionToChangeCarOrCancelTrip(reservationId)

    fun actionWaitForCarOptionToThankYouWaiting(waitingData: ThankYouWaitingData): NavDirections =
        ActionWaitForCarOptionToThankYouWaiting(waitingData)
  }
}
