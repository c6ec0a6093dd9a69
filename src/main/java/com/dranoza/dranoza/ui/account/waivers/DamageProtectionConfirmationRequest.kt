/*
 * Bundles the waiver, rate, billing option and account number that the confirmation view model
 * needs to render its view and to submit a purchase.
 */
package com.dranoza.dranoza.ui.account.waivers

import com.dranoza.dranoza.model.BillingOption
import com.dranoza.dranoza.model.DamageWaiver
import com.dranoza.dranoza.model.Rate
import com.dranoza.dranoza.ui.mvp.NavigationRequest
import java.io.Serializable

data class DamageProtectionConfirmationRequest(
    val waiver: DamageWaiver,
    val rate: Rate,
    val billingOption: BillingOption,
    val accountNumber: String
) : NavigationRequest(), Serializable
