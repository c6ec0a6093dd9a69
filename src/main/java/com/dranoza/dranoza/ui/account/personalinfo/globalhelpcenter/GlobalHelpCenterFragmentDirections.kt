/*
 * Builds the navigation action from the global help center to the electric vehicle help screen.
 * The companion factory wraps the request in ActionGlobalHelpCenterToEvHelp. Its arguments getter
 * packs that request into a new Bundle under the key evHelpRequest each time it is read.
 */
package com.dranoza.dranoza.ui.account.personalinfo.globalhelpcenter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.helpcenter.ElectricVehicleHelpNavigationRequest
import java.io.Serializable

public class GlobalHelpCenterFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalHelpCenterToEvHelp(evHelpRequest: ElectricVehicleHelpNavigationRequest):
        NavDirections = ActionGlobalHelpCenterToEvHelp(evHelpRequest)
  }

  public data class ActionGlobalHelpCenterToEvHelp(
    public val evHelpRequest: ElectricVehicleHelpNavigationRequest
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_help_center_to_ev_help

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type implementing both is stored as
        // Parcelable. A type implementing neither throws when arguments is read, not when the
        // action is created.
        if (Parcelable::class.java.isAssignableFrom(ElectricVehicleHelpNavigationRequest::class.java))
            {
          result.putParcelable("evHelpRequest",
              this.evHelpRequest as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ElectricVehicleHelpNavigationRequest::class.java))
            {
          result.putSerializable("evHelpRequest",
              this.evHelpRequest as Serializable)
        } else {
          throw UnsupportedOperationException("${ElectricVehicleHelpNavigationRequest::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
