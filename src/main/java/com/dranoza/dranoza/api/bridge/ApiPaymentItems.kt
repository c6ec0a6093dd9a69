/*
 * Maps a deserialized payment record to the domain PaymentItem. Every field is copied as is,
 * except paymentWalletType, which PaymentType.PaymentWalletType.fromString turns from its string
 * into the wallet type. Nothing is validated here, so null values pass straight through to
 * PaymentItem.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.PaymentItem
import com.dranoza.dranoza.model.PaymentType
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException
import java.time.LocalDateTime

/**
 * Api model representative of PaymentItem
 */
data class ApiPaymentItems(
        /**
         * lastFour
         */
        @SerializedName("lastFour") private val lastFour: String? = null,

        /**
         * amount
         */
        @SerializedName("amount") private val amount: Float = 0f,

        /**
         * cardType
         */
        @SerializedName("cardType") private val cardType: String? = null,


        @SerializedName("creditCardId") private val creditCardId: String? = null,

        /**
         * api paymentWalletType
         */
        @SerializedName("paymentWalletType") private val paymentWalletType: String? = null,

        /**
         * currencyIso
         */
        @SerializedName("currencyIso") private val currencyIso: String? = null,

        /**
         * creationDate
         */
        @SerializedName("creationDate") private val creationDate: LocalDateTime? = null,

        /**
         * paymentType
         */
        @SerializedName("paymentType") private val paymentType: String? = null
) {

    /**
     * Arguments are passed by position, so their order must follow the PaymentItem constructor.
     * The raw paymentType string is passed unchanged, unlike paymentWalletType. Any
     * InvalidInstantiationException can only come from PaymentItem or fromString, since this
     * method raises none itself.
     */
    @Throws(InvalidInstantiationException::class)
    fun toPaymentItem(): PaymentItem = PaymentItem(
            lastFour,
            amount,
            cardType,
            creditCardId,
            PaymentType.PaymentWalletType.fromString(paymentWalletType),
            currencyIso,
            creationDate,
            paymentType
    )
}
