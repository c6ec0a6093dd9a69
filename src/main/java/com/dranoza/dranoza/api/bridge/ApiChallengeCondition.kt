/*
 * Holds a challenge condition's optional attribute and message from JSON and, through the
 * BaseApiObject toModel contract, copies them into a ChallengeCondition.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.ChallengeCondition

/**
 * Class used to serialise [ChallengeCondition]s
 */

data class ApiChallengeCondition(
  @SerializedName("attribute") val attribute: String? = null,
  @SerializedName("message") val message: String? = null
) : BaseApiObject<ChallengeCondition> {

  /**
   * Nulls pass through as they are, with no checks.
   */
  override fun toModel(): ChallengeCondition {
    return ChallengeCondition(
      attribute = attribute,
      message = message
    )
  }
}
