/*
 * Mutable, nullable address parts mapped by Gson, plus a derived first address line.
 */
package com.dranoza.dranoza.api.repositories.adyen

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.helpers.filterNullValue

data class BillingAddress(
    @SerializedName("country")
    var country:String? = null,
    @SerializedName("city")
    var city:String? = null,
    @SerializedName("street")
    var street:String? = null,
    @SerializedName("houseNumberOrName")
    var houseNumberOrName:String? = null,
    @SerializedName("stateOrProvince")
    var stateOrProvince:String? = null,
    @SerializedName("postalCode")
    var postalCode:String? = null
){
    /**
     * Null if the filtered street is null; otherwise the house part (empty if null), a space and
     * the street, trimmed so no leading space remains.
     */
    val addressLineOne:String?
        get() = street.filterNullValue()?.let {
            "${houseNumberOrName.filterNullValue() ?: ""} $it".trim()
        }
}
