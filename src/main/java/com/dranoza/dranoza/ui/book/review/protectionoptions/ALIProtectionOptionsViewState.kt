package com.dranoza.dranoza.ui.book.review.protectionoptions

import com.dranoza.dranoza.widgets.InsuranceOptionViewState

/**
 * State of the protection options more-info screen: the options view's own state and whether the
 * loading indicator covers it.
 */
data class ALIProtectionOptionsViewState(
    val insuranceOptionViewState: InsuranceOptionViewState = InsuranceOptionViewState(),
    val showLoadingIndicator: Boolean = false,
)
