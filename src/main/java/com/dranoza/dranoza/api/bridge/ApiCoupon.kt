/*
 * Maps a coupon received from the API, with field names fixed by Gson annotations, into the app's
 * Coupon model. toModel converts the conditions through BaseApiObject.toModelList and then
 * searches the converted list for the bookDates condition to fill in the blackout text. It also
 * reads expirationDate as UTC and sets the reward flag by comparing productKey with a
 * ProductKeyType value.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.Coupon
import com.dranoza.dranoza.model.CouponCondition
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * The condition attribute whose message becomes the coupon's blackout text.
 */
const val BLACKOUT_DATES_ATTRIBUTE = "bookDates"

data class ApiCoupon(
    @SerializedName("id") val id: String? = null,
    @SerializedName("accountNumber") val accountNumber: String? = null,
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("orderId") val orderId: String? = null,
    @SerializedName("couponCode") val couponCode: String? = null,
    @SerializedName("promoSessionId") val promoSessionId: String? = null,
    @SerializedName("acceptanceCode") val acceptanceCode: String? = null,
    @SerializedName("isValid") val isValid: Boolean = false,
    @SerializedName("rejectionReason") val rejectionReason: String? = null,
    @SerializedName("errorMessage") val errorMessage: String? = null,
    @SerializedName("discount") val discount: String? = null,
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("campaignId") val campaignId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("conditions") val conditions: List<ApiCouponCondition>? = emptyList(),
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("expirationDate") val expirationDate: LocalDateTime?,
    @SerializedName("productKey") val productKey: String? = null
) {

    /**
     * Returns the message of the first matching condition; a null list, no match or a null message
     * all give "".
     */
    private fun getBlackOutDate(conditions: List<CouponCondition>?): String {
        return conditions?.firstOrNull {
            it.attribute == BLACKOUT_DATES_ATTRIBUTE
        }?.message ?: ""
    }

    /**
     * Null accountNumber, userId, couponCode and description become "", while the other nullable
     * fields pass through as null.
     */
    fun toModel(): Coupon {
        val convertedConditions =
            BaseApiObject.toModelList(conditions) as List<CouponCondition>
        // The LocalDateTime carries no zone, so it is read as UTC, and a null date stays null.
        val couponExpirationDate =
            expirationDate?.atZone(ZoneId.of("UTC"))

        // Uses the converted CouponCondition list, so the lookup matches on the mapped attribute,
        // not the raw API object.
        val blackoutDate = getBlackOutDate(convertedConditions)

        // True only when productKey equals the apiValue of REWARDS_DRIVING_COUPON; a null key
        // gives false.
        val rewardsDrivingCoupon = productKey ==
                ProductKeyType.REWARDS_DRIVING_COUPON.apiValue

        return Coupon(
            success = success,
            accountNumber = accountNumber ?: "",
            userId = userId ?: "",
            orderId = orderId,
            couponCode = couponCode ?: "",
            promoSessionId = promoSessionId,
            acceptanceCode = acceptanceCode,
            isValid = isValid,
            rejectionReason = rejectionReason,
            discount = discount,
            currency = currency,
            campaignId = campaignId,
            name = name,
            description = description ?: "",
            conditions = convertedConditions,
            expirationDateTime = couponExpirationDate,
            errorMessage = errorMessage,
            blackOutDateText = blackoutDate,
            isReward = rewardsDrivingCoupon
        )
    }
}
