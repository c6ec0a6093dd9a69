/*
 * Read-only call outcome filled by Gson; error defaults to null, success to false.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName

class ApiResult {
  @SerializedName("error") var error: String? = null
    private set
  @SerializedName("success") var isSuccessful: Boolean = false
    private set
}
