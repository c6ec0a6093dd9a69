/*
 * Receives a card id and its default flag, both nullable so absent JSON keys stay null.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName

class ApiDefaultCardResponse(
    @SerializedName("creditCardId")
    var creditCardId: Long?,
    @SerializedName("defaultCard")
    var defaultCard: Boolean?
)
