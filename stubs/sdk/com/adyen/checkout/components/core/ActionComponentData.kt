/*
 * Stand-in for com.adyen.checkout.components.core.ActionComponentData of the Adyen Checkout Android
 * SDK v5 (not served at v5): the result of an action (redirect, 3DS) to send to /payments/details.
 */
package com.adyen.checkout.components.core

import com.adyen.checkout.core.internal.data.model.ModelObject
import org.json.JSONObject

data class ActionComponentData(
    var paymentData: String? = null,
    var details: JSONObject? = null
) {
    companion object {
        @JvmField
        val SERIALIZER: ModelObject.Serializer<ActionComponentData> =
            object : ModelObject.Serializer<ActionComponentData> {
                override fun serialize(modelObject: ActionComponentData): JSONObject = JSONObject().apply {
                    putOpt("paymentData", modelObject.paymentData)
                    putOpt("details", modelObject.details)
                }

                override fun deserialize(jsonObject: JSONObject): ActionComponentData = ActionComponentData(
                    paymentData = jsonObject.optString("paymentData").takeIf { jsonObject.has("paymentData") },
                    details = jsonObject.optJSONObject("details")
                )
            }
    }
}
