@file:JvmName("GPayHelperKt")

package com.dranoza.dranoza.api.googleapi.gpay

/**
 * Card authentication methods that are supported by your app.  'PAN_ONLY' for non-tokenized cards
 * like those stored as cards in Google Play, and 'CRYPTOGRAM_3DS' for cards associated with an
 * Android device like those stored as tokens in Google Pay
 */
internal val allowedCardAuthMethods: List<String> = listOf(
    "PAN_ONLY",
    "CRYPTOGRAM_3DS",
)

/**
 * Card networks that you accept for payments.
 */
internal val allowedCardAuthNetworks: List<String> = listOf(
    "AMEX",
    "DISCOVER",
    "INTERAC",
    "JCB",
    "MASTERCARD",
    "VISA"
)
