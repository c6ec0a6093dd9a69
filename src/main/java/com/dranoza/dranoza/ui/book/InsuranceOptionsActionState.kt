/*
 * Holds the insurance options state for a trip, combining rates, selection flags, clickability and
 * link actions, and derives whether the ALI and PTDP options are shown. The selection flags, the
 * waiver and some link actions are var, so callers can change them without copying.
 */
package com.dranoza.dranoza.ui.book

import androidx.annotation.StringRes
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.InsuranceRatesResult
import com.dranoza.dranoza.model.AxleBannerType
import com.dranoza.dranoza.model.DamageWaiver
import com.dranoza.dranoza.model.Rate

data class InsuranceOptionsActionState(
    val isAxleOptionVisible: Boolean = false,
    val insuranceRatesResult: InsuranceRatesResult,
    var isALIOptionSelected: Boolean = false,
    var isPTDPOptionSelected: Boolean = false,
    val isCompleteBundleSelected: Boolean = false,
    var actionALILearnMore: Runnable? = null,
    var actionPTDPLearnMore: Runnable? = null,
    var actionOptionInfoLink: Runnable? = null,
    val secondaryInsuranceCoverageLink: Runnable? = null,
    var selectedWaiver: DamageWaiver? = null,
    @StringRes val optionInfoResourceId: Int = R.string.protection_option_more_info_header_text,
    @StringRes val ptdpInfoResourceId: Int = R.string.ptdp_edit_trip_info,
    val aliOptionIsClickable: Boolean = true,
    val ptdpOptionIsClickable: Boolean = true,
    val tripHasNotBeenStarted: Boolean = true,
    val hasBundleOption: Boolean = false,
    val moreInfoView: Boolean = false,
    val axleBannerType: AxleBannerType? = null,
) {

    /**
     * True only when ALI is selected and its option can no longer be clicked; for example,
     * selected with aliOptionIsClickable false gives true.
     */
    fun isALIAlreadySelected() = isALIOptionSelected && !aliOptionIsClickable

    /**
     * Shown when ALI is selected or rates exist, but after trip start only if already selected;
     * for example, a started trip, unselected, with rates gives false.
     */
    fun isALIOptionVisible(aliRates: List<Rate>) =
        (isALIOptionSelected || aliRates.isNotEmpty()) && (tripHasNotBeenStarted || isALIOptionSelected)

    fun isPTDPAlreadySelected() = isPTDPOptionSelected && !ptdpOptionIsClickable

    /**
     * Uses the waiver argument, not the selectedWaiver field; a null or non-standard waiver hides
     * PTDP whatever the rates or selection.
     */
    fun isPTDPOptionVisible(selectedWaiver: DamageWaiver?, ptdpRates: List<Rate>): Boolean {
        return selectedWaiver?.isStandard == true &&
            (isPTDPOptionSelected || ptdpRates.isNotEmpty()) &&
            (tripHasNotBeenStarted || isPTDPOptionSelected)
    }
}
