/*
 * Expiring-reward payload mapped to a RewardExpiring model.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.RewardExpiring

data class ApiRewardExpiring(
  @SerializedName("title") val title: String?,
  @SerializedName("description") val description: String?
) {

  /**
   * Replaces a null title or description with an empty string.
   */
  fun toModel() = RewardExpiring(
    title = title ?: "",
    description = description ?: ""
  )
}
