/*
 * Bundles the source screen, status, modifier and an optional disclaimer; Serializable lets
 * newInstance put it in the arguments Bundle.
 */
package com.dranoza.dranoza.ui.shared

import com.dranoza.dranoza.model.TotalPriceModifier
import com.dranoza.dranoza.ui.book.review.update.TotalPriceModifierStatus
import java.io.Serializable

data class TotalPriceModifierBottomSheetData(
    val sourceScreen: String,
    val type: TotalPriceModifierStatus,
    val totalPriceModifier: TotalPriceModifier,
    val disclaimerMessage: String = ""
) : Serializable
