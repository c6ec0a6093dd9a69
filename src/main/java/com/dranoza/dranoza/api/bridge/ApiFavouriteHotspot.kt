/*
 * Converts a Gson-parsed favourite hotspot into FavouriteHotspot, returning null when required
 * data is absent; its attributes go through ApiFavouriteAttributes.toModel.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.FavouriteHotspot

data class ApiFavouriteHotspot(
    @SerializedName("entityId") val entityId: String?,
    @SerializedName("entityType") val entityType: String?,
    @SerializedName("entityName") val entityName: String?,
    @SerializedName("entityAttributes") val entityAttributes: ApiFavouriteAttributes?
) {
        /**
         * entityId, entityName and convertible attributes are required. A null entityType becomes
         * an empty string. Attributes that fail their own check come back null and trigger the
         * same throw.
         */
        fun toModel(): FavouriteHotspot? = runCatching {
            FavouriteHotspot(
                entityId = entityId ?: throw IllegalArgumentException("ApiPreferredHotspot:entityId null"),
                entityType = entityType.orEmpty(),
                entityName = entityName ?: throw IllegalArgumentException("ApiPreferredHotspot:entityName null"),
                entityAttributes = entityAttributes?.toModel() ?: throw IllegalArgumentException("ApiPreferredHotspot:entityAttributes null")
            )
        }.getOrElse {
            // Any exception inside the block, constructors included, becomes null, so callers must
            // drop null results.
            null
        }
}
