/*
 * Builds the JSON body for a reservation-creation call by copying every value out of a
 * CreateReservationRequest once, at construction. Gson then writes each property under its
 * @SerializedName key, so memo is sent as bookingNotes and searchDateTime as searchTime.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.events.create.CreateReservationRequest
import com.dranoza.dranoza.helpers.toZoned
import java.time.LocalDateTime
import java.time.ZonedDateTime

class ApiReservationRequestBody(request: CreateReservationRequest) {
  @SerializedName("vehicleId") var vehicleId: String = request.vehicle.id
  @SerializedName("deviceId") var deviceId: String = request.deviceId
  @SerializedName("accountId") var accountId: String = request.accountId
  @SerializedName("startTime") var startTime: ZonedDateTime = request.startTime.toZoned(request.vehicle)
  /**
   * Null when the request has no end time; otherwise it is zoned through the vehicle, like the
   * start time.
   */
  @SerializedName("endTime") var endTime: ZonedDateTime? = request.endTime?.toZoned(request.vehicle)
  @SerializedName("bookingNotes") var memo: String? = request.memo
  /**
   * Always a one-element array holding the service type's features value, which may itself be
   * null.
   */
  @SerializedName("features") var features: Array<String?> = arrayOf(request.serviceType.features)
  @SerializedName("extendedHoldProductKey") var extendedHoldProductKey: String? = request.extendedHoldProductKey
  @SerializedName("products") var products: List<String>? = request.products
  @SerializedName("estimateId") var estimateId: String = request.estimateId
  @SerializedName("scaEnabled") var scaEnabled: Boolean = request.scaEnabled
  /**
   * Wrapped in ApiPreAuth only when the request carries pre-authorization data; otherwise null.
   */
  @SerializedName("preAuth") var preAuth: ApiPreAuth? = request.preAuth?.let { ApiPreAuth(it) }
  @SerializedName("searchTime") var searchDateTime: LocalDateTime? = request.searchDateTime
  @SerializedName("promoSessionId") var promoSessionId: String? = request.promoSessionId
}
