package com.dranoza.dranoza.helpers

import com.dranoza.dranoza.R

private val amexCardNumberSpacing = intArrayOf(4, 10)
/**
 * Keys are lowercase to match getCardDataByName, which lowercases its input. Both Amex names share
 * one entry setup.
 */
private val walletCardImagesMap = mapOf(
    "amex" to CardData(
        R.drawable.ic_card_amex,
        ::isAmex,
        numberSpacing = amexCardNumberSpacing
    ),
    "american express" to CardData(
        R.drawable.ic_card_amex,
        ::isAmex,
        numberSpacing = amexCardNumberSpacing
    ),
    "diner's club / carte blanche" to CardData(R.drawable.ic_card_diners_club, ::isDinersClub),
    "discover" to CardData(R.drawable.ic_card_discover, ::isDiscover),
    "mastercard" to CardData(R.drawable.ic_card_mastercard, ::isMasterCard),
    "visa" to CardData(R.drawable.ic_card_visa, ::isVisa)
)

private val cardTypeMap = mapOf(
    "vi" to R.string.card_type_visa,
    "mc" to R.string.card_type_mastercard,
    "am" to R.string.card_type_amex,
    "ax" to R.string.card_type_amex,
    "di" to R.string.card_type_discover,
    "ds" to R.string.card_type_discover,
    "dc" to R.string.card_type_diners_club
)

/**
 * Unknown names fall back to the placeholder drawable.
 */
fun getCardDataByName(cardName: String): Int {
    return walletCardImagesMap[cardName.lowercase()]?.imageId ?: R.drawable.ic_card_placeholder
}

/**
 * The lookup is case-sensitive. A null or unknown abbreviation gives null.
 */
fun getCardNameByAbbreviation(cardType: String?): Int? {
    return cardTypeMap[cardType]
}

internal fun isVisa(cardNumber: String): Boolean {
    return cardNumber.startsWith('4')
}

internal fun isMasterCard(cardNumber: String): Boolean {
    // Prefixes are parsed with toInt, so a non-digit prefix such as "5a" throws
    // NumberFormatException. "2500..." matches through the 2221..2720 range.
    return (cardNumber.length >= 2 && cardNumber.substring(0, 2)
        .toInt() in 51..53) || (cardNumber.length >= 4 && cardNumber.substring(0, 4)
        .toInt() in 2221..2720)
}

internal fun isDiscover(cardNumber: String): Boolean {
    return cardNumber.startsWith("6011") || cardNumber.startsWith("64") || cardNumber.startsWith("65")
}

internal fun isDinersClub(cardNumber: String): Boolean {
    return cardNumber.startsWith("2014") ||
        cardNumber.startsWith("2149") ||
        cardNumber.startsWith("36") ||
        cardNumber.startsWith("38") ||
        cardNumber.startsWith("39") ||
        (cardNumber.length >= 3 && cardNumber.substring(0, 3).toInt() in 300..305)
}

internal fun isAmex(cardNumber: String): Boolean {
    return cardNumber.startsWith("34") || cardNumber.startsWith("37")
}
