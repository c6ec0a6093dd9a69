/*
 * Small stateless helpers for strings: null and empty handling, checks for digits, card length,
 * email and mobile input, casing, truncation, and AM/PM text.
 */
package com.dranoza.dranoza.helpers

import com.dranoza.dranoza.model.UK_COUNTRIES
import java.util.Locale
import java.util.regex.Pattern

fun String.emptyStringToNull(): String? = if (this.isEmpty()) null else this

fun String?.filterNullValue(): String? = if (this.equals("null", ignoreCase = true)) null else this

/**
 * An empty string passes because the loop never runs, and Character.isDigit also accepts non-ASCII
 * Unicode digits.
 */
fun String.isJustDigits(): Boolean {
    for (ch in this) {
        if (!Character.isDigit(ch)) {
            return false
        }
    }
    return true
}

fun String.isNotJustDigits(): Boolean = isJustDigits().not()

fun String.isTooShortForPaymentCardNumber(): Boolean {
    val minLength = 8
    return this.length < minLength
}

fun String?.isUkVehicle(): Boolean = UK_COUNTRIES.contains(this)

const val EMPTY_STRING = ""

private const val EMAIL_VALIDATION_REGEX =
    "^[\\w+-.']+@[a-z\\d-]+(\\.[a-z\\d]+)*\\.[a-z]+$"

fun CharSequence.isValidEmail() =
    Pattern.matches(EMAIL_VALIDATION_REGEX, this)

/**
 * This rejects only input made entirely of letters, so text with digits, spaces or symbols passes
 * when it is 7 to 13 characters long.
 */
fun CharSequence.isValidMobile() =
    Pattern.matches("[a-zA-Z]+", this).not() && (this.length in 7..13)

fun String.capitalize(locale: Locale = Locale.getDefault()): String {
    return this.replaceFirstChar {
        if (it.isLowerCase()) it.titlecase(locale) else it.toString()
    }
}

fun String.quieten(): String {
    return split("_").mapIndexed { index, word ->
        when (index) {
            0 -> word.lowercase().replaceFirstChar { it.uppercase() }
            else -> word.lowercase()
        }
    }.joinToString(" ")
}

fun String.truncate(max: Int, suffix: String = ELLIPSIS) =
    if (length <= max) this else take((max - suffix.length).coerceAtLeast(0)) + suffix

fun Any?.toString(whenNull: String): String {
    this?.let {
        return it.toString()
    }
    return whenNull
}

fun CharSequence.withNegativeSign() =
    if (isNotEmpty() && startsWith("-").not()) "-$this" else this

fun String.normaliseAmAndPm(): String {
    val step = PM_REGEX.replace(this, "PM").trim()
    return AM_REGEX.replace(step, "AM").trim()
}

fun String.removeAmAndPm(): String {
    val step = PM_REGEX.replace(this, "").trim()
    return AM_REGEX.replace(step, "").trim()
}

private const val ELLIPSIS = "\u2026"
