/*
 * Holds the immutable state of the license-update screen: country and region data, loading and
 * error flags, and flags that clear individual fields.
 */
package com.dranoza.dranoza.ui.account.personalinfo.update.license

import com.dranoza.sharedui.components.domain.CountriesData

/**
 * Defaults are empty or false, except countries, which starts null, and enableExpirationPicker,
 * which starts true.
 */
data class UpdateLicenseViewState(
    val countries: CountriesData? = null,
    val regions: List<String> = emptyList(),
    val regionsAvailable: Boolean = false,
    val loading: Boolean = false,
    val updateEnabled: Boolean = false,
    val clearCountry: Boolean = false,
    val clearRegion: Boolean = false,
    val clearExpirationDate: Boolean = false,
    val enableExpirationPicker: Boolean = true,
    val error: Boolean = false,
    val dismissKeyboard: Boolean = false
)
