/*
 * Holds one vehicle feature read by Gson into nullable mutable properties, decides from its type
 * whether it is shown, and converts it to a VehicleFeature after checking required fields.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.VehicleFeature
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException
import com.dranoza.dranoza.shared.helpers.Validator

class ApiVehicleFeature {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("iconKey")
    var iconKey: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("learnMoreUrl")
    var learnMoreUrl: String? = null

    @SerializedName("type")
    var type: String? = null

    /**
     * Features of type parkingPass, exteriorColor or engineType are hidden; any other type, null
     * included, is visible.
     */
    fun isVisible(): Boolean = when (type) {
        "parkingPass", "exteriorColor", "engineType" -> false
        else -> true
    }

    @Throws(InvalidInstantiationException::class)
    fun toModel(): VehicleFeature {
        // The !! below depends on these checks rejecting a null title or iconKey; description and
        // learnMoreUrl may stay null.
        Validator(this)
            .checkForNullOrEmptyString(title, "title")
            .checkForNullOrEmptyString(iconKey, "iconKey")

        return VehicleFeature(title!!, iconKey!!, description, learnMoreUrl)

    }
}
