package com.dranoza.dranoza.ui.account.personalinfo

/**
 * What the personal info screen shows: the member's details as display text, and which rows the
 * member may edit.
 */
data class ProfileInfoViewState(
    val isLoading: Boolean = false,
    val isSwipeRefreshVisible: Boolean = false,
    val name: String? = null,
    val phoneNumber: String? = null,
    val email: String? = null,
    val passwordLastChanged: String? = null,
    val licenseExpiration: String? = null,
    val zipcard: String? = null,
    val canUpdatePersonalInfo: Boolean = false,
    val canEditAddress: Boolean = false,
    val canEditLicense: Boolean = false,
)
