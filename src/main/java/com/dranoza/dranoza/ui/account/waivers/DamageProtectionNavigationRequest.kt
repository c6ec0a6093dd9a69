package com.dranoza.dranoza.ui.account.waivers

import com.dranoza.dranoza.model.BillingOption
import com.dranoza.dranoza.model.DamageWaiver
import com.dranoza.dranoza.ui.mvp.NavigationRequest
import java.io.Serializable

/**
 * Navigation payload carrying the billing option, the account id and the chosen waiver, if any.
 */
class DamageProtectionNavigationRequest(
    val billingOption: BillingOption,
    val accountId: String,
    val selectedWaiver: DamageWaiver?
) : NavigationRequest(), Serializable
