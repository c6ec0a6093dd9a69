/*
 * Provides the navigation action from the Axle connected screen to the Axle error screen, which
 * carries no arguments.
 */
package com.dranoza.dranoza.ui.axle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dranoza.dranoza.R

class AxleInsuranceConnectedFragmentDirections private constructor() {

  companion object {
    fun actionAxleConnectedToAxleError(): NavDirections = ActionOnlyNavDirections(R.id.action_axle_connected_to_axle_error)
  }
}
