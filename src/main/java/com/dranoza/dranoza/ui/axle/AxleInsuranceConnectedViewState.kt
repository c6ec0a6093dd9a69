/*
 * Immutable screen state holding a loading flag, an add-protection flag and an insurance option
 * state, each with a default.
 */
package com.dranoza.dranoza.ui.axle

import com.dranoza.dranoza.widgets.InsuranceOptionViewState

data class AxleInsuranceConnectedViewState(
    val isLoading: Boolean = false,
    val addProtectionEnabled: Boolean = false,
    val insuranceOptionViewState: InsuranceOptionViewState = InsuranceOptionViewState.EMPTY_STATE
)
