/*
 * Sealed action type for the overdue-balance banner; UpdateAction is its only case.
 */
package com.dranoza.dranoza.ui.shared

sealed class BalanceOverdueBannerAction {
    object UpdateAction : BalanceOverdueBannerAction()
}
