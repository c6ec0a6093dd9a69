package com.dranoza.dranoza.ui.account

import com.dranoza.dranoza.model.BillingOption
import com.dranoza.dranoza.model.Cost
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.ui.mvp.NavigationRequest

import java.io.Serializable

/**
 * Holds what a navigation to billing editing needs: the billing option, account status, balances
 * and a tracking attribute. It is declared Serializable so it can be passed where Java
 * serialization is used.
 */
data class EditBillingInfoNavigationRequest(
    val billingOption: BillingOption,
    val accountStatus: DriverAccount.Status,
    val balances: List<Cost>,
    val trackingSourceAttribute: EventAttribute
) : NavigationRequest(), Serializable
