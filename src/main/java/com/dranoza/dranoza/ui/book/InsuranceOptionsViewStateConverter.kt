/*
 * Turns an InsuranceOptionsActionState into an InsuranceOptionViewState for the booking insurance
 * section, either as separate ALI and PTDP options through convert or as bundle options through
 * convertBundleOptions. Each public method first stores its argument in the actionState field, and
 * the private helpers read that field, so they must only run after that assignment. Rates from a
 * successful InsuranceRatesResult are split with the isALI, isPTDP and isCompleteBundle filters,
 * and each subset becomes price text, headers and clickable info text through RateHelper,
 * FormatHelper and ResourceHelper. Axle banner data comes from an AxleBannerUseCase built on the
 * same ResourceHelper.
 */
package com.dranoza.dranoza.ui.book

import com.dranoza.android.uicomponents.BannerData
import com.dranoza.sharedui.components.domain.ClickableTextContent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.InsuranceRatesResult
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.RateHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.model.AxleBannerType
import com.dranoza.dranoza.model.Rate
import com.dranoza.dranoza.ui.book.trips.AxleBannerUseCase
import com.dranoza.dranoza.widgets.InsuranceOptionViewState
import javax.inject.Inject

class InsuranceOptionsViewStateConverter @Inject constructor(
    private val rateHelper: RateHelper,
    private val formatHelper: FormatHelper,
    private val resourceHelper: ResourceHelper
) {
    /**
     * Reading this before convert or convertBundleOptions has assigned it throws
     * UninitializedPropertyAccessException. Each call overwrites it, so helpers always see the
     * state from the latest call.
     */
    private lateinit var actionState: InsuranceOptionsActionState

    private val axleBannerUseCase: AxleBannerUseCase = AxleBannerUseCase(resourceHelper)

    /**
     * With rates, the liability_protection_price format is filled with rateHelper's text for the
     * whole list, passing false as its flag. With no rates, which is the default, it returns the
     * purchased title instead. The already-selected branch of convert relies on that fallback.
     */
    private fun getInsuranceRates(
        rates: List<Rate> = emptyList()
    ): String {
        return if (rates.isNotEmpty()) {
            String.format(
                resourceHelper.getString(R.string.liability_protection_price),
                rateHelper.getRateText(rates, false)
            )
        } else {
            resourceHelper.getString(R.string.insurance_option_purchased_title)
        }
    }

    private fun getALIOptionInfoText(aliRates: List<Rate>): ClickableTextContent {
        // A clickable learn-more link needs both ALI rates and an action. If either is missing,
        // the plain info string is used.
        return if (aliRates.isNotEmpty() && actionState.actionALILearnMore != null) {
            val learnMoreText = resourceHelper.getString(R.string.protection_option_learn_more_link_text)
            val formattedPrice = resourceHelper.getString(
                R.string.liability_protection_more_info,
                rateHelper.getCurrencySymbol(aliRates[0].currencyIso),
                learnMoreText
            )
            formatHelper.makeClickableText(
                formattedPrice,
                learnMoreText,
                actionState.actionALILearnMore
            )
        } else {
            ClickableTextContent(resourceHelper.getString(R.string.liability_protection_info))
        }
    }

    /**
     * Follows the same pattern as the ALI info text. The fallback, however, comes from
     * actionState.ptdpInfoResourceId rather than a fixed string.
     */
    private fun getPTDPOptionInfoText(ptdpRates: List<Rate>): ClickableTextContent {
        return if (ptdpRates.isNotEmpty() && actionState.actionPTDPLearnMore != null) {
            val learnMoreText = resourceHelper.getString(R.string.protection_option_learn_more_link_text)
            val formattedPrice = resourceHelper.getString(
                R.string.damage_protection_coverage_text,
                rateHelper.getCurrencySymbol(ptdpRates[0].currencyIso),
                learnMoreText
            )
            formatHelper.makeClickableText(
                formattedPrice,
                learnMoreText,
                actionState.actionPTDPLearnMore
            )
        } else {
            ClickableTextContent(resourceHelper.getString(actionState.ptdpInfoResourceId))
        }
    }

    private fun getBundleInsuranceRates(
        rates: List<Rate> = emptyList()
    ): String {
        return if (rates.isNotEmpty()) {
            // Only the first rate's priceText is shown. A missing priceText and an empty list both
            // yield an empty string.
            rates[0].priceText ?: ""
        } else {
            ""
        }
    }

    private fun getBundleInsuranceHeader(
        rates: List<Rate> = emptyList()
    ): String {
        // The complete bundle header is shown with the localized title
        if (rates.firstOrNull()?.header ?: "" == "Complete Protection") {
            // Equality is tested on (header ?: ""), since the elvis operator binds tighter than
            // ==. Only a header exactly matching this literal is swapped for the localized title;
            // any other header passes through unchanged, and an empty list gives "".
            return resourceHelper.getString(R.string.complete_protection_title)
        }
        return rates.firstOrNull()?.header ?: ""
    }

    private fun getAxleBannerData(axleBannerType: AxleBannerType?): BannerData? {
        return when (axleBannerType) {
            // No banner is shown for a null type or for ERROR, UNKNOWN and ALL. Every other type
            // is delegated with the flag set to false.
            null, AxleBannerType.ERROR, AxleBannerType.UNKNOWN, AxleBannerType.ALL -> null
            else -> {
                axleBannerUseCase.getAxleBannerData(axleBannerType, false)
            }
        }
    }

    /**
     * There are three cases. With rates in more-info view, learnMoreSubHeader gets the learn-more
     * link appended and made clickable when an action exists, and is shown plain otherwise. With
     * rates outside more-info view, subHeader is shown. With no rates, the text is empty.
     */
    private fun getBundleInsuranceSubHeader(
        rates: List<Rate> = emptyList(),
        actionLearnMore: Runnable? = null
    ): ClickableTextContent {
        return if (rates.isNotEmpty() && actionState.moreInfoView) {
            actionLearnMore?.let { action ->
                val learnMoreText = resourceHelper.getString(R.string.protection_option_learn_more_link_text)
                // A null learnMoreSubHeader still leaves a leading space before the link text.
                val formattedText = "${rates[0].learnMoreSubHeader ?: ""} $learnMoreText"
                formatHelper.makeClickableText(formattedText, learnMoreText, action, true)
            } ?: ClickableTextContent(rates[0].learnMoreSubHeader ?: "")
        } else if(rates.isNotEmpty()) {
            ClickableTextContent(rates[0].subHeader ?: "")
        } else {
            ClickableTextContent("")
        }
    }

    private fun getMoreInfoHeaderText(): ClickableTextContent {
        // The highlighted text is both substituted into the header format and passed as the
        // clickable span. Both uses must resolve to the same string for the link to be found.
        return formatHelper.makeClickableText(
            resourceHelper.getString(R.string.bundle_protection_option_more_info_header_text, resourceHelper.getString(R.string.protection_option_more_info_header_highlighted_text)),
            resourceHelper.getString(R.string.protection_option_more_info_header_highlighted_text),
            actionState.secondaryInsuranceCoverageLink
        )
    }

    private fun getProtectionInfoText(): ClickableTextContent {
        // Bundle layouts always get plain text, even when a link action exists.
        return if (actionState.hasBundleOption) {
            ClickableTextContent(resourceHelper.getString(R.string.bundle_options_info))
        } else {
            // Outside bundles, optionInfoResourceId is formatted with the learn-more text, and
            // that text becomes a link to actionOptionInfoLink. Without the action, a plain
            // generic header is used.
            actionState.actionOptionInfoLink?.let {
                formatHelper.makeClickableText(
                    resourceHelper.getString(
                        actionState.optionInfoResourceId,
                        resourceHelper.getString(
                            R.string.protection_option_learn_more_link_text
                        )
                    ),
                    resourceHelper.getString(R.string.protection_option_learn_more_link_text),
                    it
                )
            } ?: run {
                ClickableTextContent(resourceHelper.getString(R.string.protection_option_more_info_header_text))
            }
        }
    }

    fun convert(
        actionState: InsuranceOptionsActionState,
        fromConnectedAxleInsurance: Boolean = false,
        connectInsuranceLoading: Boolean = true
    ): InsuranceOptionViewState {
        this.actionState = actionState
        // The axle flags are set before any rate check, so they survive even when neither branch
        // below applies.
        val axleOptionVisible = actionState.isAxleOptionVisible
        var viewState = InsuranceOptionViewState(
            isAxleAvailable = axleOptionVisible,
            isConnectInsuranceVisible = axleOptionVisible && actionState.axleBannerType?.connectInsurance == true
        )
        val insuranceResult = actionState.insuranceRatesResult
        when {
            // All three checks must pass. A success result with no rates falls through to the
            // already-selected branch.
            insuranceResult is InsuranceRatesResult.Success && insuranceResult.isNotEmpty && insuranceResult.rates.isNotEmpty() -> {
                val rates = insuranceResult.rates
                // Visibility is decided by the action state from the filtered rates. The PTDP
                // decision also depends on the selected waiver.
                val aliOptionVisible = actionState.isALIOptionVisible(rates.filter { it.isALI })
                val ptdpOptionVisible = actionState.isPTDPOptionVisible(actionState.selectedWaiver, rates.filter { it.isPTDP })
                // The section-level insurancePurchaseFlowIsVisible flag is true when either ALI or
                // PTDP is shown. aliOptionIsVisible covers ALI alone.
                val aliOption = aliOptionVisible || ptdpOptionVisible
                viewState = viewState.copy(
                    headerInfoText = getProtectionInfoText(),
                    insurancePurchaseFlowIsVisible = aliOption,
                    aliOptionIsVisible = aliOptionVisible,
                    aliOptionEnabled = actionState.isALIOptionSelected,
                    aliOptionPrice = getInsuranceRates(rates.filter { it.isALI }),
                    aliOptionInfo = getALIOptionInfoText(rates.filter { it.isALI }),
                    aliOptionIsClickable = actionState.aliOptionIsClickable,
                    ptdpOptionIsVisible = ptdpOptionVisible,
                    ptdpOptionEnabled = actionState.isPTDPOptionSelected,
                    ptdpOptionPrice = getInsuranceRates(rates.filter { it.isPTDP }),
                    ptdpOptionInfo = getPTDPOptionInfoText(rates.filter { it.isPTDP }),
                    ptdpOptionIsClickable = actionState.ptdpOptionIsClickable,
                    axleBannerData = getAxleBannerData(actionState.axleBannerType),
                    fromConnectedAxleInsurance = fromConnectedAxleInsurance,
                    connectInsuranceLoading = connectInsuranceLoading
                )
            }
            // With no rates, getInsuranceRates() returns the purchased title instead of a price.
            // fromConnectedAxleInsurance and connectInsuranceLoading keep their defaults here.
            actionState.isALIAlreadySelected() || actionState.isPTDPAlreadySelected() -> {
                // Options are shown only when already selected, with the purchased title as their
                // price and non-clickable info text.
                viewState = viewState.copy(
                    headerInfoText = getProtectionInfoText(),
                    insurancePurchaseFlowIsVisible = true,
                    aliOptionIsVisible = actionState.isALIAlreadySelected(),
                    aliOptionEnabled = actionState.isALIOptionSelected,
                    aliOptionPrice = getInsuranceRates(),
                    aliOptionInfo = ClickableTextContent(resourceHelper.getString(R.string.liability_protection_info)),
                    aliOptionIsClickable = actionState.aliOptionIsClickable,
                    ptdpOptionIsVisible = actionState.isPTDPAlreadySelected(),
                    ptdpOptionEnabled = actionState.isPTDPOptionSelected,
                    ptdpOptionPrice = getInsuranceRates(),
                    ptdpOptionInfo = ClickableTextContent(resourceHelper.getString(actionState.ptdpInfoResourceId)),
                    ptdpOptionIsClickable = actionState.ptdpOptionIsClickable,
                    axleBannerData = getAxleBannerData(actionState.axleBannerType)
                )
            }
        }
        // When neither branch matches, for example a failed result with nothing already selected,
        // only the two axle flags differ from the defaults.
        return viewState
    }

    /**
     * This starts from a default view state, so the axle flags set by convert are not carried
     * over. A result that is not Success returns that default unchanged.
     */
    fun convertBundleOptions(actionState: InsuranceOptionsActionState): InsuranceOptionViewState {
        this.actionState = actionState
        var viewState = InsuranceOptionViewState()
        val insuranceResult = actionState.insuranceRatesResult
        if (insuranceResult is InsuranceRatesResult.Success) {
            val rates = insuranceResult.rates
            // ALI and PTDP visibility follows whether any matching rate exists. The complete
            // bundle is always visible, and all three options are clickable regardless of the
            // action state.
            viewState = viewState.copy(
                headerInfoText = getProtectionInfoText(),
                insurancePurchaseFlowIsVisible = true,
                aliOptionIsVisible = rates.any { it.isALI },
                aliOptionEnabled = actionState.isALIOptionSelected,
                aliOptionPrice = getBundleInsuranceRates(rates.filter { it.isALI }),
                aliOptionHeader = getBundleInsuranceHeader(rates.filter { it.isALI }),
                aliOptionSubHeader = getBundleInsuranceSubHeader(rates.filter { it.isALI }, actionState.actionALILearnMore),
                aliOptionIsClickable = true,
                ptdpOptionIsVisible = rates.any { it.isPTDP },
                ptdpOptionEnabled = actionState.isPTDPOptionSelected,
                ptdpOptionPrice = getBundleInsuranceRates(rates.filter { it.isPTDP }),
                ptdpOptionHeader = getBundleInsuranceHeader(rates.filter { it.isPTDP }),
                ptdpOptionSubHeader = getBundleInsuranceSubHeader(rates.filter { it.isPTDP }, actionState.actionPTDPLearnMore),
                ptdpOptionIsClickable = true,
                completeBundleOptionIsVisible = true,
                completeBundleOptionEnabled = actionState.isCompleteBundleSelected,
                completeBundleOptionPrice = getBundleInsuranceRates(rates.filter { it.isCompleteBundle }),
                completeBundleOptionHeader = getBundleInsuranceHeader(rates.filter { it.isCompleteBundle }),
                completeBundleOptionSubHeader = getBundleInsuranceSubHeader(rates.filter { it.isCompleteBundle }),
                hasBundleOption = actionState.hasBundleOption,
                moreInfoView = actionState.moreInfoView,
                moreInfoHeaderText = getMoreInfoHeaderText(),
            )
        }
        return viewState
    }
}
