/*
 * Turns rewards and challenge models into the view states and banner data that the rewards screens
 * render. Each public method reads fields from one model. It formats amounts, percentages, dates
 * and times through the injected format and time helpers, and looks up localized strings through
 * the resource helper. toRewardsState is the only method that also reads the current driver and
 * selected account from the account repository. It uses them to ask the rewards helper whether to
 * animate progress and what reward value was stored before. Challenge colours arrive as strings,
 * are parsed into Compose colours, and fall back to theme colours when absent.
 */
package com.dranoza.dranoza.ui.rewards

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.dranoza.android.uicomponents.BannerData
import com.dranoza.android.uicomponents.BannerRightIcon
import com.dranoza.android.uicomponents.theme.bgInfoWeak
import com.dranoza.android.uicomponents.theme.bgWarningWeak
import com.dranoza.android.uicomponents.theme.challengesBgBlueLight
import com.dranoza.android.uicomponents.theme.colorTextGrey
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.rewards.RewardsHelper
import com.dranoza.dranoza.model.Challenge
import com.dranoza.dranoza.model.ChallengeCondition
import com.dranoza.dranoza.model.ChallengeDetail
import com.dranoza.dranoza.model.Coupon
import com.dranoza.dranoza.model.RewardDiscountType
import com.dranoza.dranoza.model.RewardExpiring
import com.dranoza.dranoza.model.Rewards
import com.dranoza.dranoza.model.RewardsParameters
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import java.time.LocalDateTime
import java.util.Objects
import javax.inject.Inject

/**
 * Holds only the injected helpers and one progress helper built from them, so every result depends
 * on the inputs and on what those collaborators return.
 */
class RewardsConverter @Inject constructor(
    private val formatHelper: FormatHelper,
    private val resourceHelper: ResourceHelper,
    private val timeHelper: TimeHelper,
    private val featureSwitch: FeatureSwitch,
    private val rewardsHelper: RewardsHelper,
    private val accountRepository: AccountRepository
) {

    /**
     * Created once per converter from the injected FormatHelper, and used by toRewardsState to map
     * milestone progress.
     */
    private val rewardProgressHelper = RewardProgressHelper(formatHelper)

    /**
     * Maps a challenge list item. progressText is the raw numbers, so progress 3 and target 5 give
     * "3/5". An absent end date gives an empty endDateTimeText, while an absent daysLeft leaves
     * daysLeftText null. image is always null here.
     */
    fun toChallengeViewState(challenge: Challenge): ChallengeViewState {
        return ChallengeViewState(
            id = challenge.id,
            title = challenge.title,
            description = challenge.description,
            status = challenge.status,
            target = challenge.target,
            progress = challenge.progress,
            progressText = "${challenge.progress}/${challenge.target}",
            endDateTimeText = challenge.endDate?.let {
                // Combines a short date and a normalised friendly time into one string. orEmpty
                // turns a null lookup result into an empty string.
                resourceHelper.getString(
                    R.string.challenge_end_date_text,
                    timeHelper.formatShortDate(it.toLocalDate()),
                    timeHelper.friendlyTimeFormatWithNormalise(it)
                ).orEmpty()
            }.orEmpty(),
            daysLeftText = challenge.daysLeft?.let { resourceHelper.getString(R.string.challenge_days_left, it.toInt()) },
            imageUrl = challenge.imageUrl,
            image = null,
            lottieUrl = challenge.lottieUrl,
            backgroundColor = challenge.backgroundColor?.let { Color(android.graphics.Color.parseColor(it)) }
                ?: challengesBgBlueLight,
        )
    }

    /**
     * The bottom sheet shows the reward expiration date once the challenge is completed, and the
     * challenge end date otherwise. Either date being null yields an empty string through
     * getExpirationDateText.
     */
    fun toChallengeDetailViewState(challenge: ChallengeDetail, isChallengeCompleted: Boolean = false): ChallengeDetailViewState {
        val expirationDateText = getExpirationDateText(
            if (isChallengeCompleted) challenge.expirationDate
            else challenge.endDate
        )
        val conditions = challenge.conditions
        // Blackout dates are taken out of the conditions first, so they appear in the disclaimer
        // text and not in the conditions list.
        val blackOutDateText = getBlackOutDate(conditions)
        // Unlike toChallengeViewState, daysLeft is passed straight to the string lookup with no
        // null check or toInt conversion. The fallback background is bgInfoWeak instead of
        // challengesBgBlueLight.
        return ChallengeDetailViewState(
            id = challenge.id,
            title = challenge.title,
            description = challenge.description,
            linkedText = getLinkedText(blackOutDateText),
            status = challenge.status,
            target = challenge.target,
            progress = challenge.progress,
            progressText = "${challenge.progress}/${challenge.target}",
            daysLeftText = resourceHelper.getString(R.string.challenge_days_left, challenge.daysLeft),
            imageUrl = challenge.imageUrl,
            image = null,
            lottieUrl = challenge.lottieUrl,
            backgroundColor = challenge.backgroundColor?.let { Color(android.graphics.Color.parseColor(it)) }
                ?: bgInfoWeak,
            expirationDateTimeBottomSheetText = expirationDateText,
            conditions = getConditions(conditions)
        )
    }

    fun toCompletedChallengeViewState(challenge: ChallengeDetail): ChallengeCompletedViewState {
        // A flat discount shows as a currency amount and a percentage discount as a percentage.
        // Because this when is used as an expression, it must cover every RewardDiscountType to
        // compile.
        val value = when (challenge.rewardDiscountType) {
            RewardDiscountType.FLAT_DISCOUNT -> formatHelper.getSimpleMonetaryAmountByIso(challenge.currency, challenge.rewardValue)
            RewardDiscountType.PERCENTAGE_DISCOUNT -> formatHelper.formatPercentage(challenge.rewardValue)
        }

        // Date and time are formatted separately so the description string can place each on its
        // own. A null expiration date or a null formatter result both give an empty string.
        val expirationDate = challenge.expirationDate?.let {
            timeHelper.formatShortDateWithYear(it.toLocalDate()) ?: ""
        } ?: ""
        val expirationTime = challenge.expirationDate?.let {
            timeHelper.formatTime(it.toLocalTime()) ?: "" } ?: ""

        // requireNonNull throws a NullPointerException if either string lookup returns null,
        // instead of passing null into the view state.
        return ChallengeCompletedViewState(
            subTitle = Objects.requireNonNull(
                resourceHelper.getString(
                    R.string.challenge_complete_subtitle, challenge.title
                )
            ),
            description = Objects.requireNonNull(
                resourceHelper.getString(
                    R.string.challenge_complete_description, value, expirationDate, expirationTime
                )
            ),
            lottieUrl = challenge.lottieUrl,
            backgroundColor = challenge.backgroundColor?.let { Color(android.graphics.Color.parseColor(it)) }
                ?: bgInfoWeak,
        )
    }

    // The "bookDates" condition holds the blackout dates message.
    private fun getBlackOutDate(conditions: List<ChallengeCondition>?): String {
        // Only the first matching condition is used. A null list, no match or a null message all
        // give an empty string, which getLinkedText treats as having no blackout dates.
        return conditions?.firstOrNull { it.attribute == "bookDates" }?.message.orEmpty()
    }

    // Messages of all conditions except the blackout dates one.
    private fun getConditions(conditions: List<ChallengeCondition>): List<String> {
        // Keeps the input order, drops every bookDates condition and skips conditions whose
        // message is null. For example, three conditions where one is bookDates and one has no
        // message yield a one-element list.
        return conditions.asSequence()
            .map { ChallengeCondition(it.attribute, it.message) }
            .filter { it.attribute != "bookDates" }
            .mapNotNull { it.message }
            .toList()
    }

    /**
     * Formats a date with year plus a normalised time into the date-time string. A null time or a
     * null lookup result becomes an empty string.
     */
    private fun getExpirationDateText(time: LocalDateTime?): String {
        return time?.let {
            resourceHelper.getString(
                R.string.trip_date_time_defined,
                timeHelper.formatShortDateWithYear(it.toLocalDate()),
                timeHelper.friendlyTimeFormatWithNormalise(it)
            )
        }.orEmpty()
    }

    /**
     * When present, the blackout disclaimer comes before the general challenges disclaimer, and no
     * separator is added between them. The returned value is the plain text of the built string.
     */
    private fun getLinkedText(blackOutDateText: String): String {
        return buildAnnotatedString {
            withStyle(SpanStyle(color = colorTextGrey)) {
                if (blackOutDateText.isNotEmpty()) {
                    append(resourceHelper.getString(R.string.blackout_dates_disclaimer_text, blackOutDateText))
                }
                append(resourceHelper.getString(R.string.challenges_detail_disclaimer))
            }
        }.text
    }

    /**
     * UK drivers get the GB policy link and all others get the default one.
     * toRewardsHowItWorksViewState also uses this.
     */
    fun getRewardPolicyUrl(isUKDriver: Boolean): String {
        return resourceHelper.getString(
            if (isUKDriver) R.string.reward_policy_gb_url else R.string.reward_policy_url
        )
    }

    /**
     * The progress animation is shown only when the rewards helper allows it for the current
     * driver and selected account and a positive reward is available. For example, a
     * rewardAvailable of 0 turns off both the animation and redeem.
     */
    fun toRewardsState(rewards: Rewards): RewardsState {
        val showMilestoneProgress = rewardsHelper.showRewardProgressAnimation(accountRepository.driverId, accountRepository.selectedAccountId)
                && rewards.rewardAvailable > 0
        // previousRewardAvailable is read from the rewards helper for the same driver and account,
        // and showMilestoneProgressBar is always true here.
        return RewardsState(
            rewardAvailable = rewards.rewardAvailable.toLong(),
            rewardAvailableText = formatHelper.getSimpleMonetaryAmountByIso(rewards.currencyIso, rewards.rewardAvailable),
            rewardCurrency = formatHelper.getCurrencySymbolByIso(rewards.currencyIso),
            spendRequiredText = resourceHelper.getString(
                R.string.my_rewards_spend_text,
                formatHelper.getSimpleMonetaryAmountByIso(rewards.currencyIso, rewards.spendRequired),
                formatHelper.getSimpleMonetaryAmountByIso(rewards.currencyIso, rewards.nextReward)
            ),
            redeemTooltipDescription = resourceHelper.getString(
                R.string.redeem_tooltip_desc,
                formatHelper.getSimpleMonetaryAmountByIso(rewards.currencyIso, rewards.nextReward),
                formatHelper.getSimpleMonetaryAmountByIso(rewards.currencyIso, rewards.firstMilestoneValue)
            ),
            progress = rewards.progress,
            redeemEnabled = rewards.rewardAvailable > 0,
            showMilestoneProgressBar = true,
            milestoneProgressViewState = rewardProgressHelper.toMilestoneProgressViewState(rewards, showMilestoneProgress),
            showRewardProgressAnimation = showMilestoneProgress,
            previousRewardAvailable = rewardsHelper.getRewardValue(accountRepository.driverId, accountRepository.selectedAccountId),
        )
    }

    /**
     * The title amount is the fixed NEXT_REWARD_VALUE in the given currency. onCLick is wired only
     * to the close icon.
     */
    fun toNextRewardBannerData(currencyIso: String, onCLick: () -> Unit): BannerData {
        return BannerData(
            titleText = resourceHelper.getString(
                R.string.next_reward_banner_title,
                    formatHelper.getSimpleMonetaryAmountByIso(currencyIso, NEXT_REWARD_VALUE)),
            descriptionText = Objects.requireNonNull(resourceHelper.getString(R.string.next_reward_banner_description)),
            rightIcon = BannerRightIcon.CLOSE,
            onRightIconClick = onCLick
        )
    }

    /**
     * Both flags default to false, which gives the non-CA earn bullets and the default policy URL.
     * Each section has a fixed number of bullets in a fixed order, and only the first two earn
     * bullets vary by flag. Amounts and day or month counts come from parameters.
     */
    fun toRewardsHowItWorksViewState(parameters: RewardsParameters, isUKDriver: Boolean = false, isCAUser: Boolean = false): RewardsHowItWorksViewState {
        return RewardsHowItWorksViewState(
            earnText = resourceHelper.getString(
                R.string.reward_how_it_works_banner_earn,
                    formatHelper.getSimpleMonetaryAmountByIso(parameters.currencyISO, parameters.rewardValue),
                    formatHelper.getSimpleMonetaryAmountByIso(parameters.currencyISO, parameters.spendPerReward)
            ),
            howToEarnTitle = resourceHelper.getString(R.string.reward_how_to_earn_rewards_title),
            howToEarnBullets = listOf(
                    resourceHelper.getString(if (isCAUser) R.string.rewards_works_earn1_ca else R.string.rewards_works_earn1),
                    resourceHelper.getString(if (isCAUser) R.string.rewards_works_earn2_ca else R.string.rewards_works_earn2),
                    resourceHelper.getString(R.string.rewards_works_earn3),
                    resourceHelper.getString(R.string.rewards_works_earn4)),
            redeemTitle = resourceHelper.getString(R.string.reward_redeem_rewards_title),
            redeemBullets = listOf(
                    resourceHelper.getString(R.string.rewards_works_redeem1,
                        formatHelper.getSimpleMonetaryAmountByIso(parameters.currencyISO, parameters.maximumRewardValue)),
                    resourceHelper.getString(R.string.rewards_works_redeem2),
                    resourceHelper.getString(R.string.rewards_works_redeem3),
                    resourceHelper.getString(R.string.rewards_works_redeem4)),
            expirationTitle = resourceHelper.getString(R.string.reward_expiration_title),
            expirationBullets = listOf(
                    resourceHelper.getString(R.string.rewards_works_expire1, parameters.rewardExpirationDays),
                    resourceHelper.getString(R.string.rewards_works_expire2, parameters.rewardsBalanceExpirationMonths)),
            challengesTitle = resourceHelper.getString(R.string.rewards_works_challenges_title),
            challengesBullets = listOf(
                    resourceHelper.getString(R.string.rewards_works_challenge1),
                    resourceHelper.getString(R.string.rewards_works_challenge2),
                    resourceHelper.getString(R.string.rewards_works_challenge3)),
            rewardPolicyUrl = getRewardPolicyUrl(isUKDriver),
        )
    }

    /**
     * A coupon with no name or no expiration gives empty strings in place of null.
     */
    fun toRewardItemState(coupon: Coupon): RewardCarouselItemViewState {
        return RewardCarouselItemViewState(
            couponCode = coupon.couponCode,
            name = coupon.name.orEmpty(),
            useByText = coupon.expirationDateTime?.let {
                formatHelper.getFormattedDateAndTime(R.string.promo_apply_description, it, false)
            }.orEmpty()
        )
    }

    /**
     * Title and description are shown as the model supplies them, with a warning icon and warning
     * background. onCLick fires from the close icon.
     */
    fun toRewardExpiringBannerData(data: RewardExpiring, onCLick: () -> Unit): BannerData {
        return BannerData(
            leftDrawableId = com.zc.android.R.drawable.ic_warning,
            bgColor = bgWarningWeak,
            titleText = data.title,
            descriptionText = data.description,
            rightIcon = BannerRightIcon.CLOSE,
            onRightIconClick = onCLick
        )
    }

    /**
     * Maps each challenge in order through toChallengeViewState, so an empty list gives an empty
     * list.
     */
    fun toViewStateList(challenges: List<Challenge>) = challenges.map { toChallengeViewState(it) }
}
