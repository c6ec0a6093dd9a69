/*
 * Carries the premium waiver, vehicle id and initial option selections into the screen, and is
 * Serializable so it can travel inside a Bundle.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve.protectionoptions

import com.dranoza.dranoza.model.DamageWaiver
import com.dranoza.dranoza.ui.mvp.NavigationRequest
import java.io.Serializable

data class ALIProtectionOptionsNavigationRequest(
    val premiumWaiver: DamageWaiver?,
    val vehicleId: String,
    val isALIProtectionOptionSelected: Boolean,
    val isDamageProtectionOptionSelected: Boolean
) : NavigationRequest(), Serializable
