package com.dranoza.dranoza.helpers

/**
 * Helper class to split a monetary amount value into its parts.
 * All properties are nullable.
 */
data class MonetaryParts(val prefix: String?, val wholeValue: String?, val fractionalValue: String?, val suffix: String?) {

    /**
     * Example: "$12.50 USD" gives prefix "$", whole "12", fractional "50", suffix " USD". "12 kr"
     * gives fractional "" and suffix " kr". The input must contain a digit, since substring(0, -1)
     * throws otherwise.
     */
    companion object {

        /**
         * Return a new instance of [MonetaryParts] based on the [stringValue] string value in input.
         */
        fun splitIntoMonetaryParts(stringValue: String): MonetaryParts {
            //get index of the first digit int the stringValue
            val firstDigitIndex = stringValue.indexOfFirst { it.isDigit() }
            //create prefix from substring of stringValue's first "firstDigitIndex" characters
            val prefix = stringValue.substring(0, firstDigitIndex)

            //create substring of the stringValue without prefix part
            val prefixLessValue = stringValue.substring(prefix.length)
            //get index of the first non-digit in prefixLessValue, keeping "," grouping separators that are followed by a digit
            val firstNonDigitIndex = prefixLessValue.indices.indexOfFirst { i -> !prefixLessValue[i].isDigit() && !(prefixLessValue[i] == ',' && prefixLessValue.getOrNull(i + 1)?.isDigit() == true) }
            //create wholeValue from substring of prefixLessValue's first "firstNonDigitIndex" characters.
            // If "firstNonDigitIndex" is -1 then wholeValue is prefixLessValue
            val wholeValue = if (firstNonDigitIndex.isFound()) prefixLessValue.substring(0, firstNonDigitIndex) else prefixLessValue

            //the remaining value after the whole part, holding the fractional part and the suffix
            val suffixLessValue = prefixLessValue.substring(wholeValue.length)

            //get index of decimal dot ("." character)
            val dotIndex = suffixLessValue.indexOf('.')
            //create "fractionalValue" part from the "dotIndex + 1"'s characters of the value. If the dot does not exist (i.e. dotIndex = -1) then start from index 0
            val fractionalValueSuffixValue = if (dotIndex.isFound()) suffixLessValue.substring(dotIndex + 1) else suffixLessValue

            //Get the index of the first non-digit in the fractionalValueSuffixValue value. If none is found, then the fractionalValue is the whole part and suffix is empty string
            val lastDecimalDigitIndex = fractionalValueSuffixValue.indexOfFirst { !it.isDigit() }

            // The fraction stops at the first non-digit, so "50 USD" yields "50".
            val fractionalValue =
                    if (lastDecimalDigitIndex.isFound()) fractionalValueSuffixValue.substring(0, lastDecimalDigitIndex) else fractionalValueSuffixValue

            // The suffix is empty when everything after the dot is digits, as in "£7.99".
            val suffix = if (lastDecimalDigitIndex.isFound()) fractionalValueSuffixValue.substring(fractionalValue.length) else ""

            // Each part may be empty but is never null here. The "," separators are dropped, so the
            // whole part holds digits only.
            return MonetaryParts(prefix = prefix, wholeValue = wholeValue.replace(",", ""), fractionalValue = fractionalValue, suffix = suffix)
        }
    }
}
