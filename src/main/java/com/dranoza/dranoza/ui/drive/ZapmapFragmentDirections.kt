/*
 * Gives the only navigation action out of this screen: a pop with no arguments, identified by
 * R.id.pop_from_zapmap.
 */
package com.dranoza.dranoza.ui.drive

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dranoza.dranoza.R

class ZapmapFragmentDirections private constructor() {
  companion object {
    fun popFromZapmap(): NavDirections = ActionOnlyNavDirections(R.id.pop_from_zapmap)
  }
}
