/*
 * Pairs an estimate with a time value; availability defaults to false.
 */
package com.dranoza.dranoza.model

import java.io.Serializable

data class CostEstimate(
  val time: Int,
  val estimate: Estimate,
  val isAvailable: Boolean = false
) : Serializable
