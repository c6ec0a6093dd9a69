/*
 * Immutable screen state; the defaults show no content and no loading.
 */
package com.dranoza.dranoza.ui.drive.checkin

import com.dranoza.dranoza.helpers.CheckInResources

data class CheckInViewState(val checkInResources: CheckInResources? = null,
                            val showLoading: Boolean = false)
