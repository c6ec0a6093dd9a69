/*
 * Turns the edit-reservation state into one ReservationViewState. toViewState first stores the
 * estimate in the costEstimate field and rebuilds the promotion banners, then assembles the
 * details, availability, payment, memo, process and estimate sub-states and the disclaimer text.
 * The private helpers read that stored estimate instead of taking it as a parameter, so they only
 * see the estimate of the current or last call. getTpmValue classifies total price modifiers both
 * here and in the view model, and the callbacks passed in become click actions on the disclaimer
 * and cancellation policy text.
 */
package com.dranoza.dranoza.ui.book.review.update

import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.sharedui.components.domain.ClickableTextContent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.BottomSheetHelper
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.format
import com.dranoza.dranoza.helpers.getCardDataByName
import com.dranoza.dranoza.helpers.rewards.RewardsHelper
import com.dranoza.dranoza.model.Charge
import com.dranoza.dranoza.model.Cost
import com.dranoza.dranoza.model.NO_COST
import com.dranoza.dranoza.model.Coupon
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.Estimate
import com.dranoza.dranoza.model.LineItem
import com.dranoza.dranoza.model.Range
import com.dranoza.dranoza.model.ServiceType
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.model.VehicleAvailability
import com.dranoza.dranoza.ui.book.review.InformationLineViewState
import com.dranoza.dranoza.ui.book.review.MemoViewState
import com.dranoza.dranoza.ui.book.review.PaymentsViewState
import com.dranoza.dranoza.ui.book.review.ReservationDetailsState
import com.dranoza.dranoza.ui.book.review.ReservationProcessState
import com.dranoza.dranoza.ui.book.review.ReservationViewState
import com.dranoza.dranoza.ui.book.review.VehicleAvailabilityState
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionDiscountBannerViewStateConverter
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionStatus
import com.dranoza.dranoza.ui.book.review.reviewandreserve.EstimateDeltaState
import com.dranoza.dranoza.ui.book.review.reviewandreserve.EstimateViewState
import com.dranoza.dranoza.ui.book.review.reviewandreserve.EstimateViewStateLineItem
import com.dranoza.dranoza.ui.book.review.reviewandreserve.getLineItemType
import com.dranoza.dranoza.ui.shared.BottomSheetData
import com.dranoza.dranoza.widgets.InsuranceOptionViewState

import java.time.LocalDateTime

import javax.inject.Inject

/**
 * Keeps the last call's estimate and banners in fields between calls.
 */
class UpdateReservationViewStateConverter @Inject constructor(
    private val resourceHelper: ResourceHelper,
    private val formatHelper: FormatHelper,
    private val bottomSheetHelper: BottomSheetHelper,
    private val timeHelper: TimeHelper,
    private val rewardsHelper: RewardsHelper
) {
    private var promoBanners: List<PromotionDiscountBannerViewState> = listOf()

    /**
     * Written at the start of toViewState and read by the private helpers below; null means no
     * estimate.
     */
    private var costEstimate: Estimate? = null
    /**
     * The parameters from isTotalPriceModifierInfoAvailable to impactedByLateness have defaults,
     * and the update view model leaves them at those defaults, so the estimate shows no delta and
     * the confirm title ignores lateness.
     */
    fun toViewState(
        isLoading: Boolean = false,
        trip: Trip,
        account: DriverAccount,
        costEstimate: Estimate?,
        start: LocalDateTime?,
        end: LocalDateTime?,
        memo: String? = "",
        isMemoInError: Boolean = false,
        canConfirm: Boolean,
        isAliSelected: Boolean,
        isPtdpSelected: Boolean,
        originalCost: CharSequence,
        changesToCost: CharSequence,
        costForTrip: CharSequence,
        isChangeCostsAvailable: Boolean,
        hasConflict: Boolean,
        gridScrolled: Boolean = false, // The availability grid was scrolled for this render
        isStartEditable: Boolean = false,
        availability: VehicleAvailability? = null,
        insuranceOptionViewState: InsuranceOptionViewState,
        promotionDiscountBannerViewStateConverter: PromotionDiscountBannerViewStateConverter,
        eventShowBottomSheetDialog: SingleLiveEvent<BottomSheetData>,
        isEstimateLoaded: Boolean = false,
        promotionStatus: PromotionStatus = PromotionStatus.NONE,
        coupon: Coupon? = null,
        isTripStarted: Boolean = false,
        showDailyRateBottomSheet: () -> Unit,
        showCancellationPolicyBottomSheet: () -> Unit,
        showPromotionBottomSheet: () -> Unit,
        showTripProtectionBottomSheet: () -> Unit,
        driverId: String = "",
        isTotalPriceModifierInfoAvailable: Boolean = false,
        oldTotalPrice: Cost = NO_COST,
        totalPriceDelta: Cost = NO_COST,
        impactedByLateness: Boolean = false
    ): ReservationViewState {
        // Must come first, since formatTotal, getInformationLines and the other helpers read this
        // field.
        this.costEstimate = costEstimate
        // Banners are rebuilt on every call from the current estimate and promotion status.
        promoBanners = promotionDiscountBannerViewStateConverter.getPromotionAndDiscountBannerViewState(
            costEstimate = costEstimate,
            promotionStatus = promotionStatus,
            totalPriceModifierStatus = getTpmValue(costEstimate)
        )
        // Only the fourth and fifth components of the billing option, its card type and last four
        // digits, are used; the option is looked up from the trip's first payment item.
        val (_, _, _, cardType, cardLast4) = account.getBillingOptionByIdOrDefault(
            trip.order.paymentItems.firstOrNull()?.creditCardId
        )

        // Users who are not owner or admin see LAST_FOUR_REDACTION instead of the card's digits.
        val userCardTitle = if (account.isOwnerOrAdmin()) {
            resourceHelper.getString(R.string.card_display, cardLast4)
        } else {
            resourceHelper.getString(R.string.card_display, LAST_FOUR_REDACTION)
        }
        var alertColor = com.zc.android.R.color.color_text_negative
        val alertText: String
        val isAlertVisible: Boolean
        val isUpdateLocked: Boolean
        // Only DELINQUENT and PAYMENT_METHOD_EXPIRED show a visible alert. NO_PAYMENT_METHOD locks
        // payment updates with a hidden neutral alert, ACTIVE is the only unlocked status, and any
        // other status locks silently with the default negative color.
        when (account.status) {
            DriverAccount.Status.ACTIVE -> {
                alertText = ""
                isUpdateLocked = false
                alertColor = com.zc.android.R.color.color_text_negative
                isAlertVisible = false
            }

            DriverAccount.Status.DELINQUENT -> {
                alertText = resourceHelper.getString(R.string.account_status_delinquent)
                alertColor = com.zc.android.R.color.color_text_negative
                isAlertVisible = true
                isUpdateLocked = true
            }

            DriverAccount.Status.PAYMENT_METHOD_EXPIRED -> {
                alertText = resourceHelper.getString(R.string.account_status_expired_payment_method)
                alertColor = com.zc.android.R.color.color_text_negative
                isAlertVisible = true
                isUpdateLocked = true
            }

            DriverAccount.Status.NO_PAYMENT_METHOD -> {
                alertText = resourceHelper.getString(R.string.account_status_add_payment_method)
                alertColor = com.zc.android.R.color.color_text_neutral
                isAlertVisible = false
                isUpdateLocked = true
            }

            else -> {
                alertText = ""
                isAlertVisible = false
                isUpdateLocked = true
            }
        }

        val detailsViewState = ReservationDetailsState(
            start = start,
            end = end,
            vehicle = trip.vehicle
        )
        val vehicleAvailabilityState = VehicleAvailabilityState(
            isStartEditable = isStartEditable,
            availability = availability,
            isGridScrolled = gridScrolled,
            hasConflicts = hasConflict,
            tripLocalTimes = getTripLocalTimes(trip)
        )
        // A non-owner gets a disabled payment row with a placeholder card image, but the row stays
        // visible.
        val isPaymentOptionDisabled = !account.isOwnerOrAdmin()
        val cardImage = getCardImage(cardType, isPaymentOptionDisabled)
        // Payment update is offered only when the account status locks updates and the user is
        // owner or admin.
        val paymentsViewState = PaymentsViewState(
            cardNumberText = userCardTitle,
            cardNumberTextIsVisible = true,
            paymentErrorText = alertText,
            paymentErrorTestColor = alertColor,
            paymentErrorTextIsVisible = isAlertVisible,
            cardImageRes = cardImage,
            paymentUpdateAvailable = isUpdateLocked && account.isOwnerOrAdmin(),
            paymentOptionIsVisible = account.canUpdateCC() || isPaymentOptionDisabled,
            topCostValue = if (costForTrip.isNotBlank()) {
                // A blank formatted cost, as before the first successful estimate, leaves the top
                // cost empty.
                resourceHelper.getString(R.string.total_cost, costForTrip)
            } else {
                ""
            },
            accountName = account.name,
            adminOrOwner = account.isOwnerOrAdmin(),
            paymentOptionIsDisabled = isPaymentOptionDisabled
        )
        // After the trip starts the memo is read-only and hidden when empty; before that it is
        // always shown and editable.
        val memoText = memo.orEmpty()
        val memoViewState = MemoViewState(
            memoTitle = account.memoTitle.orEmpty(),
            memo = memoText,
            memoInError = isMemoInError,
            memoDescription = account.memoDescription.orEmpty(),
            isMemoEditable = !trip.hasBeenStarted(),
            isMemoVisible = if (trip.hasBeenStarted()) memoText.isNotEmpty() else true
        )

        val protectionPlanText = getProtectionPlanText(isAliSelected, isPtdpSelected)
        // With no cancel-by date in availability the refund text is empty and showRefundPolicy is
        // false. isTripStarted is passed as isCancelAllowed, so a started trip gets the past-time
        // wording.
        val cancellationContent = availability?.cancelByDateWithoutFee?.let {
            makeCancellationPolicyText(
                trip,
                it,
                showCancellationPolicyBottomSheet,
                isTripStarted
            )
        } ?: ClickableTextContent("", listOf())
        // isInitialLoading is always false on this screen; isLoading comes from the caller.
        val reservationProcessState = ReservationProcessState(
            isConfirmAllowed = canConfirm,
            protectionOptionLegalText = protectionPlanText,
            protectionOptionLegalTextIsVisible = protectionPlanText.isNotEmpty(),
            confirmTripButtonText = getConfirmButtonTitle(
                canConfirm,
                isEstimateLoaded,
                impactedByLateness
            ),
            showChangeCarButton = isChangeCarVisible(trip),
            refundPolicyText = cancellationContent,
            showRefundPolicy = availability?.cancelByDateWithoutFee != null,
            isInitialLoading = false,
            isLoading = isLoading
        )

        return ReservationViewState(
            reservationDetailsState = detailsViewState,
            insuranceOptionViewState = insuranceOptionViewState,
            vehicleAvailabilityState = vehicleAvailabilityState,
            estimateViewState = getEstimateViewState(
                selectedAccount = account,
                oldTotal = originalCost,
                newTotal = changesToCost,
                isChangeCostsAvailable = isChangeCostsAvailable,
                actionShowBottomSheetDialog = eventShowBottomSheetDialog,
                hasChanges = isTotalPriceModifierInfoAvailable,
                originalEstimatePrice = oldTotalPrice,
                updatedEstimatePrice = totalPriceDelta,
                isEstimateFetched = isEstimateLoaded,
                trip = trip,
                driverId = driverId
            ),
            paymentViewState = paymentsViewState,
            memoState = memoViewState,
            reservationProcessState = reservationProcessState,
            promotionDiscountBannerVisibility = promoBanners.isNotEmpty(),
            promotionDiscountBanners = promoBanners,
            coupon = coupon,
            disclaimerCombinedText = getDisclaimerTag(
                coupon,
                isAliSelected,
                isPtdpSelected,
                trip
            ).takeIf { it.isNotEmpty() }?.run {
                // The clickable combined disclaimer is built only when getDisclaimerTag returns at
                // least one tag; otherwise the plain simple disclaimer is used.
                formatHelper.makeDisclaimerText(
                    tags = this,
                    prefixText = resourceHelper.getString(R.string.disclaimer_prefix_text),
                    suffixText = resourceHelper.getString(R.string.disclaimer_edit_suffix_text),
                    actionDailyRate = { showDailyRateBottomSheet.invoke() },
                    actionPromotion = { showPromotionBottomSheet.invoke() },
                    actionProtection = { showTripProtectionBottomSheet.invoke() }
                )
            } ?: ClickableTextContent(getSimpleDisclaimerText(), listOf())
        )
    }

    /**
     * Compares modifiers by id. Current and previous with the same id give CURRENT, different ids
     * give NEW, only a previous gives PREVIOUS, and a null estimate or neither modifier gives
     * UNAVAILABLE.
     */
    fun getTpmValue(costEstimate: Estimate?): TotalPriceModifierStatus {
        return costEstimate?.let {
            when {
                it.currentTPM != null && it.previousTPM != null -> {
                    if (it.currentTPM?.id == it.previousTPM?.id) {
                        TotalPriceModifierStatus.CURRENT
                    } else {
                        TotalPriceModifierStatus.NEW
                    }
                }

                it.currentTPM != null -> TotalPriceModifierStatus.CURRENT
                it.previousTPM != null -> TotalPriceModifierStatus.PREVIOUS
                else -> TotalPriceModifierStatus.UNAVAILABLE
            }
        } ?: TotalPriceModifierStatus.UNAVAILABLE
    }

    /**
     * Disabled payment rows always show the placeholder; otherwise the image is looked up by card
     * type name, with null treated as an empty name.
     */
    private fun getCardImage(
        cardType: String?,
        isPaymentOptionDisabled: Boolean
    ): Int {
        return if (isPaymentOptionDisabled) {
            R.drawable.ic_card_placeholder
        } else {
            getCardDataByName(cardType.orEmpty())
        }
    }

    /**
     * The sign of the delta picks the label: 5.00 is a charge, -3.00 a refund, 0 no change. Until
     * the estimate is fetched the amount shows the loading message, though the label is already
     * chosen.
     */
    private fun convertToDeltaState(logicDelta: Cost, isEstimateFetched: Boolean): EstimateDeltaState {
        val id = when {
            logicDelta.price > 0 -> {
                R.string.change_car_delta_charge
            }
            else -> {
                if (logicDelta.price < 0) R.string.change_car_delta_refund else R.string.change_car_delta_no_change
            }
        }
        val title = resourceHelper.getString(id)
        return EstimateDeltaState(
            value = logicDelta.price,
            valueFormatted = if (isEstimateFetched) {
                formatHelper.getFormattedChangeCost(logicDelta)
            } else {
                resourceHelper.getString(
                    R.string.value_loading_message
                )
            },
            deltaFormatted = title
        )
    }

    /**
     * Change car shows only for upcoming trips with member self-move enabled that are more than 15
     * minutes from their start.
     */
    private fun isChangeCarVisible(trip: Trip): Boolean = (trip.isMemberSelfMoveEnabled() && trip.isUpcoming() && isWithinEditTripTime(trip))

    /**
     * Strictly more than 15 minutes: exactly 15 minutes left gives false, as does a trip with no
     * start time.
     */
    private fun isWithinEditTripTime(trip: Trip): Boolean {
        return trip.startTime?.let {
            timeHelper.durationUntil(it).toMinutes() > 15L
        } ?: false
    }

    /**
     * Line items come from the stored estimate, so lineItems is null when there is none while
     * showItems falls back to an empty list. The add title switches to the rewards wording when
     * rewards are enabled for the driver and account, and the total shows the loading message
     * until the estimate is fetched.
     */
    private fun getEstimateViewState(
        selectedAccount: DriverAccount,
        oldTotal: CharSequence,
        newTotal: CharSequence,
        isChangeCostsAvailable: Boolean,
        actionShowBottomSheetDialog: SingleLiveEvent<BottomSheetData>,
        hasChanges: Boolean,
        originalEstimatePrice: Cost,
        updatedEstimatePrice: Cost,
        isEstimateFetched: Boolean,
        trip: Trip,
        driverId: String
    ): EstimateViewState {
        val costBreakdownItems = costEstimate?.costBreakdownItems()?.map { charge ->
            mapChargeToEstimateViewStateLineItem(charge)
        }
        val costBreakdownItemsFromShowItems =
            costEstimate?.costBreakdownItemsFromShowItems()?.map { charge ->
                mapChargeToEstimateViewStateLineItem(charge)
            }.orEmpty()
        val isRewardsEnabled = rewardsHelper.isRewardsEnabled(driverId, selectedAccount)
        val total = if (isEstimateFetched) {
            formatTotal()
        } else {
            resourceHelper.getString(R.string.value_loading_message)
        }
        return EstimateViewState(
            lineItems = costBreakdownItems,
            total = total,
            informationLines = getInformationLines(
                selectedAccount,
                actionShowBottomSheetDialog
            ),
            originalCost = oldTotal,
            change = newTotal,
            isChangeCostsAvailable = isChangeCostsAvailable,
            hasDelta = hasChanges,
            currentCost = formatHelper.getFormattedCost(originalEstimatePrice),
            deltaDetailsState = convertToDeltaState(updatedEstimatePrice, isEstimateFetched),
            undiscountedEstimateCost = getUnDiscountedCost(trip),
            rewardPoints = costEstimate?.loyaltyPoints,
            rewardsEnabled = isRewardsEnabled,
            showItems = costBreakdownItemsFromShowItems,
            rewardBannerMessage = resourceHelper.getString(com.zc.android.R.string.earn_reward_point_banner_text),
            addTitle = resourceHelper.getString(
                if (isRewardsEnabled) R.string.promo_rewards_title_text
                else R.string.promo_code_title_text
            )
        )
    }

    /**
     * Nested line items are mapped through getEstimateViewStateLineItemForGroups, which calls back
     * into this function, so grouped charges keep their nesting.
     */
    private fun mapChargeToEstimateViewStateLineItem(charge: Charge) =
        EstimateViewStateLineItem(
            description = charge.description,
            cost = formatCharge(charge),
            undiscountedCost = formatUndiscountedCharge(charge),
            showInfo = showInfoButton(charge),
            estimateViewStateLineItems = getEstimateViewStateLineItemForGroups(
                charge.lineItems
            ),
            type = charge.getLineItemType()
        )

    /**
     * An info button shows when either the description or the product key makes the charge
     * eligible.
     */
    private fun showInfoButton(charge: Charge): Boolean {
        return charge.isChargeDescriptionEligible() || charge.isChargeProductKeyRelevant()
    }

    /**
     * Null when the charge has no undiscounted cost.
     */
    private fun formatUndiscountedCharge(item: Charge): CharSequence? {
        return item.undiscountedCost?.let {
            formatHelper.getFormattedMonetaryValue(item.currency, it)
        }
    }

    /**
     * Conditions are checked in order: lateness forces the plain title, an enabled button with a
     * fetched estimate shows the formatted total, an enabled button without one shows the loading
     * message as the amount, and a disabled button gets the plain title.
     */
    private fun getConfirmButtonTitle(
        isConfirmButtonEnabled: Boolean,
        isEstimateFetched: Boolean,
        isConfirmImpactedByLateness: Boolean
    ): String {
        return when {
            isConfirmImpactedByLateness -> {
                resourceHelper.getString(
                    R.string.edit_confirm_button
                )
            }

            isConfirmButtonEnabled && isEstimateFetched -> {
                resourceHelper.getString(
                    R.string.edit_confirm_with_amount_button,
                    formatTotal()
                )
            }

            isConfirmButtonEnabled -> {
                resourceHelper.getString(
                    R.string.edit_confirm_with_amount_button,
                    resourceHelper.getString(R.string.value_loading_message)
                )
            }

            else -> {
                resourceHelper.getString(
                    R.string.edit_confirm_button
                )
            }
        }
    }

    /**
     * Formats the stored estimate's due cost with its overage rate; both are null without an
     * estimate and are passed on as such.
     */
    private fun formatTotal(): CharSequence {
        return formatHelper.getFormattedCostWithOverage(
            costEstimate?.dueCost,
            costEstimate?.overageRate
        )
    }

    private fun formatCharge(charge: Charge): CharSequence {
        return formatHelper.getFormattedMonetaryValue(charge.currency, charge.cost)
    }

    /**
     * At most two lines, each showing a highlighted zero cost: included distance when gas is
     * included and the daily allowance isn't zero, and early access when the plan's pre-booking
     * buffer is 15 minutes or more.
     */
    private fun getInformationLines(
        selectedAccount: DriverAccount,
        actionShowBottomSheetDialog: SingleLiveEvent<BottomSheetData>
    ): MutableList<InformationLineViewState> {
        val lines = arrayListOf<InformationLineViewState>()
        if (selectedAccount.gasIncluded && hasDailyDistanceAllowance) {
            val title = resourceHelper.getString(
                R.string.included_by,
                getIncludedDistanceString()
            )
            val value = formatHelper.highlightText(
                resourceHelper.getString(
                    R.string.zero_cost
                )
            )
            lines.add(
                InformationLineViewState(
                    title = title,
                    description = value,
                    listener = getDistanceListener(actionShowBottomSheetDialog)
                )
            )
        }
        if (selectedAccount.planPreBookingBufferMinutes >= 15) {
            val title = resourceHelper.getString(R.string.early_access_label)
            val value = formatHelper.highlightText(
                resourceHelper.getString(
                    R.string.zero_cost
                )
            )
            lines.add(
                InformationLineViewState(
                    title = title,
                    description = value,
                    listener = getEarlyAccessListener(actionShowBottomSheetDialog)
                )
            )
        }
        return lines
    }

    /**
     * A missing estimate gives null, which is not 0, so the check is true without an estimate.
     */
    private val hasDailyDistanceAllowance: Boolean
        get() = costEstimate?.distanceDailyAllowed != 0

    /**
     * Posts the sheet only when an estimate exists; the trailing Unit makes the lambda's type ()
     * -> Unit.
     */
    private fun getEarlyAccessListener(actionShowBottomSheetDialog: SingleLiveEvent<BottomSheetData>) =
        {
            costEstimate?.run {
                actionShowBottomSheetDialog.postValue(
                    bottomSheetHelper.getBottomSheetData(
                        titleTextId = R.string.early_access_title,
                        promptTextId = R.string.early_access_description,
                        buttonLabelId = R.string.mileage_button_label,
                        showCrossButton = true
                    )
                )
            }
            Unit
        }

    /**
     * A distance unit of exactly "KM" picks the kilometre title, anything else the mileage title;
     * the prompt fills in the included distance, the overage rate and the unit name for a count of
     * 1.
     */
    private fun getDistanceListener(actionShowBottomSheetDialog: SingleLiveEvent<BottomSheetData>) =
        {
            costEstimate?.run {
                actionShowBottomSheetDialog.postValue(
                    bottomSheetHelper.getBottomSheetData(
                        titleTextId = if (distanceUnit == "KM") {
                            R.string.kilometre
                        } else {
                            R.string.mileage
                        },
                        promptTextId = R.string.mileage_body_text,
                        promptExtraText = getIncludedDistanceString(),
                        promptExtraParam = getOverageBillingRate(),
                        promptExtraSecondParam = formatHelper.getDistancePluralName(
                            distanceUnit,
                            1
                        ),
                        buttonLabelId = R.string.mileage_button_label,
                        showCrossButton = true
                    )
                )
            }
            Unit
        }

    /**
     * Uses !!, so it may only be called with an estimate present, as inside the listener's
     * costEstimate?.run.
     */
    private fun getOverageBillingRate(): CharSequence {
        return formatHelper.getFormattedCost(costEstimate!!.distanceOverageRate)
    }

    /**
     * Joins the daily allowance with the helper's unit name for that count, so an allowance of 200
     * gives "200 " followed by that name; returns "" without an estimate.
     */
    private fun getIncludedDistanceString(): String {
        costEstimate?.run {
            return "$distanceDailyAllowed ${
                formatHelper.getDistancePluralName(
                    distanceUnit,
                    distanceDailyAllowed
                )
            }"
        }
        return ""
    }

    /**
     * Both purchased picks the combined legal text; neither gives an empty string, which
     * toViewState uses to hide the legal text.
     */
    private fun getProtectionPlanText(
        isAliPurchased: Boolean,
        isPtdpPurchased: Boolean
    ): String {
        return when {
            isAliPurchased && isPtdpPurchased -> {
                resourceHelper.getString(
                    R.string.ali_ptdp_legal_text
                )
            }

            isAliPurchased -> {
                resourceHelper.getString(
                    R.string.ali_legal_text
                )
            }

            isPtdpPurchased -> {
                resourceHelper.getString(
                    R.string.ptdp_legal_text
                )
            }

            else -> ""
        }
    }

    private fun getSimpleDisclaimerText(): String {
        return resourceHelper.getString(
            R.string.disclaimer_edit_simple_text
        )
    }

    /**
     * Converts each grouped line item to a charge and maps it like a top-level charge, keeping the
     * order.
     */
    private fun getEstimateViewStateLineItemForGroups(lineItems: List<LineItem>): List<EstimateViewStateLineItem> {
        return arrayListOf<EstimateViewStateLineItem>().apply {
            lineItems.forEach {
                this.add(mapChargeToEstimateViewStateLineItem(it.toCharge()))
            }
        }
    }

    /**
     * Builds up to three tags in a fixed order: daily rate, discount or promotion, trip
     * protection. Protection is added once, whether it comes from a purchase in this session or
     * from protection the trip already has.
     */
    private fun getDisclaimerTag(
        coupon: Coupon?,
        isAliPurchased: Boolean,
        isPtdpPurchased: Boolean,
        trip: Trip
    ): List<String> {
        val tag = arrayListOf<String>()
        if (costEstimate?.usesDailyOnly == true) {
            tag.add(resourceHelper.getString(R.string.daily_rate_policy_text))
        }
        if (checkTotalPriceModifierLineItem() || coupon != null) {
            tag.add(
                resourceHelper.getString(
                    R.string.discount_promotion_policy_text
                )
            )
        }

        if (isAliPurchased || isPtdpPurchased) {
            tag.add(
                resourceHelper.getString(
                    R.string.trip_protection_policy_text
                )
            )
        } else if (trip.isALI() || trip.isPTDP()) {
            tag.add(
                resourceHelper.getString(
                    R.string.trip_protection_policy_text
                )
            )
        }
        return tag
    }

    /**
     * Only round trips with a usable undiscounted due cost get a struck-through price; otherwise,
     * or without an estimate, null.
     */
    private fun getUnDiscountedCost(trip: Trip): CharSequence? {
        return costEstimate?.let {
            if (it.shouldShowStrikeThroughPricesForRoundTrip(trip)) {
                struckThroughCost()
            } else {
                null
            }
        }
    }

    private fun Estimate.shouldShowStrikeThroughPricesForRoundTrip(trip: Trip): Boolean =
        trip.vehicle.serviceType == ServiceType.ROUND_TRIP && hasUsableUndiscountedDueCost

    private fun struckThroughCost() =
        costEstimate?.strikethroughCost.format(formatHelper)

    /**
     * Stops at the first breakdown item whose product key comes from a total price modifier; no
     * estimate gives false.
     */
    private fun checkTotalPriceModifierLineItem(): Boolean {
        costEstimate?.costBreakdownItems()?.forEach { item ->
            if (item.isProductKeyFromTotalPriceModifier()) {
                return true
            }
        }
        return false
    }

    /**
     * The cancel-by date is shown only when cancellation is not flagged as allowed and the date is
     * still ahead; otherwise the past-time wording is used. A timezone name is appended when the
     * vehicle's zone differs from the search zone, and cancellationPolicyText is passed as the
     * underlined clickable part.
     */
    private fun makeCancellationPolicyText(
        trip: Trip,
        date: LocalDateTime,
        onClick: () -> Unit,
        isCancelAllowed: Boolean
    ): ClickableTextContent {
        val cancellationPolicyText = resourceHelper.getString(
            R.string.view_policy_link_text
        )
        val text = if (isCancelAllowed || timeHelper.isPastDateTime(date)) {
            resourceHelper.getString(
                R.string.past_time_cancellation_policy_text,
                cancellationPolicyText
            )
        } else {
            val formattedTime =
                timeHelper.longFriendlyDayTimeFormat(date)
            var dateText = formattedTime
            val timeZoneId = trip.vehicle.timeZoneId
            if (timeHelper.isSearchInDifferentTimezone(timeZoneId)) {
                val timeZoneName = timeHelper.getTimezoneNameKey(timeZoneId)
                dateText = "$formattedTime $timeZoneName"
            }
            resourceHelper.getString(
                R.string.refund_policy_text,
                dateText,
                cancellationPolicyText
            )
        }

        return formatHelper.makeClickableText(
            text,
            cancellationPolicyText,
            { onClick.invoke() },
            isUnderlineText = true
        )
    }

    /**
     * Null for a null trip; otherwise the trip's own local start and end.
     */
    private fun getTripLocalTimes(trip: Trip?) = trip?.let {
        Range<LocalDateTime>(
            it.startTime(),
            it.endTime()
        )
    }
}

const val ALLOWED_EDIT_MINUTES_BEFORE_TRIP = 15L

/**
 * Stands in for the card's last four digits for users who are not owner or admin.
 */
const val LAST_FOUR_REDACTION = "XXXX"
