/*
 * Holds the input for creating a reservation and derives two values from it when it is built. The
 * nested Builder takes the required fields in its constructor and the optional ones through
 * chained setters. build() needs startTime() to be called first. Requests made by the Builder
 * leave extendedHoldProductKey, products, searchDateTime and promoSessionId null.
 */
package com.dranoza.dranoza.events.create

import com.dranoza.dranoza.api.repositories.adyen.PreAuth
import com.dranoza.dranoza.model.ServiceType
import com.dranoza.dranoza.model.Vehicle
import java.time.LocalDateTime

data class CreateReservationRequest(
    val vehicle: Vehicle,
    val deviceId: String,
    val accountId: String,
    val serviceType: ServiceType,
    val startTime: LocalDateTime,
    val endTime: LocalDateTime? = null,
    val memo: String? = null,
    val extendedHoldProductKey: String? = null,
    val products: List<String>? = null,
    val estimateId: String,
    val preAuth: PreAuth? = null,
    val scaEnabled: Boolean = false,
    val searchDateTime: LocalDateTime? = null,
    val promoSessionId: String? = null
) {
    /**
     * True whenever a preAuth was given. Because it is declared in the class body rather than the
     * primary constructor, it is left out of the data class's equals, hashCode, toString and copy.
     */
    val hasPaymentAuthorisation: Boolean = (preAuth != null)
    /**
     * Wraps the service type's single features value in a one-element list, or stays null when
     * that value is null.
     */
    val features: List<String>? = serviceType.features?.let { listOf(it) }

    class Builder(
        private val serviceType: ServiceType,
        private val vehicle: Vehicle,
        private val deviceId: String,
        private val accountId: String,
        private var estimateId: String,
    ) {
        private var startTime: LocalDateTime? = null
        private var endTime: LocalDateTime? = null
        private var memo: String? = null
        private var preAuth: PreAuth? = null
        private var scaEnabled = false
        private var pspReference: String? = null
        /**
         * Each setter returns the same Builder through apply, so calls can be chained in any order
         * before build().
         */
        fun startTime(startTime: LocalDateTime) = apply { this.startTime = startTime }
        fun endTime(endTime: LocalDateTime) = apply { this.endTime = endTime }
        fun memo(memo: String) = apply { this.memo = memo }
        fun preAuth(preAuth: PreAuth) = apply { this.preAuth = preAuth }
        fun scaEnabled(scaEnabled: Boolean) = apply { this.scaEnabled = scaEnabled }

        // Stored on the builder only; not passed on to the built request
        fun pspReference(pspReference: String) = apply { this.pspReference = pspReference }
        fun build(): CreateReservationRequest {
            return CreateReservationRequest(
                startTime = startTime!!,
                vehicle = vehicle,
                deviceId = deviceId,
                accountId = accountId,
                serviceType = serviceType,
                endTime = endTime,
                memo = memo,
                estimateId = estimateId,
                preAuth = preAuth,
                scaEnabled = scaEnabled,
            )
        }
    }
}
