/*
 * Turns Rate price data into display text for vehicle rates, either as plain strings (a currency
 * amount plus a time unit) or as spannable strings styled blue, green, dark grey or struck
 * through. Most paths end in a getFormattedRate overload or in
 * getRateStringWithTimeUnitAndCurrency. These set the shared NumberFormat's currency from the
 * rate's ISO code and fill the format_vehicle_rate resource, with getRateTimeUnit mapping the API
 * unit code to a localized suffix. Styled variants pass that string through
 * getSpannableVehicleRate, and multi-rate variants join the pieces with a bullet. Unknown unit
 * codes and vehicles with no rates are logged through LoggingHelper, and a fallback string is
 * returned.
 */
package com.dranoza.dranoza.helpers

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import androidx.annotation.VisibleForTesting
import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.Rate
import com.dranoza.dranoza.model.Vehicle
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Suppress("TooManyFunctions")
@Singleton
class RateHelper @Inject constructor(
    @ApplicationContext val context: Context,
    val formatHelper: FormatHelper,
    val loggingHelper: LoggingHelper,
    val resourceHelper: ResourceHelper,
) {
    /**
     * Built with the default locale's currency format and shared by every formatting method. The
     * instance keeps whichever currency was set last, so each method must set currency before
     * calling format.
     */
    private val currencyFormat = NumberFormat.getCurrencyInstance()

    private fun getBlueSpannableStringForRate(rate: Rate) =
            getColouredRateString(rate, R.style.BlueTextAppearance_RobotoMedium)

    private fun getColouredRateString(rate: Rate, style: Int): SpannableString {
        val rateString = getFormattedRate(rate, rate.price)
        return getSpannableVehicleRate(rateString, style)
    }

    /**
     * Expects at least two rates and uses only the first two, each green, joined by a bullet in
     * the same green style so the separator matches the prices.
     */
    private fun getColouredRatesForRoundTrip(rates: List<Rate>): CharSequence {
        val rateOneSpannable = getGreenSpannableStringForRate(rates[0])
        val rateTwoSpannable = getGreenSpannableStringForRate(rates[1])
        val separatorSpannable = SpannableString(" \u2022 ")
        separatorSpannable.setSpan(
            resourceHelper.getTextAppearance(R.style.GreenTextAppearance_RobotoMedium),
            0,
            separatorSpannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val colouredSpannable: CharSequence = SpannableStringBuilder()
            .append(rateOneSpannable)
            .append(separatorSpannable)
            .append(rateTwoSpannable)
        return colouredSpannable
    }

    private fun getDarkGreySpannableStringForRate(rate: Rate): SpannableString {
        return getColouredRateString(rate, R.style.DarkGreyAppearance)
    }

    /**
     * promotionalPrice may be null, in which case the regular price is used instead. Formatting a
     * null price makes NumberFormat.format throw IllegalArgumentException.
     */
    private fun getPriceToUse(rate: Rate, useDiscountedRates: Boolean): Float? =
        if (useDiscountedRates) rate.promotionalPrice ?: rate.price else rate.price

    /**
     * Sorts HOUR first, DAY second and every other unit after, so an hourly price leads when
     * present; input units DAY, MONTH, HOUR give the text HOUR • DAY. Needs at least two rates.
     */
    private fun getRoundTripRatesText(oldrates: List<Rate>, usePrice: Boolean): String {
        // sortedWith is stable, so rates of the same rank keep their input order.
        val rates = oldrates.sortedWith(object : Comparator<Rate> {
            override fun compare(a: Rate, b: Rate): Int {
                return compareValues(
                    when (a.unitCode) {
                        "HOUR" -> 0
                        "DAY" -> 1
                        else -> 2
                    },
                    when (b.unitCode) {
                        "HOUR" -> 0
                        "DAY" -> 1
                        else -> 2
                    })
            }
        })

        // With usePrice false, a rate that has an undiscountedPrice shows that value, and a rate
        // without one falls back to price (see shouldUsePrice).
        val pricesToUse = mutableListOf<Float?>()
        rates.forEach {
            pricesToUse.add(
                if (shouldUsePrice(usePrice, it)) it.price else it.undiscountedPrice
            )
        }


        val rateOneString = getFormattedRate(rates[0], pricesToUse[0])
        val rateTwoString = getFormattedRate(rates[1], pricesToUse[1])

        return "$rateOneString \u2022 $rateTwoString"
    }

    /**
     * Builds a price for every rate but formats only the first, so it requires at least one rate.
     */
    private fun getSingleRateText(rates: List<Rate>, usePrice: Boolean): String {
        val pricesToUse = mutableListOf<Float?>()
        rates.forEach {
            pricesToUse.add(if (shouldUsePrice(usePrice, it)) it.price else it.undiscountedPrice)
        }
        return getFormattedRate(rates[0], pricesToUse[0])
    }

    /**
     * Splits the text at its first '/' and gives the amount, and then the slash plus unit,
     * separate spans of the same appearance; for "$5.00/hr" the spans cover 0..5 and 5..8.
     */
    private fun getSpannableVehicleRate(formattedVehicleRate: String, style: Int): SpannableString {
        val slashIndex = formattedVehicleRate.indexOf('/')
        val spannable = SpannableString(formattedVehicleRate)
        spannable.setSpan(
            resourceHelper.getTextAppearance(style),
            0,
            slashIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            resourceHelper.getTextAppearance(style),
            slashIndex,
            formattedVehicleRate.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    /**
     * True when the caller asked for price or the rate has no undiscountedPrice; usePrice false
     * with undiscountedPrice 12.0 gives false, so 12.0 is shown.
     */
    private fun shouldUsePrice(usePrice: Boolean, rate: Rate): Boolean =
        usePrice || rate.undiscountedPrice == null

    fun getBlueSpannableString(stringToFormat: String) =
        getSpannableVehicleRate(stringToFormat, R.style.BlueTextAppearance_RobotoMedium)

    fun getCurrencySymbol(rate: Rate) = getCurrencySymbol(rate.currencyIso)

    /**
     * Formats promotionalPrice, rather than price, with the rate's unit and currency in the blue
     * style.
     */
    fun getDiscountRate(rate: Rate): SpannableString {
        val timeUnit = getRateTimeUnit(rate.unitCode)
        return getBlueSpannableString(
                getRateStringWithTimeUnitAndCurrency(
                        rate.currencyIso,
                        rate.promotionalPrice,
                        timeUnit
                )
        )
    }

    /**
     * Shows the discounted price in blue, then a space, then the regular price struck through, so
     * the promotion appears beside the price it replaces.
     */
    fun getDiscountRateForFloating(rate: Rate): CharSequence {
        val discountedRateString = getDiscountRate(rate)
        val standardRateString = getStandardRate(rate)
        return SpannableStringBuilder().append(discountedRateString).append(" ").append(standardRateString)
    }

    /**
     * Reads the rate at HOURLY_RATE_POSITION (index 1), so a vehicle with fewer than two rates
     * gets an empty string instead of an index error.
     */
    @VisibleForTesting
    internal fun getFormattedHourlyRate(vehicle: Vehicle): String {
        val rates = vehicle.rates
        if (rates.isEmpty() || rates.size < HOURLY_RATE_POSITION + 1) {
            return ""
        }
        val rate = rates[HOURLY_RATE_POSITION]
        val timeUnit = getRateTimeUnit(rate.unitCode)
        currencyFormat.currency = Currency.getInstance(rate.currencyIso)
        return context.getString(R.string.format_vehicle_rate, currencyFormat.format(rate.price), timeUnit)
    }

    /**
     * Once rates is non-empty the text comes from vehicle.rate; with no rates it logs an exception
     * naming the vehicle id and returns an empty string.
     */
    fun getFormattedRate(vehicle: Vehicle): String {
        if (vehicle.rates.isNotEmpty()) {
            val rate = vehicle.rate
            val timeUnit = getRateTimeUnit(rate.unitCode)
            currencyFormat.currency = Currency.getInstance(rate.currencyIso)
            return context.getString(R.string.format_vehicle_rate, currencyFormat.format(rate.price), timeUnit)
        } else {
            loggingHelper.logException(RuntimeException("Empty rate for vehicle with id ${vehicle.id}"))
            return ""
        }
    }

    /**
     * Formats at most three rates and joins them with bullets, so four rates give "a • b • c";
     * useDiscountedRates picks promotionalPrice where present, via getPriceToUse.
     */
    fun getFormattedRates(rates: List<Rate>, useDiscountedRates: Boolean): String {
        val maxNumRatesDisplayed = 3
        return rates.take(maxNumRatesDisplayed)
            .map { getFormattedRate(it, getPriceToUse(it, useDiscountedRates)) }
            .reduce { rate1, rate2 -> "$rate1 \u2022 $rate2" }
    }

    fun getGreenSpannableStringForRate(rate: Rate) =
            getColouredRateString(rate, R.style.GreenTextAppearance_RobotoMedium)

    fun getRateStringWithTimeUnitAndCurrency(currencyIso: String, price: Float?, timeUnit: String): String {
        currencyFormat.currency = Currency.getInstance(currencyIso)
        return context.getString(R.string.format_vehicle_rate, currencyFormat.format(price), timeUnit)
    }

    /**
     * More than one rate goes to the round-trip text, which shows two rates joined by a bullet;
     * otherwise the single-rate text is used.
     */
    fun getRateText(rates: List<Rate>, usePrice: Boolean): String {
        return if (rates.size > 1) getRoundTripRatesText(rates, usePrice) else getSingleRateText(rates, usePrice)
    }

    /**
     * With a single rate it returns just that rate's green text, wrapped in a
     * SpannableStringBuilder like the multi-rate branch.
     */
    fun getRateTextForRoundTrip(rates: List<Rate>): CharSequence {
        return if (rates.size > 1) {
            getColouredRatesForRoundTrip(rates)
        } else {
            val hourlyRate = rates[0]
            SpannableStringBuilder().append(getGreenSpannableStringForRate(hourlyRate))
        }
    }

    /**
     * Produces one dark-grey entry per rate in input order; an empty list gives an empty list.
     */
    fun getRateTextListForFloating(rates: List<Rate>): List<CharSequence> {
        val spannableRates = mutableListOf<CharSequence>()
        rates.forEach {
            spannableRates.add(SpannableStringBuilder()
                    .append(getDarkGreySpannableStringForRate(it)))
        }
        return spannableRates
    }

    /**
     * Maps API unit codes to localized suffixes; MONTH and MONTHLY share one suffix, as do YEAR
     * and YEARLY.
     */
    fun getRateTimeUnit(unitCode: String): String {
        return when (unitCode) {
            API_HOURLY_UNIT -> context.getString(R.string.per_hour_rate_time_unit)
            API_HALF_HOUR_UNIT -> context.getString(R.string.per_30_minute_rate_time_unit)
            API_DAILY_UNIT -> context.getString(R.string.per_day_rate_time_unit)
            API_MONTHLY_UNIT, API_MONTHLY_UNIT_LONG -> context.getString(R.string.per_month_rate_time_unit)
            API_YEARLY_UNIT, API_YEARLY_UNIT_LONG -> context.getString(R.string.per_year_rate_time_unit)
            API_MIN_UNIT -> context.getString(R.string.per_minute_rate_time_unit)
            else -> {
                // Unknown codes are logged and shown lowercased with the default locale, so "WEEK"
                // becomes "week".
                val lc = unitCode.lowercase(Locale.getDefault())
                loggingHelper.logException(RuntimeException("Unrecognised time unit: $unitCode"))
                lc
            }
        }
    }

    /**
     * Needs at least two rates; shows the first two in the medium blue style, joined by a bullet
     * in the light blue style.
     */
    fun getRatesForFloating(rates: List<Rate>): CharSequence {
        val firstRateText = getBlueSpannableStringForRate(rates[FIRST_RATE_POSITION])
        val secondRateText = getBlueSpannableStringForRate(rates[SECOND_RATE_POSITION])
        val separatorSpannable = SpannableString(" \u2022 ")
        separatorSpannable.setSpan(
            resourceHelper.getTextAppearance(R.style.BlueTextAppearance_RobotoLight),
            0,
            separatorSpannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val blueSpannable: CharSequence = SpannableStringBuilder()
                .append(firstRateText)
                .append(separatorSpannable)
                .append(secondRateText)
        return blueSpannable
    }

    fun getSingleFloatingRate(rates: List<Rate>): SpannableStringBuilder {
        val spannableRate = SpannableStringBuilder()
                .append(getBlueSpannableStringForRate(rates[0]))
        return spannableRate
    }

    fun getStandardRate(rate: Rate): SpannableString {
        val timeUnit = getRateTimeUnit(rate.unitCode)
        return getStrikeThroughRateString(
                getRateStringWithTimeUnitAndCurrency(
                        rate.currencyIso,
                        rate.price,
                        timeUnit
                )
        )
    }

    /**
     * Applies the strike-through text appearance, then draws the line itself with a
     * StrikethroughSpan covering the full length.
     */
    fun getStrikeThroughRateString(rateString: String): SpannableString {
        val spannable = getSpannableVehicleRate(rateString, R.style.Body_3_StrikeThrough)
        spannable.setSpan(StrikethroughSpan(), 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    /**
     * The symbol comes from java.util.Currency for the default locale; an unknown ISO code makes
     * getInstance throw IllegalArgumentException.
     */
    fun getCurrencySymbol(currencyIso: String): String = Currency.getInstance(currencyIso).symbol

    /**
     * When includeUnits is false it uses the units-free string resource and ignores timeUnit, so
     * the empty default matters only when units are included.
     */
    fun getFormattedRate(
            timeUnit: String = "",
            currencyIso: String,
            price: Float,
            includeUnits: Boolean = false,
    ): String {
        currencyFormat.currency = Currency.getInstance(currencyIso)
        return if (includeUnits) {
            context.getString(R.string.format_vehicle_rate, currencyFormat.format(price), timeUnit)
        } else {
            context.getString(R.string.format_vehicle_rate_without_units, currencyFormat.format(price))
        }
    }

    /**
     * Gives the same output as the Rate overload, but takes the unit code and currency as separate
     * arguments.
     */
    fun getFormattedRate(
            unitCode: String,
            priceToUse: Float?,
            currencyIso: String
    ): String {
        val timeUnit = getRateTimeUnit(unitCode)
        currencyFormat.currency = Currency.getInstance(currencyIso)
        return context.getString(R.string.format_vehicle_rate, currencyFormat.format(priceToUse), timeUnit)
    }

    /**
     * Formats priceToUse in place of rate.price, so callers can choose price, promotionalPrice or
     * undiscountedPrice.
     */
    fun getFormattedRate(
            rate: Rate,
            priceToUse: Float?
    ): String {
        val timeUnit = getRateTimeUnit(rate.unitCode)
        currencyFormat.currency = Currency.getInstance(rate.currencyIso)
        return context.getString(R.string.format_vehicle_rate, currencyFormat.format(priceToUse), timeUnit)
    }

    private companion object {
        /**
         * Index into Vehicle.rates read by getFormattedHourlyRate.
         */
        const val HOURLY_RATE_POSITION = 1
        /**
         * Unit codes matched in getRateTimeUnit.
         */
        const val API_HOURLY_UNIT = "HOUR"
        const val API_HALF_HOUR_UNIT = "HALF_HOUR"
        const val API_DAILY_UNIT = "DAY"
        const val API_MONTHLY_UNIT = "MONTH"
        const val API_MONTHLY_UNIT_LONG = "MONTHLY"
        const val API_YEARLY_UNIT = "YEAR"
        const val API_YEARLY_UNIT_LONG = "YEARLY"
        const val API_MIN_UNIT = "MIN"
        const val FIRST_RATE_POSITION = 0
        const val SECOND_RATE_POSITION = 1
    }
}
