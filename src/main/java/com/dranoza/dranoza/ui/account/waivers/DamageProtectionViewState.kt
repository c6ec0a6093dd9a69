/*
 * Snapshot pushed to viewState on each updateView: the loading flag, the option rows and the
 * header text.
 */
package com.dranoza.dranoza.ui.account.waivers

data class DamageProtectionViewState(
        val isLoading: Boolean,
        val waiverList: List<DamageWaiverOptionViewState>,
        val headerContentText: String)
