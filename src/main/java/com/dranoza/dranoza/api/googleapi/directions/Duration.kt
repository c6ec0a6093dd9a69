/*
 * Gson-mapped duration of a leg: display text plus integer value.
 */
package com.dranoza.dranoza.api.googleapi.directions

import com.google.gson.annotations.SerializedName

data class Duration(
  @SerializedName("text")
  val text: String,
  @SerializedName("value")
  val value: Int
)
