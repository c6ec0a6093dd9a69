package com.dranoza.dranoza.ui.account.personalinfo.update.phone

import com.dranoza.sharedui.components.domain.Country

/**
 * Main composition of the @UpdatePhoneViewState view.
 * */

data class UpdatePhoneViewState(
    val phone: String = "",
    val homeFleet: String = "",
    val loading: Boolean = false,
    val countriesData: List<Country> = emptyList(),
    val selectedCountry: Country = UpdatePhoneViewModel.DEFAULT_COUNTRY_US,
    val isUpdatePhoneButtonEnabled: Boolean = false,
    val stepTwoVerificationCaption: String = "",
    val stepThreePhoneCaption: String = "",
    val stepThreeVerificationCaption: String = "",
    val stepTwoInvalidCodeText: String? = null,
    val stepThreeInvalidCodeText: String? = null,
)
