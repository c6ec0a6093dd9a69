package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName

/**
 * Represents the JSON response sent by the image-location endpoint.
 */
class ApiImageLocationResponse {

    /**
     * Stays false, and fileNames stays null, when the response omits them.
     */
    @SerializedName("success")
    var isSuccess = false
        private set

    @SerializedName("fileNames")
    var fileNames: List<String>? = null
        private set
}
