/*
 * Request body that identifies a charger at a location, with countryCode sent under the key cn.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName

class ApiChargingRequest(@SerializedName("locId") val locId: String,
                         @SerializedName("chargerId") val chargerId: String,
                         @SerializedName("cn") val countryCode: String)
