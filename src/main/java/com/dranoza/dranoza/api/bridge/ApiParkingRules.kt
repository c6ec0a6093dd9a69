/*
 * Converts the deserialized parking rules, whose only field is detailUrl, into the ParkingRules
 * model after checking that URL.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.ParkingRules
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException
import com.dranoza.dranoza.shared.helpers.Validator

/**
 * Api model representative of parking rules
 */
class ApiParkingRules {

    /**
     * api parking rules detail url
     */
    @SerializedName("detailUrl")
    private var detailUrl: String? = null

    @Throws(InvalidInstantiationException::class)
    fun toModel(): ParkingRules {
        Validator(this).checkForNullOrEmptyString(detailUrl, "detailUrl")
        // The `!!` relies on the check above having rejected a null detailUrl; if it did not, this
        // throws NullPointerException.
        return ParkingRules(this.detailUrl!!)
    }
}
