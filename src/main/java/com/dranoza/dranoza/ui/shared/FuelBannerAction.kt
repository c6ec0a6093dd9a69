/*
 * Lists the two actions a fuel banner reports to its listener.
 */
package com.dranoza.dranoza.ui.shared

sealed interface FuelBannerAction {
    object InfoAction : FuelBannerAction
    object CloseAction : FuelBannerAction
}
