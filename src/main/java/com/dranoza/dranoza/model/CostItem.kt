/*
 * Groups the charges recorded under one charge-date string.
 */
package com.dranoza.dranoza.model

import java.io.Serializable

data class CostItem(
  val chargeDate: String,
  val chargeList: List<Charge>
) : Serializable
