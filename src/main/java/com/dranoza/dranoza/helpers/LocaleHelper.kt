/*
 * Produces locale tags and currency strings. getCurrentLocaleCode reads the app context's
 * configuration, while getFormattedValue and formatDefaultLocale use the JVM default locale.
 * format is the shared step that turns a Locale into a language or language-country tag.
 */
package com.dranoza.dranoza.helpers

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import javax.inject.Inject

class LocaleHelper @Inject constructor( @ApplicationContext private val context: Context ) {

    private fun getCurrentLocale(): Locale {
        // Takes the first entry of the configuration's locale list, which is the highest-priority
        // one.
        return context.resources.configuration.locales[0]
    }

    fun getCurrentLocaleCode(): String {
        return format(getCurrentLocale())
    }

    fun getFormattedValue(value: Float, currencyISO: String): String {

        // Number symbols follow the default locale while the currency comes from currencyISO, so
        // 1234.5 with EUR under en-GB gives €1,234.50.
        val currencyFormatter = NumberFormat.getCurrencyInstance(getLocale())
        // Currency.getInstance throws IllegalArgumentException for a code that isn't an ISO 4217
        // currency.
        currencyFormatter.currency = Currency.getInstance(currencyISO)

        return currencyFormatter.format(value)
    }

    fun getLocale(): Locale {
        return Locale.getDefault()
    }

    companion object {

        /**
         * Format into a language tag.
         *
         * @param locale The locale instance to format tag for
         * @return The language tag.
         */
        fun format(locale: Locale): String {
            // A locale without a country yields the bare language, for example "tr".
            if (locale.country.isEmpty()) {
                return locale.language
            }
            return String.format("%s-%s", locale.language, locale.country)
        }

        /**
         * Formats device locale into a language tag.
         *
         * @return The formatted language tag derived from device locale.
         */
        fun formatDefaultLocale(): String {
            val currentLocaleCode = format(Locale.getDefault())

            // The prefix match ignores case, so en-GB matches itself, while en-US or a bare en
            // matches nothing and falls through to US_LOCALE_CODE.
            SUPPORTED_LOCALE.let { locales ->
                locales.forEach { code ->
                    if (currentLocaleCode.startsWith(code, ignoreCase = true)) {
                        return currentLocaleCode
                    }
                }
            }
            return US_LOCALE_CODE
        }
    }
}
