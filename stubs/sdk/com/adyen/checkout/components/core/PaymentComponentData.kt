/*
 * Stand-in for com.adyen.checkout.components.core.PaymentComponentData, PaymentComponentState,
 * Address and the payment method details of the Adyen Checkout Android SDK v5 (not served at v5).
 * SERIALIZER gives the JSON the app forwards to its own server.
 */
package com.adyen.checkout.components.core

import com.adyen.checkout.core.internal.data.model.ModelObject
import org.json.JSONObject

/**
 * Details of the payment method a shopper chose, in the JSON form of the payments API.
 */
interface PaymentMethodDetails {
    val type: String?

    fun toJson(): JSONObject
}

/**
 * A card, entered or stored. The stand-in does not encrypt card data: entered values are sent in
 * Adyen's plain test form ("test_" + value), and a stored card is sent by its id only.
 */
data class CardPaymentMethod(
    override val type: String? = "scheme",
    val encryptedCardNumber: String? = null,
    val encryptedExpiryMonth: String? = null,
    val encryptedExpiryYear: String? = null,
    val encryptedSecurityCode: String? = null,
    val holderName: String? = null,
    val storedPaymentMethodId: String? = null,
    val brand: String? = null
) : PaymentMethodDetails {
    override fun toJson(): JSONObject = JSONObject().apply {
        putOpt("type", type)
        putOpt("encryptedCardNumber", encryptedCardNumber)
        putOpt("encryptedExpiryMonth", encryptedExpiryMonth)
        putOpt("encryptedExpiryYear", encryptedExpiryYear)
        putOpt("encryptedSecurityCode", encryptedSecurityCode)
        putOpt("holderName", holderName)
        putOpt("storedPaymentMethodId", storedPaymentMethodId)
        putOpt("brand", brand)
    }
}

data class Address(
    val postalCode: String? = null,
    val street: String? = null,
    val stateOrProvince: String? = null,
    val houseNumberOrName: String? = null,
    val city: String? = null,
    val country: String? = null
) {
    fun toJson(): JSONObject = JSONObject().apply {
        putOpt("postalCode", postalCode)
        putOpt("street", street)
        putOpt("stateOrProvince", stateOrProvince)
        putOpt("houseNumberOrName", houseNumberOrName)
        putOpt("city", city)
        putOpt("country", country)
    }
}

data class PaymentComponentData<PaymentMethodDetailsT : PaymentMethodDetails>(
    val paymentMethod: PaymentMethodDetailsT? = null,
    val storePaymentMethod: Boolean? = null,
    val amount: Amount? = null,
    val billingAddress: Address? = null,
    val shopperReference: String? = null
) {
    companion object {
        /**
         * Only serialize is supported; the stand-in never reads payment data back.
         */
        @JvmField
        val SERIALIZER: ModelObject.Serializer<PaymentComponentData<*>> =
            object : ModelObject.Serializer<PaymentComponentData<*>> {
                override fun serialize(modelObject: PaymentComponentData<*>): JSONObject = JSONObject().apply {
                    modelObject.paymentMethod?.let { put("paymentMethod", it.toJson()) }
                    modelObject.storePaymentMethod?.let { put("storePaymentMethod", it) }
                    modelObject.amount?.let { put("amount", Amount.SERIALIZER.serialize(it)) }
                    modelObject.billingAddress?.let { put("billingAddress", it.toJson()) }
                    putOpt("shopperReference", modelObject.shopperReference)
                }

                override fun deserialize(jsonObject: JSONObject): PaymentComponentData<*> =
                    throw UnsupportedOperationException("PaymentComponentData cannot be read back")
            }
    }
}

/**
 * What a payment component hands to the drop-in service when the shopper submits.
 */
open class PaymentComponentState<PaymentMethodDetailsT : PaymentMethodDetails>(
    val data: PaymentComponentData<PaymentMethodDetailsT>,
    val isInputValid: Boolean,
    val isReady: Boolean
) {
    val isValid: Boolean
        get() = isInputValid && isReady
}
