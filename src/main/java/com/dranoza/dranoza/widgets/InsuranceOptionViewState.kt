/*
 * Holds every flag and text the insurance purchase options UI needs: visibility, enabled state,
 * clickability, price and text for each option, which option is selected, the error flag, the
 * optional banner and the connect-insurance state. Its defaults describe a hidden flow where all
 * text is empty, nothing is selected and there is no banner. Only connectInsuranceLoading and the
 * two option clickable flags default to true. As a data class it provides copy() and value
 * equality, so changing one field means building a new instance.
 */
package com.dranoza.dranoza.widgets

import com.dranoza.android.uicomponents.BannerData
import com.dranoza.sharedui.components.domain.ClickableTextContent

/**
 * View state for the insurance purchase options.
 *
 * @property headerInfoText header content above the options
 * @property insurancePurchaseFlowIsVisible to define whether the UI element should be displayed
 * @property completeProtectionSelected, bundleALISelected, bundlePTDPSelected, declineSelected
 * the currently chosen option
 */
data class InsuranceOptionViewState(
    val isAxleAvailable: Boolean = false,
    val headerInfoText: ClickableTextContent = ClickableTextContent(""),
    val insurancePurchaseFlowIsVisible: Boolean = false,
    val aliOptionIsVisible: Boolean = false,
    val aliOptionEnabled: Boolean = false,
    val aliOptionPrice: String = "",
    val aliOptionHeader: String = "",
    val aliOptionSubHeader: ClickableTextContent = ClickableTextContent(""),
    val aliOptionInfo: ClickableTextContent = ClickableTextContent(""),
    val aliOptionIsClickable: Boolean = true,
    val ptdpOptionIsVisible: Boolean = false,
    val ptdpOptionEnabled: Boolean = false,
    val ptdpOptionPrice: String = "",
    val ptdpOptionHeader: String = "",
    val ptdpOptionSubHeader: ClickableTextContent = ClickableTextContent(""),
    val ptdpOptionInfo: ClickableTextContent = ClickableTextContent(""),
    val ptdpOptionIsClickable: Boolean = true,
    val insuranceError: Boolean = false,
    val completeBundleOptionIsVisible: Boolean = false,
    val completeBundleOptionEnabled: Boolean = false,
    val completeBundleOptionPrice: String = "",
    val completeBundleOptionHeader: String = "",
    val completeBundleOptionSubHeader: ClickableTextContent = ClickableTextContent(""),
    val completeBundleOptionInfo: CharSequence = "",
    val declineBundleOptionIsVisible: Boolean = false,
    val declineBundleOptionHeader: String = "",
    val declineBundleOptionEnabled: Boolean = false,
    val hasBundleOption: Boolean = false,
    val moreInfoView: Boolean = false,
    val moreInfoHeaderText: ClickableTextContent = ClickableTextContent(""),
    val completeProtectionSelected: Boolean = false,
    val bundleALISelected: Boolean = false,
    val bundlePTDPSelected: Boolean = false,
    val declineSelected: Boolean = false,
    val axleBannerData: BannerData? = null,
    val isConnectInsuranceVisible: Boolean = false,
    val fromConnectedAxleInsurance: Boolean = false,
    val connectInsuranceLoading: Boolean = true
) {

    // The four selection flags are separate booleans, and nothing in this class stops more than
    // one of them from being true.
    companion object {
        /**
         * This is one shared instance built entirely from the defaults. Because every property is
         * a val, it cannot be changed, and by data-class equality it equals any new
         * InsuranceOptionViewState() created with no arguments.
         */
        val EMPTY_STATE = InsuranceOptionViewState()
    }
}
