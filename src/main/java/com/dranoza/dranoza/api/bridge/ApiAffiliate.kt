/*
 * Maps a Gson-parsed affiliate JSON object, with fields affiliateNumber and affiliateName, into
 * the app's Affiliate model through toModel.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.Affiliate

data class ApiAffiliate(
    @SerializedName("affiliateNumber") val affiliateNumber: String,
    @SerializedName("affiliateName") val affiliateName: String) : BaseApiObject<Affiliate> {

    override fun toModel(): Affiliate {
        return Affiliate(name = affiliateName, number = affiliateNumber)
    }
}
