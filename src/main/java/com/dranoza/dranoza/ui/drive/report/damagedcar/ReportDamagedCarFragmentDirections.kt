/*
 * Builds the navigation action from the damage report screen to the photo-taking screen. The
 * TakePhotosNavigationRequest goes in the argument bundle under "request". The private constructor
 * leaves the companion factory as the only way to get the action.
 */
package com.dranoza.dranoza.ui.drive.report.damagedcar

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.drive.report.takephotos.model.TakePhotosNavigationRequest

import java.io.Serializable

class ReportDamagedCarFragmentDirections private constructor() {
    data class ReportDamagedCarToTakePhotos(
        val request: TakePhotosNavigationRequest
    ) : NavDirections {
        override val actionId: Int = R.id.report_damaged_car_to_take_photos

        /**
         * A fresh Bundle is built on each access; Parcelable wins over Serializable, and a type
         * that is neither throws.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(TakePhotosNavigationRequest::class.java)) {
                result.putParcelable("request", this.request as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TakePhotosNavigationRequest::class.java)) {
                result.putSerializable("request", this.request as Serializable)
            } else {
                throw
                    UnsupportedOperationException(TakePhotosNavigationRequest::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun reportDamagedCarToTakePhotos(request: TakePhotosNavigationRequest):
                NavDirections = ReportDamagedCarToTakePhotos(request)
    }
}
