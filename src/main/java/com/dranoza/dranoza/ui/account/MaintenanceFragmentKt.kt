/*
 * Fragment-result key that marks the return from the maintenance screen.
 */
package com.dranoza.dranoza.ui.account

import androidx.annotation.Keep

@Keep
const val MAINTENANCE_EXTRA = "MAINTENANCE_EXTRA"
