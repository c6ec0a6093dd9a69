/*
 * Describes a saved hotspot entity, whose attributes may in turn hold a selected hotspot.
 */
package com.dranoza.dranoza.model

import java.io.Serializable

data class FavouriteHotspot(
    val entityId: String,
    val entityType: String,
    val entityName: String,
    val entityAttributes: FavouriteAttributes
) : Serializable
