package com.dranoza.dranoza.helpers

import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.PaymentData

private val amexCardNumberSpacing = intArrayOf(4, 10)
private val defaultCardNumberSpacing = intArrayOf(4, 8, 12)
/**
 * Keys are lowercase to match getCardDataByName, which lowercases its input. Both Amex names share
 * one entry setup.
 */
private val walletCardImagesMap = mapOf(
    "amex" to CardData(
        R.drawable.ic_card_amex,
        ::isAmex,
        spacesIndex = amexCardNumberSpacing
    ),
    "american express" to CardData(
        R.drawable.ic_card_amex,
        ::isAmex,
        spacesIndex = amexCardNumberSpacing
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
        .toInt() in 51..55) || (cardNumber.length >= 4 && cardNumber.substring(0, 4)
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

/**
 * Group spacing for card types without their own: a space after every fourth digit.
 */
fun getDefaultCardNumberSpacing(): IntArray = defaultCardNumberSpacing

/**
 * The card entry for the stored payment data: by the card name first, then by the number's
 * prefix. Null when neither is known.
 */
fun getCardData(billingData: PaymentData): CardData? =
    walletCardImagesMap[billingData.bankAccountName.lowercase()]
        ?: billingData.cardNumber.takeIf { it.isNotEmpty() && it.isJustDigits() }?.let { number ->
            walletCardImagesMap.values.firstOrNull { it.matchesFunction(number) }
        }

/**
 * The small card icon for a card name such as "Visa"; the placeholder for a null or unknown name.
 */
fun getSmallCardImage(cardName: String?): Int = getCardDataByName(cardName.orEmpty())

/**
 * Luhn check of a card number of 12 to 19 digits (spaces are ignored).
 */
fun isValidCreditCardNumber(cardNumber: String): Boolean {
    val digits = cardNumber.filterNot { it == ' ' }
    if (digits.length !in 12..19 || !digits.all { it in '0'..'9' }) return false
    var sum = 0
    digits.reversed().forEachIndexed { index, ch ->
        var value = ch - '0'
        if (index % 2 == 1) {
            value *= 2
            if (value > 9) value -= 9
        }
        sum += value
    }
    return sum % 10 == 0
}

/**
 * True for a card number as the server sends it back, with the leading digits masked.
 */
fun String.isRedacted(): Boolean = any { it == '*' || it == 'X' || it == 'x' || it == '\u2022' }
