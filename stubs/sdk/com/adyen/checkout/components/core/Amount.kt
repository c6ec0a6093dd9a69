/*
 * Stand-in for com.adyen.checkout.components.core.Amount of the Adyen Checkout Android SDK v5
 * (not served at v5). value is in minor units (cents).
 */
package com.adyen.checkout.components.core

import com.adyen.checkout.core.internal.data.model.ModelObject
import org.json.JSONObject

data class Amount(
    var currency: String? = null,
    var value: Long = EMPTY_VALUE
) {
    companion object {
        const val EMPTY_VALUE = -1L

        @JvmField
        val SERIALIZER: ModelObject.Serializer<Amount> = object : ModelObject.Serializer<Amount> {
            override fun serialize(modelObject: Amount): JSONObject = JSONObject().apply {
                putOpt("currency", modelObject.currency)
                put("value", modelObject.value)
            }

            override fun deserialize(jsonObject: JSONObject): Amount = Amount(
                currency = jsonObject.optString("currency").takeIf { jsonObject.has("currency") },
                value = jsonObject.optLong("value", EMPTY_VALUE)
            )
        }
    }
}
