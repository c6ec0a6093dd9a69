/*
 * Turns domain values such as costs, overage rates, vehicles, trips, durations and phone numbers
 * into display strings and styled CharSequences. Most methods fill string resources through the
 * application Context or ResourceHelper. Monetary values go through a currency NumberFormat
 * created on each call with the currency set on it, and negative amounts are coloured by
 * highlightText. Trip times are handed to TimeHelper, with a "today" string used when a start time
 * falls on the current day. The clickable-text builders return either ClickableTextContent
 * descriptions or strings that carry ClickableSpans for the UI to render.
 */
package com.dranoza.dranoza.helpers

import dagger.hilt.android.qualifiers.ApplicationContext
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.telephony.PhoneNumberUtils
import android.text.style.ClickableSpan
import android.view.View
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.Cost
import com.dranoza.dranoza.model.DistanceUnit
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.OverageRate
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.model.Vehicle
import com.dranoza.sharedui.components.domain.ClickablePart
import com.dranoza.sharedui.components.domain.ClickableTextContent
import java.text.NumberFormat
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Currency
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.abs
import kotlin.math.roundToInt

const val UNKNOWN_TRANSMISSION = 0

const val SEPARATOR = " \u2022 " // Bullet, with a space on each side

const val PLUS = " + "

/**
 * A null Cost yields null here, while a Cost without a currency still yields the unavailable
 * string from getFormattedCost.
 */
fun Cost?.format(formatHelper: FormatHelper): CharSequence? = if (this == null) {
    null
} else {
    formatHelper.getFormattedCost(this)
}

@Singleton
class FormatHelper @Inject constructor(
        @ApplicationContext private val context: Context,
        private val timeHelper: TimeHelper,
        private val resourceHelper: ResourceHelper
) {
    /**
     * Shared number formatter for the locale that is the default when this singleton is built. It
     * is used for the fractional hour counts in abbreviateDuration.
     */
    private val numberFormat = NumberFormat.getNumberInstance()
    /**
     * The lazy delegate defers the resource lookup until a cost without a currency is first
     * formatted.
     */
    private val unavailableString: String by lazy { context.getString(R.string.unavailable) }

    /**
     * Splits whole minutes into whole days and leftover hours as a float, so partial hours show as
     * fractions. Example: 1,590 minutes gives 26.5 hours, which is 1 day and 2.5 hours and uses
     * the long format. 1,440 minutes gives 1 day and 0 hours and uses the days-only format. 90
     * minutes gives 0 days and 1.5 hours and uses the hours-only format.
     */
    fun abbreviateDuration(duration: Duration): String {
        val totalHours = duration.toMinutes() / 60.0f
        val days = totalHours.toInt() / 24

        // Taking rem on the float keeps the fractional part, so remainingHours is below 24 and
        // need not be a whole number.
        val remainingHours = totalHours.rem(24.0f)
        val daysFormattedRul: String

        return if (days > 0) {
            if (remainingHours > 0f) {
                daysFormattedRul = context.getString(
                        R.string.long_duration_abbreviation_format, days, numberFormat.format(remainingHours))
                 daysFormattedRul
            } else {
                daysFormattedRul = context.getString(R.string.just_days_duration_abbreviation_format, days)
                daysFormattedRul
            }
        } else {
            daysFormattedRul = context.getString(
                    R.string.just_hours_duration_abbreviation_format, numberFormat.format(remainingHours))
            daysFormattedRul
        }
    }

    /**
     * Caps the charge at 100 before rounding, so 104.6 shows as 100, and below the cap 87.5 rounds
     * to 88. With an empty range only the number and a % sign are returned, and no resource is
     * used.
     */
    fun formatChargeAndRange(percentCharged: Float, range: String): String {
        val usedPercentCharged = if (percentCharged > 100.0f) 100.0f else percentCharged
        return if (range.isNotEmpty()) {
            context.getString(R.string.charge_and_range_tilde, usedPercentCharged.roundToInt().toString(), range)
        } else {
            "${usedPercentCharged.roundToInt()}%"
        }
    }

    @SuppressLint("StringFormatMatches")
    fun formatFuelLevel(fuelLevel: String): String {
        // The level is read as a fraction of one, so "0.456" becomes 46. A non-numeric string
        // makes toFloat throw NumberFormatException.
        val fuelPercentage = (fuelLevel.toFloat() * 100).roundToInt()
        return context.getString(R.string.format_percentage, fuelPercentage)
    }

    fun formatFullVehicleInfo(vehicle: Vehicle): String {
        return context.getString(R.string.format_vehicle_full_info, vehicle.make, vehicle.model, vehicle.name, vehicle.licensePlate)
    }

    fun formatFullVehicleName(vehicle: Vehicle): String {
        return context.getString(R.string.format_full_vehicle_name, vehicle.make, vehicle.model, vehicle.name)
    }

    /**
     * Puts the same spaced bullet as SEPARATOR between name and plate, and returns only the name
     * when the plate is empty.
     */
    fun formatNameAndPlate(vehicle: Vehicle): String {
        return if (vehicle.licensePlate.isNotEmpty()) {
            String.format("%s \u2022 %s", vehicle.name, vehicle.licensePlate)
        } else {
            vehicle.name
        }
    }

    fun formatPercentage(value: Int): String {
        return context.getString(R.string.format_percentage, value)
    }

    fun formatVehicleMakeModel(vehicle: Vehicle): String {
        return context.getString(R.string.format_vehicle_make_model, vehicle.make, vehicle.model)
    }

    fun formatVehicleNicknameAndPlate(vehicle: Vehicle): String {
        val nickname = vehicle.name

        return if (vehicle.licensePlate.isNotNullOrBlank()) {
            context.getString(R.string.format_vehicle_nickname_plate, nickname, vehicle.licensePlate)
        } else {
            nickname
        }
    }
    /**
     * Both the trip start time and the member return time must be present; otherwise the result is
     * null.
     */
    fun getActualRideEndTime(trip: Trip): String? {
        val startTime = trip.startTime
        return if(startTime != null && trip.memberReturnTime != null) {
            timeHelper.friendlyFormatEndTime(startTime,trip.memberReturnTime!!)
        } else {
            null
        }
    }

    /**
     * Reads the start from trip.ride() rather than from the trip itself, and applies the same
     * today-or-friendly rule as getFormattedPickUpTime.
     */
    fun getActualRideStartTime(trip: Trip): String? {
        return trip.ride().startTime?.let {
            getFriendlyStartTime(it)
        }
    }

    /**
     * Without a currency the price cannot be formatted, so the shared unavailable string replaces
     * the whole cancelled-cost message.
     */
    fun getCancelledFormattedCost(cost: Cost): String {
        return cost.currency?.let {
            context.getString(R.string.my_trips_cancelled_cost, getFormattedMonetaryValue(it, cost.price))
        } ?: unavailableString
    }

    /**
     * Returns an empty string for a null code. Currency.getInstance throws
     * IllegalArgumentException for a code that is not a known ISO 4217 currency.
     */
    fun getCurrencySymbolByIso(currencyIso: String?) : String {
        return currencyIso?.let {
            Currency.getInstance(it).symbol
        } ?: ""
    }

    /**
     * Only "km", in any letter case, picks the kilometre plural; every other unit string,
     * including an empty one, falls back to the mile plural.
     */
    fun getDistancePluralName(distanceUnit: String, count: Int): String {
        val distanceUnitName = if (distanceUnit.lowercase() == "km"){
             R.plurals.distance_name_km_plural
        } else {
            R.plurals.distance_name_mile_plural
        }

        return resourceHelper.getPluralString(distanceUnitName,count)
    }


    /**
     * With no hold expiration time, only the generic cancelled title is shown, without a date.
     */
    fun getFormattedCancellationTime(trip: Trip): String {
        return trip.holdExpirationTime?.let {
            context.getString(R.string.my_trips_cancelled_date_time, timeHelper.friendlyLongTimeFormatWithExtension(it))

        } ?: run {
            resourceHelper.getString(R.string.my_trips_cancelled_title)
        }
    }

    /**
     * The sign of the price picks the positive, negative or neutral wording, and the amount is
     * formatted from its absolute value. For example, -5 uses the negative wording with an amount
     * of 5, so the minus comes only from the wording. Using the absolute value also means
     * getFormattedMonetaryValue never highlights it, and toString drops any spans before the
     * resource is filled.
     */
    fun getFormattedChangeCost(cost: Cost): String {
        val price = cost.price
        val formatId = when {
            price > 0f -> R.string.change_positive
            price < 0f -> R.string.change_negative
            else -> R.string.change_neutral
        }
        return resourceHelper.getString(formatId, getFormattedCost(cost.copy(price = Math.abs(price))).toString())
    }

    /**
     * Returns the unavailable string when the cost has no currency; a negative price comes back
     * highlighted from getFormattedMonetaryValue.
     */
    fun getFormattedCost(cost: Cost): CharSequence {
        return cost.currency?.let { currency ->
                getFormattedMonetaryValue(currency, cost.price)
        } ?: unavailableString
    }

    fun getFormattedCostEstimate(costEstimate: CharSequence): String {
        return context.getString(R.string.cost_estimate_text, costEstimate)
    }

    /**
     * Chooses the main cost text from the credit flags, then appends the overage rate when one is
     * given. A struck-through original followed by the discounted price is used only when credits
     * were used, the cost has zero cost after credits and shouldHandleZeroCost is true. Otherwise,
     * used credits select priceAfterCredits and no credits select price. A null cost, or a cost
     * without a currency, gives the unavailable string.
     */
    fun getFormattedCostWithOverage(cost: Cost?, overageRate: OverageRate?, hasUsedCredits:Boolean=false, shouldHandleZeroCost: Boolean=true): CharSequence {
        return cost?.currency?.let { currency ->
            val isZeroCostAfterCredits = hasUsedCredits &&
                cost.hasZeroCostAfterCredits &&
                shouldHandleZeroCost

            val originalEstimateCost = getFormattedMonetaryValue(currency,cost.price)

            val discountPriceText = getFormattedMonetaryValue(currency,cost.priceAfterCredits)

            val mainCost = if (isZeroCostAfterCredits) {
                getStrikeThroughCostText(originalEstimateCost, discountPriceText)
            } else {
                if (hasUsedCredits) {
                    getFormattedMonetaryValue(currency, cost.priceAfterCredits)
                } else {
                    getFormattedMonetaryValue(currency, cost.price)                }
            }

            overageRate?.let {
                // SpannableStringBuilder keeps any strike-through or highlight spans in mainCost
                // in the " + rate" result.
                SpannableStringBuilder(mainCost).apply {
                    append(" + ")
                    append(getFormattedOverageRate(currency, it))
                }
            } ?: mainCost
        } ?: unavailableString
    }

    /**
     * Converts the instant to the given zone before taking the local date-time, so the day and
     * time are the wall-clock values there. The pattern gets the day text as its first argument
     * and the time text as its second.
     */
    fun getFormattedDateAndTime(@StringRes pattern: Int, time: ZonedDateTime, localTimeZone: ZoneId, humanizeDates: Boolean): String {
        return resourceHelper.getString(pattern,
                timeHelper.friendlyDayFormat(time.withZoneSameInstant(localTimeZone).toLocalDateTime(), humanizeDates),
                timeHelper.friendlyTimeFormatWithNormalise(time.withZoneSameInstant(localTimeZone).toLocalDateTime()))
    }

    /**
     * Reads the device's default zone at call time and humanizes dates unless told not to.
     */
    fun getFormattedDateAndTime(@StringRes pattern: Int, time: ZonedDateTime, humanizeDates: Boolean = true): String {
        return getFormattedDateAndTime(pattern, time, ZoneId.systemDefault(), humanizeDates)
    }

    /**
     * Returns an empty string, not null, when either end of the trip is unknown.
     */
    fun getFormattedDropOffTime(trip: Trip): String {
        val startTime = trip.startTime
        val endTime = trip.endTime
        return if(startTime != null && endTime != null) {
                timeHelper.friendlyFormatEndTime(startTime,endTime)
            } else ""
    }
    /**
     * Builds a currency formatter for the default locale on each call, so setting the currency
     * never affects another caller. Amounts below zero are wrapped by highlightText in the brand
     * colour; zero and positive amounts come back as a plain String.
     */
    fun getFormattedMonetaryValue(valueCurrency: Currency?, amount: Float): CharSequence {
        return NumberFormat.getCurrencyInstance().run {
            currency = valueCurrency
            format(amount.toDouble())
        }.let { stringValue ->
            if (amount < 0f) highlightText(stringValue) else stringValue
        }
    }

    /**
     * A null code skips the Currency lookup and is passed on as a null currency.
     */
    fun getFormattedMonetaryValueByIso(currencyIso: String?, amount: Float): CharSequence {
        return getFormattedMonetaryValue(currencyIso?.let { Currency.getInstance(it) }, amount)
    }

    /**
     * The resource is chosen by the sign of the amount, and the amount itself is passed as its
     * absolute value, so -12.5 reaches the negative resource as 12.5 along with the currency
     * symbol. No NumberFormat is involved, so the digits depend on the resource's own format.
     */
    fun getFormattedMonetaryValueWithSign(currencyIso: String, amount: Float): String {
        val sign = if(amount < 0f) {
            R.string.negative_cost
        } else {
            R.string.positive_cost
        }

        return resourceHelper.getString(sign, Currency.getInstance(currencyIso).symbol, Math.abs(amount))
    }


    /**
     * A missing phone becomes an empty string. PhoneNumberUtils formats the number for the
     * driver's home country and returns null when it cannot format it.
     */
    fun getFormattedNumber(driver: Driver): String? {
        val phone = driver.phone ?: ""
        val code = driver.homeCountryIso
        return PhoneNumberUtils.formatNumber(phone,code)
    }
    fun getFormattedNumber(phone: String, countryCode: String): String? {
        return PhoneNumberUtils.formatNumber(phone, countryCode)
    }

    /**
     * Formats the absolute value with the default locale's grouping and leaves the sign to the
     * resource, passing "%" as the second argument. The checks run in order: zero first, then
     * showWithPlusSign, then a negative value. The plus flag therefore decides before the sign of
     * any non-zero value.
     */
    fun getFormattedNumberAsPercentage(value: Int, showWithPlusSign: Boolean): String {
        val absValue = NumberFormat.getNumberInstance(Locale.getDefault()).format(abs(value))

        val formatId = if (value == 0) {
            R.string.positive_cost_without_spacer
        } else if (showWithPlusSign) {
            R.string.positive_cost_without_spacer_with_plus
        } else if (value < 0) {
            R.string.negative_cost_without_spacer
        } else {
            R.string.positive_cost_without_spacer
        }

        return resourceHelper.getString(formatId, absValue, "%")
    }
    /**
     * Uses the same order of checks as the percentage version, and showWithNegativeSign also
     * selects the negative resource for a positive value. The currency symbol is the first
     * argument and the grouped absolute value the second. Example: 1250 with both flags false uses
     * the positive resource with the symbol and the grouped absolute value.
     */
    fun getFormattedNumberAsString(currencyIso: String, value: Int, showWithPlusSign: Boolean, showWithNegativeSign: Boolean = false): String {
        val absValue = NumberFormat.getNumberInstance(Locale.getDefault()).format(abs(value))

        val formatId = if (value == 0) {
            R.string.positive_cost_without_spacer
        } else if (showWithPlusSign) {
            R.string.positive_cost_without_spacer_with_plus
        } else if (value < 0 || showWithNegativeSign) {
            R.string.negative_cost_without_spacer
        } else {
            R.string.positive_cost_without_spacer
        }

        return resourceHelper.getString(formatId, Currency.getInstance(currencyIso).symbol, absValue)
    }
    /**
     * Int overload: zero counts as positive, and the resource receives the symbol and the absolute
     * value as an Int, with no grouping applied here.
     */
    fun getFormattedMonetaryValueWithSign(currencyIso: String, value: Int): String {
        val formatId = if (value < 0) {
            R.string.negative_cost_without_spacer
        } else {
            R.string.positive_cost_without_spacer
        }

        return resourceHelper.getString(formatId, Currency.getInstance(currencyIso).symbol, abs(value))
    }

    /**
     * Formats the rate in the given currency and appends the per-distance suffix. A null distance
     * unit leaves the suffix empty, so only the amount remains.
     */
    fun getFormattedOverageRate(
        valueCurrency: Currency,
        overageRate: OverageRate
    ): String {
        val distanceUnit = getDistanceRate(overageRate.distanceUnit)
        return NumberFormat.getCurrencyInstance().run {
            currency = valueCurrency
            format(overageRate.rate.toDouble())
        }.plus(distanceUnit)
    }

    /**
     * Gives an empty string when the trip has no start time.
     */
    fun getFormattedPickUpTime(trip: Trip): String {
        return trip.startTime?.let {
             getFriendlyStartTime(it)
        } ?: ""

    }

     /**
      * Wraps the formatted price in the estimate-total string, or returns the unavailable string
      * when no currency is set.
      */
     fun getFormattedTotalCost(cost: Cost): String {
        return cost.currency?.let {
             context.getString(R.string.estimate_total, getFormattedMonetaryValue(it, cost.price))
        } ?: unavailableString
    }

     /**
      * Cases are checked in order. Both times give a start-to-end range. A start alone gives
      * either today's time or a day-and-time. With neither a start nor an end, an activation time
      * gives a held-until message. Any other mix, such as an end with no start, gives an empty
      * string.
      */
     fun getHumanReadableTripTime(
        startTime: LocalDateTime?,
        endTime: LocalDateTime?,
        activationTime: LocalDateTime?
    ): String {
        return if(startTime != null && endTime != null) {
            timeHelper.friendlyFormatStartEndTime(startTime, endTime)
        } else if(startTime != null) {
            if(startTime.isToday(timeHelper)) {
                context.getString(R.string.my_trips_today, timeHelper.formatTime(startTime.toLocalTime()))
            } else {
                timeHelper.friendlyDayTimeFormat(startTime)
            }
        } else if(endTime == null && activationTime != null) {
            context.getString(R.string.my_trips_held_until, timeHelper.friendlyDayTimeFormat(activationTime))
        } else {
            ""
        }
    }

    /**
     * Rounds to a whole number before formatting and allows no fraction digits, so 12.5 becomes 13
     * in the currency's format.
     */
    fun getRoundedMonetaryValue(valueCurrency: Currency, amount: Float): String {
        return NumberFormat.getCurrencyInstance().run {
            currency = valueCurrency
            maximumFractionDigits = 0
            format(amount.roundToInt())
        }
    }

    /**
     * The amount is already whole, and maximumFractionDigits = 0 keeps the currency's default
     * decimal places from being added.
     */
    fun getSimpleMonetaryAmountByIso(currencyIso: String?, amount: Int): String {
        return NumberFormat.getCurrencyInstance().run {
            currency  = currencyIso?.let { Currency.getInstance(it) }
            maximumFractionDigits = 0
            format(amount.toDouble())
        }
    }

    /**
     * Builds the original price, a space and the discounted price. The original is struck through
     * and shown in the neutral medium text colour; the discounted price is bold in the brand
     * colour. Each start offset is read from the builder's length before its append, so each span
     * covers only the text appended for it.
     */
    fun getStrikeThroughCostText(
        unDiscountedEstimateCost: CharSequence,
        discountedPrice: CharSequence
    ) : CharSequence {
        val spannable = SpannableStringBuilder()
        val start = spannable.length

        val colorSpanned = ForegroundColorSpan(context.getColor(com.zc.android.R.color.color_text_neutral_medium))
        val colorStart = spannable.length
        val strikeThroughSpanned = StrikethroughSpan()

        spannable.append(unDiscountedEstimateCost)

        spannable.setSpan(strikeThroughSpanned, colorStart, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(colorSpanned, start, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        spannable.append(' ')

        val color = ForegroundColorSpan(context.getColor(com.zc.android.R.color.color_text_brand))
        val brandColorStart = spannable.length
        val span = StyleSpan(Typeface.BOLD)
        val boldStart = spannable.length
        spannable.append(discountedPrice)

        spannable.setSpan(span, boldStart, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(color, brandColorStart, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        spannable.setSpan(spannable, start, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        return spannable
    }

    /**
     * Applies strike-through and the text appearance across the whole string. INCLUSIVE_INCLUSIVE
     * spans also extend over text later inserted at either end.
     */
    fun getStrikeThroughText(text: String, textAppearance: Int): SpannableString {
        return SpannableString(text).apply {
            setSpan(StrikethroughSpan(), 0, this.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            setSpan(resourceHelper.getTextAppearance(textAppearance), 0, this.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }

    /**
     * Colours the whole input with the given colour resource, which defaults to the brand text
     * colour. getFormattedMonetaryValue relies on this for negative amounts.
     */
    fun highlightText(inputString: String, @ColorRes highlightColour: Int = com.zc.android.R.color.color_text_brand): CharSequence {
        val spannable = SpannableStringBuilder()
        val start = spannable.length
        val color = ForegroundColorSpan(context.getColor(highlightColour))
        spannable.append(inputString)
        spannable.setSpan(color, start, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(spannable, start, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        return spannable
    }

    /**
     * Makes [clickableText] inside [fullText] a tappable link that runs [action]; with [isBold] the
     * link is also bold. The text is returned unchanged when it does not contain [clickableText].
     * The TextView needs LinkMovementMethod for taps to reach the link.
     */
    @JvmOverloads
    fun addClickableSpanAction(
        fullText: String,
        clickableText: String,
        action: Runnable,
        isBold: Boolean = false,
    ): CharSequence {
        val spannable = SpannableString(fullText)
        // indexOf returns the earliest match, so only the first occurrence of clickableText
        // becomes a link.
        val start = fullText.indexOf(clickableText)
        if (start < 0) return spannable
        val end = start + clickableText.length
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = action.run()
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (isBold) {
            spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    /**
     * Builds content with exactly one clickable part, which is underlined and not bold by default.
     * The action may be null.
     */
    fun makeClickableText(
        fullText: CharSequence,
        clickableText: String,
        action: Runnable?,
        isUnderlineText: Boolean = true,
        isBoldText: Boolean = false,
    ) = ClickableTextContent(
        fullText = fullText,
        clickableText = listOf(
            ClickablePart(
                text = clickableText,
                action = action,
                isUnderline = isUnderlineText,
                isBold = isBoldText,
            ),
        ),
    )

    /**
     * Joins the tags with commas between the prefix and the suffix. For example, prefix "See",
     * tags A and B and suffix "apply" give "See A, B apply". Each tag is compared by exact
     * equality with three policy strings. A tag that matches none, or whose action is null, is
     * dropped by mapNotNull and stays plain text.
     */
    fun makeDisclaimerText(
        tags: List<String>,
        prefixText: String,
        suffixText: String,
        actionDailyRate: Runnable?,
        actionPromotion: Runnable?,
        actionProtection: Runnable?,
    ) = ClickableTextContent(
        fullText = buildString {
            append("$prefixText ")
            tags.forEachIndexed { index, tag ->
                append(tag)
                if (index < tags.size - 1) {
                    append(", ")
                }
            }
            append(" $suffixText")
        },
        clickableText =
        tags.mapNotNull { tag ->
            val action = when (tag) {
                resourceHelper.getString(R.string.daily_rate_policy_text) -> actionDailyRate
                resourceHelper.getString(R.string.discount_promotion_policy_text) -> actionPromotion
                resourceHelper.getString(R.string.trip_protection_policy_text) -> actionProtection
                else -> null
            }

            action?.let {
                ClickablePart(
                    text = tag,
                    action = it,
                    isUnderline = true,
                    isBold = true
                )
            }
        },
    )

    /**
     * EXCLUSIVE_EXCLUSIVE means text later inserted at either edge of the string does not take the
     * appearance.
     */
    fun styleText(textToStyle: String, style: Int): SpannableString {
        return SpannableString(textToStyle).apply {
            setSpan(
                resourceHelper.getTextAppearance(style),
                0,
                textToStyle.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }

    private fun getDistanceRate(distanceUnit: DistanceUnit?) =
        if (distanceUnit == null) {
            ""
        } else when (distanceUnit) {
            DistanceUnit.MILES -> context.getString(R.string.distance_abbreviated_per_mile)
            DistanceUnit.KILOMETERS -> context.getString(R.string.distance_abbreviated_per_kilometer)
        }.orEmpty()

    /**
     * A start today shows only its time inside the today string; starts on other days use
     * TimeHelper's start-time wording.
     */
    private fun getFriendlyStartTime(startDateTime: LocalDateTime) =
        if (startDateTime.isToday(timeHelper)) {
            resourceHelper.getString(
                R.string.my_trips_today, timeHelper.formatTime(startDateTime.toLocalTime())
            )
        } else {
            timeHelper.friendlyFormatStartTime(startDateTime)
        }
}
