/*
 * Defines the screen state and turns RewardsHistory data into a flat list of header rows and event
 * rows. getLoyaltyValue picks the amount shown for each event from its type, then formats it
 * either as a percentage or through the currency formatter. toStates puts a pending header and its
 * events first, then a header and events for each completed group that has items.
 * getRewardDescription fills a monetary detail only for redemptions, and shouldShowDetails
 * excludes four event types from details.
 */
package com.dranoza.dranoza.ui.rewards.history

import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.Loyalty
import com.dranoza.dranoza.model.LoyaltyType
import com.dranoza.dranoza.model.RewardDiscountType
import com.dranoza.dranoza.model.RewardsHistory
import com.dranoza.dranoza.model.UK_COUNTRIES
import com.dranoza.dranoza.ui.rewards.ErrorState
import java.util.Currency
import java.util.Locale
import kotlin.math.abs

/**
 * isLoading and isUpdating both default to true, so the screen starts in a loading state before
 * the first fetch finishes.
 */
data class RewardsHistoryViewState(
    val isLoading: Boolean = true,
    val isUpdating: Boolean = true,
    val isRefreshing: Boolean = false,
    val loyalties: List<LoyaltyViewState> = emptyList(),
    val showEmpty: Boolean = false,
    val errorState: ErrorState? = null
)

/**
 * The third argument is true unless the type is REDEMPTION, CHALLENGE or EXPIRED_SPEND. The fourth
 * argument is true only for EXPIRED_SPEND.
 */
fun getFormattedWithCurrencyValue(formatHelper: FormatHelper, loyalty: Loyalty, value: Int): String {
    return formatHelper.getFormattedNumberAsString(
        loyalty.currency,
        value,
        listOf(LoyaltyType.REDEMPTION, LoyaltyType.CHALLENGE, LoyaltyType.EXPIRED_SPEND).contains(loyalty.type).not(),
        loyalty.type == LoyaltyType.EXPIRED_SPEND
    )
}

/**
 * The flag passed is false for REDEMPTION and CHALLENGE and true for every other type.
 */
fun getFormattedWithPercentage(formatHelper: FormatHelper, loyalty: Loyalty, value: Int): String {
    return formatHelper.getFormattedNumberAsPercentage(
        value,
        listOf(LoyaltyType.REDEMPTION, LoyaltyType.CHALLENGE).contains(loyalty.type).not()
    )
}

/**
 * REDEMPTION uses the absolute redeemValue and CHALLENGE uses challengeRewardValue as given, with
 * 0 when either is null. Every other type uses the absolute points, so -150 points gives 150.
 */
fun getLoyaltyValue(formatHelper: FormatHelper, loyalty: Loyalty): String {
    val value = when (loyalty.type) {
        LoyaltyType.REDEMPTION -> abs(loyalty.redeemValue?.toInt() ?: 0)

        LoyaltyType.CHALLENGE -> loyalty.challengeRewardValue?.toInt() ?: 0

        else -> abs(loyalty.points)
    }

    // Only a CHALLENGE with a percentage discount is formatted as a percentage, using the value
    // without taking its absolute value. Every other case passes the absolute value to the
    // currency formatter.
    return if (loyalty.type == LoyaltyType.CHALLENGE &&
        loyalty.challengeRewardDiscountType == RewardDiscountType.PERCENTAGE_DISCOUNT
    ) {
        getFormattedWithPercentage(formatHelper, loyalty, value)
    } else {
        getFormattedWithCurrencyValue(formatHelper, loyalty, abs(value))
    }
}

/**
 * Returns null for a redemption with no redeemValue and an empty string for every non-redemption
 * type. Currency.getInstance throws IllegalArgumentException if the currency code is not
 * recognised.
 */
fun Loyalty.getRewardDescription(formatHelper: FormatHelper): String? {
    return when (type) {
        LoyaltyType.REDEMPTION -> {
            redeemValue?.let { redeemValue ->
                formatHelper.getFormattedMonetaryValue(
                    Currency.getInstance(currency),
                    abs(redeemValue.toFloat())
                )
                    .toString()
            }
        }
        else -> ""
    }
}

/**
 * Returns false for welcome bonus, redemption, expired spend and expired reward, and true for
 * every other type.
 */
fun LoyaltyType.shouldShowDetails(): Boolean = !listOf(
    LoyaltyType.WELCOME_BONUS,
    LoyaltyType.REDEMPTION,
    LoyaltyType.EXPIRED_SPEND,
    LoyaltyType.EXPIRED_REWARD
).contains(this)

fun RewardsHistory.toStates(
    timeHelper: TimeHelper,
    formatHelper: FormatHelper,
    resourceHelper: ResourceHelper
): List<LoyaltyViewState> {
    val result = arrayListOf<LoyaltyViewState>()
    // The default locale's country decides whether each date uses the UK day-month-year format. It
    // is read once per mapping call.
    val currentLocale: Locale = Locale.getDefault()
    if (pendingEvents.isNotEmpty()) {
        // The !! throws if the pending label lookup returns null.
        result.add(LoyaltyHeader(resourceHelper.getString(R.string.pending_label)!!))
        result.addAll(pendingEvents.map {
            // A missing creationDate gives empty date strings. isLateReturn is true only for a
            // TRIP whose reason is exactly "LATE_RETURN".
            LoyaltyEventViewState(
                loyaltyValue = getLoyaltyValue(formatHelper, it),
                status = it.state,
                loyaltyType = it.type,
                date = if (UK_COUNTRIES.contains(currentLocale.country)) {
                    (it.creationDate?.let { date -> timeHelper.formatDayMonthYearUKLocalised(date) }).orEmpty()
                } else {
                    (it.creationDate?.let { date -> timeHelper.formatDayMonthYearLocalised(date) }).orEmpty()
                },
                shortDate = (it.creationDate?.let { date -> timeHelper.formatShortDateWithYear(date) }).orEmpty(),
                reason = it.reason,
                detail = it.getRewardDescription(formatHelper),
                bookingId = it.bookingId,
                achievementId = it.achievementId,
                isLateReturn = it.reason == "LATE_RETURN" && it.type == LoyaltyType.TRIP
            )
        })
    }
    // Completed groups with no items get no header. Each group's name is used as its header text.
    completedEvents.forEach { rewardsHistory ->
        if (rewardsHistory.items.isNotEmpty()) {
            result.add(
                LoyaltyHeader(
                    rewardsHistory.name
                )
            )
            result.addAll(rewardsHistory.items.map {
                // Uses the same field mapping as the pending events above, so both blocks need
                // changing together.
                LoyaltyEventViewState(
                    loyaltyValue = getLoyaltyValue(formatHelper, it),
                    status = it.state,
                    loyaltyType = it.type,
                    date = if (UK_COUNTRIES.contains(currentLocale.country)) {
                        (it.creationDate?.let { date -> timeHelper.formatDayMonthYearUKLocalised(date) }).orEmpty()
                    } else {
                        (it.creationDate?.let { date -> timeHelper.formatDayMonthYearLocalised(date) }).orEmpty()
                    },
                    shortDate = (it.creationDate?.let { date -> timeHelper.formatShortDateWithYear(date) }).orEmpty(),
                    reason = it.reason,
                    detail = it.getRewardDescription(formatHelper),
                    bookingId = it.bookingId,
                    achievementId = it.achievementId,
                    isLateReturn = it.reason == "LATE_RETURN" && it.type == LoyaltyType.TRIP
                )
            })
        }
    }
    // The list holds the pending section first, then the completed groups in their given order.
    return result
}
