package com.dranoza.dranoza.model

const val MAX_CARD_ADDED_LIMIT = 10

const val ACCOUNT_STATUS_NORMAL = "Normal"

const val UK_ISO_COUNTRY = "GB"

const val UBER_DRIVER_ORG_KEY = "uber-driver"

const val NOT_AVAILABLE = "Not Available"

/**
 * Built once on first read, then shared. Holds one empty billing option, not an empty list. Three
 * text fields are NOT_AVAILABLE, not empty strings.
 */
val emptyDriverAccount: DriverAccount by lazy {
    DriverAccount(
        "",
        "",
        false,
        arrayListOf(emptyBillingOption),
        emptyMemoRequirements,
        "",
        DriverAccount.Status.UNKNOWN,
        emptyList(),
        false,
        false,
        emptyList(),
        null,
        false,
        "",
        emptyList(),
        null,
        false,
        null,
        null,
        0,
        DriverAccount.MemberShipStatus.UNKNOWN,
        null,
        null,
        0,
        null,
        NOT_AVAILABLE,
        NOT_AVAILABLE,
        NOT_AVAILABLE,
        contacts = null
    )
}
