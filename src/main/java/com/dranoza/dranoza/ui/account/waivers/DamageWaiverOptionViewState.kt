/*
 * Holds what one waiver row needs to draw itself: the waiver, its rate, colors, enabled and
 * selectable flags, and rate text already formatted.
 */
package com.dranoza.dranoza.ui.account.waivers

import com.dranoza.dranoza.model.DamageWaiver
import com.dranoza.dranoza.model.Rate

data class DamageWaiverOptionViewState(
        val waiver: DamageWaiver,
        var rate: Rate,
        val showHeader: Boolean,
        val optionIsEnabled: Boolean,
        val optionTextColor: Int,
        val optionHeaderTextColor: Int,
        val optionIsSelectable: Boolean,
        val formattedRateText: String,
        val optionIsSelected: Boolean = false
)
