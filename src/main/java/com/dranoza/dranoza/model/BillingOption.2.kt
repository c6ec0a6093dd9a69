package com.dranoza.dranoza.model

/**
 * Placeholder with every string empty and defaultBillingOption set to true; built once on first
 * access.
 */
val emptyBillingOption : BillingOption by lazy {
    BillingOption(
        id = "",
        nonce = "",
        cardType = "",
        last4 = "",
        last2 = "",
        dateAdded = "",
        defaultBillingOption = true,
        billingAddressId = "",
        cardHolderName = "",
        cardBrand = "",
        formattedStartDate = "",
        formattedExpiredDate = "",
        formattedExpirationMonth = "",
        formattedExpirationYear = "",
        contactLegacyId = "",
        createdDate = "",
        digitalWalletBillingOption = "",
        iban = "",
        maskedIban = "",
        ibanLabel = "",
        ibanErrorMessages = ""
    )
}

const val GOOGLE_OPTION_ID = "GOOGLE_PAY"

val googleBillingOption : BillingOption by lazy {
    // Shares all of the placeholder's empty fields and its default flag, differing only by this
    // id.
    emptyBillingOption.copy(id = GOOGLE_OPTION_ID)
}
