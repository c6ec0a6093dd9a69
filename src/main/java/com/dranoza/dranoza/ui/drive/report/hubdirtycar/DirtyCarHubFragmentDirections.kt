/*
 * Wraps a TakePhotosNavigationRequest in a NavDirections that pairs the
 * dirty_car_hub_to_take_photos action id with a Bundle holding the request under the key
 * "request". The private constructor leaves the companion factory as the entry point.
 */
package com.dranoza.dranoza.ui.drive.report.hubdirtycar

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.drive.report.takephotos.model.TakePhotosNavigationRequest
import java.io.Serializable

class DirtyCarHubFragmentDirections private constructor() {
    data class DirtyCarHubToTakePhotos(
        val request: TakePhotosNavigationRequest
    ) : NavDirections {
        override val actionId: Int = R.id.dirty_car_hub_to_take_photos

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(TakePhotosNavigationRequest::class.java)) {
                    result.putParcelable("request", this.request as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TakePhotosNavigationRequest::class.java)) {
                    result.putSerializable("request", this.request as Serializable)
                } else {
                    throw UnsupportedOperationException(TakePhotosNavigationRequest::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Returns the NavDirections interface type, so callers see only the action id and
         * arguments.
         */
        fun dirtyCarHubToTakePhotos(request: TakePhotosNavigationRequest): NavDirections =
            DirtyCarHubToTakePhotos(request)
    }
}
