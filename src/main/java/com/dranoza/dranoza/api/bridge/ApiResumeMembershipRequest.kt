/*
 * Resume-membership request body whose only field, channel, defaults to android.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ApiResumeMembershipRequest
(
  @SerializedName("channel") val channel: String = "android",
) : Serializable
