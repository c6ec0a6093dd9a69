/*
 * Holds everything the estimate screen shows. It is Serializable so it can travel as an intent
 * extra.
 */
package com.dranoza.dranoza.ui.estimate

import com.dranoza.dranoza.model.Estimate
import com.dranoza.dranoza.model.Vehicle
import java.io.Serializable

data class EstimateDetailsActivityData(val description: String, val vehicle: Vehicle, val estimate: Estimate) :
    Serializable
