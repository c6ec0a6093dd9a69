/*
 * Holds the immutable state of the update-email screen, such as the loading flag, button
 * enablement and verification captions.
 */
package com.dranoza.dranoza.ui.account.personalinfo.update.email

/**
 * Every property has a default, so the no-argument constructor yields empty strings, false flags
 * and null invalid-code texts.
 */
data class UpdateEmailViewState(
    val phone: String = "",
    val homeFleet: String = "",
    val homeCountryISO: String = "",
    val loading: Boolean = false,
    val isUpdateEmailButtonEnabled: Boolean = false,
    val stepTwoVerificationCaption: String = "",
    val stepThreeVerificationCaption: String = "",
    val stepTwoInvalidCodeText: String? = null,
    val stepThreeInvalidCodeText: String? = null
)
