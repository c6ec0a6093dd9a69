/*
 * Defines the two navigation actions out of the damage hub, each pairing a navigation action id
 * with a Bundle that carries its request under "request". DamageCarHubToTakePhotos targets the
 * photo screen and DamageCarHubToTripCompleted the trip-completed screen. The companion factories
 * return them typed as NavDirections for the fragment's navigate calls. The arguments bundle is
 * built anew on every read, prefers Parcelable over Serializable, and throws
 * UnsupportedOperationException if the request type is neither.
 */
package com.dranoza.dranoza.ui.drive.report.hubdamagecar

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.drive.rating.TripCompletedNavigationRequest
import com.dranoza.dranoza.ui.drive.report.takephotos.model.TakePhotosNavigationRequest
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only way to obtain these
 * directions.
 */
class DamageCarHubFragmentDirections private constructor() {
    data class DamageCarHubToTakePhotos(
        val request: TakePhotosNavigationRequest
    ) : NavDirections {
        public override val actionId: Int = R.id.damage_car_hub_to_take_photos

        /**
         * This is a computed getter, so each access builds a new Bundle from the current request.
         */
        public override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get()  {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(TakePhotosNavigationRequest::class.java)) {
                    result.putParcelable("request", this.request as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TakePhotosNavigationRequest::class.java)) {
                    result.putSerializable("request", this.request as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        TakePhotosNavigationRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    data class DamageCarHubToTripCompleted(
        val request: TripCompletedNavigationRequest
    ) : NavDirections {
        public override val actionId: Int = R.id.damage_car_hub_to_trip_completed

        public override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get()  {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(TripCompletedNavigationRequest::class.java)) {
                    result.putParcelable("request", this.request as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TripCompletedNavigationRequest::class.java)) {
                    result.putSerializable("request", this.request as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        TripCompletedNavigationRequest::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    companion object {
        /**
         * The return type is widened to NavDirections, so callers only need the action id and
         * arguments.
         */
        public fun damageCarHubToTakePhotos(request: TakePhotosNavigationRequest):
                NavDirections = DamageCarHubToTakePhotos(request)

        public fun damageCarHubToTripCompleted(request: TripCompletedNavigationRequest):
                NavDirections = DamageCarHubToTripCompleted(request)
    }
}
