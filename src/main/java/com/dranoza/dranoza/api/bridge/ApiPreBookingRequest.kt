/*
 * Builds the request body for a pre-booking call. The companion factory combines a
 * PreBookingRequest with the device, account and affiliate details supplied by the caller, and
 * Gson serializes the result under the annotated JSON names.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.helpers.toZoned
import com.dranoza.dranoza.model.ServiceType
import com.dranoza.dranoza.ui.book.review.reviewandpay.PreBookingRequest
import java.time.ZonedDateTime

data class ApiPreBookingRequest(
    @SerializedName("vehicleId")
    val vehicleId: String,
    @SerializedName("deviceId")
    val deviceId: String,
    @SerializedName("features")
    val features: List<String>,
    @SerializedName("accountNumber")
    val accountId: String,
    @SerializedName("startTime")
    val startTime: ZonedDateTime,
    @SerializedName("endTime")
    val endTime: ZonedDateTime,
    @SerializedName("bookingNotes")
    val bookingNotes: String? = null,
    @SerializedName("affiliateNumber")
    val affiliateNumber: String? = null,
    @SerializedName("bookingOwnerId")
    val bookingOwnerId: String? = null,
    @SerializedName("products")
    val products: List<String>? = emptyList(),
    @SerializedName("currency")
    var currency: String,
    @SerializedName("amount")
    val amount: Float
) {
    companion object {
        /**
         * Start and end times are converted to ZonedDateTime through toZoned with the vehicle, so
         * both carry a zone taken from it. Features always comes from ROUND_TRIP, whatever the
         * request holds, and becomes an empty list if that value is null.
         */
        fun fromPreBookingRequest(
            preBookingRequest: PreBookingRequest,
            deviceId: String,
            accountNumber: String,
            affiliateNumber: String?
        ): ApiPreBookingRequest = ApiPreBookingRequest(
            vehicleId = preBookingRequest.vehicle.id,
            deviceId = deviceId,
            features = listOfNotNull(ServiceType.ROUND_TRIP.features),
            accountId = accountNumber,
            startTime = preBookingRequest.startTime.toZoned(preBookingRequest.vehicle),
            endTime = preBookingRequest.endTime.toZoned(preBookingRequest.vehicle),
            bookingNotes = preBookingRequest.bookingNotes,
            affiliateNumber = affiliateNumber,
            products = preBookingRequest.products,
            currency = preBookingRequest.currency,
            amount = preBookingRequest.amount
        )
    }
}
