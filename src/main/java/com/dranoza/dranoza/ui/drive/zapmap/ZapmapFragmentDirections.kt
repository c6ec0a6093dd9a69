/*
 * Builds the navigation action from the zapmap screen to the location-details dialog. The
 * companion factory wraps the details data in ActionZapmapToLocationDetailsDialog, whose actionId
 * names the action in R and whose arguments Bundle carries the data under "navigationData" for the
 * dialog to read back.
 */
package com.dranoza.dranoza.ui.drive.zapmap

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranoza.dranoza.R
import java.io.Serializable

class ZapmapFragmentDirections private constructor() {
  data class ActionZapmapToLocationDetailsDialog(
    val navigationData: ZapmapLocatioDetailsNavigationData
  ) : NavDirections {
    override val actionId: Int = R.id.action_zapmap_to_location_details_dialog

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // ZapmapLocatioDetailsNavigationData is declared only Serializable, so the second branch
        // runs, and a new Bundle is built on each read.
        if (Parcelable::class.java.isAssignableFrom(ZapmapLocatioDetailsNavigationData::class.java)) {
          result.putParcelable("navigationData", this.navigationData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ZapmapLocatioDetailsNavigationData::class.java)) {
          result.putSerializable("navigationData", this.navigationData as Serializable)
        } else {
          throw UnsupportedOperationException(ZapmapLocatioDetailsNavigationData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionZapmapToLocationDetailsDialog(navigationData: ZapmapLocatioDetailsNavigationData): NavDirections = ActionZapmapToLocationDetailsDialog(navigationData)
  }
}
