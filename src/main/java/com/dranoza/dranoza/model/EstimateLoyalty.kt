/*
 * Holds an optional loyalty points figure attached to an estimate.
 */
package com.dranoza.dranoza.model

import java.io.Serializable

data class EstimateLoyalty(
    val points: Float?
) : Serializable
