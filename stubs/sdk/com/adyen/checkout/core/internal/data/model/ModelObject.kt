/*
 * Stand-in for com.adyen.checkout.core.internal.data.model.ModelObject of the Adyen Checkout
 * Android SDK v5 (not served at v5): the JSON serializer contract of the SDK's model classes.
 */
package com.adyen.checkout.core.internal.data.model

import org.json.JSONObject

abstract class ModelObject {

    interface Serializer<T> {
        fun serialize(modelObject: T): JSONObject

        fun deserialize(jsonObject: JSONObject): T
    }
}
