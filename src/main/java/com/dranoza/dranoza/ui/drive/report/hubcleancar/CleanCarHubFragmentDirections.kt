/*
 * Describes the single navigation action from the clean car hub to the photo-taking screen,
 * carrying a TakePhotosNavigationRequest under the key "request". The companion factory returns it
 * as NavDirections, and NavController reads actionId and arguments from it when navigating.
 */
package com.dranoza.dranoza.ui.drive.report.hubcleancar

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.drive.report.takephotos.model.TakePhotosNavigationRequest
import java.io.Serializable

class CleanCarHubFragmentDirections private constructor() {
    data class CleanCarHubToTakePhotos(
        val request: TakePhotosNavigationRequest
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.clean_car_hub_to_take_photos

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(TakePhotosNavigationRequest::class.java)) {
                    result.putParcelable("request", this.request as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TakePhotosNavigationRequest::class.java)) {
                    result.putSerializable("request", this.request as Serializable)
                } else {
                    throw UnsupportedOperationException(TakePhotosNavigationRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun cleanCarHubToTakePhotos(request: TakePhotosNavigationRequest): NavDirections =
                CleanCarHubToTakePhotos(request)
    }
}
