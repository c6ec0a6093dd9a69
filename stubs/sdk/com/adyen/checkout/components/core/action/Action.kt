/*
 * Stand-in for com.adyen.checkout.components.core.action.Action of the Adyen Checkout Android SDK
 * v5 (not served at v5): a further step the payment needs (redirect, 3DS2 ...), as the server sent
 * it.
 */
package com.adyen.checkout.components.core.action

import com.adyen.checkout.core.internal.data.model.ModelObject
import org.json.JSONObject

abstract class Action {
    abstract val type: String?
    abstract val paymentData: String?
    abstract val paymentMethodType: String?

    /** The action as the server sent it. */
    abstract val json: JSONObject

    private class GenericAction(override val json: JSONObject) : Action() {
        override val type: String? = json.optString("type").takeIf { json.has("type") }
        override val paymentData: String? = json.optString("paymentData").takeIf { json.has("paymentData") }
        override val paymentMethodType: String? =
            json.optString("paymentMethodType").takeIf { json.has("paymentMethodType") }
    }

    companion object {
        @JvmField
        val SERIALIZER: ModelObject.Serializer<Action> = object : ModelObject.Serializer<Action> {
            override fun serialize(modelObject: Action): JSONObject = JSONObject(modelObject.json.toString())

            override fun deserialize(jsonObject: JSONObject): Action = GenericAction(JSONObject(jsonObject.toString()))
        }
    }
}
