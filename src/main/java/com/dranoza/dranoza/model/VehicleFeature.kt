/*
 * Serializable feature entry with a title, an icon key and optional details.
 */
package com.dranoza.dranoza.model

import java.io.Serializable

data class VehicleFeature(
    val title: String,
    val iconKey: String,
    val description: String? = null,
    val learnMoreUrl: String? = null
) : Serializable
