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
         * Returns null when id, name or attributes are missing, including attributes whose own
         * toModel gave null; a missing type becomes an empty string.
         */
        fun toModel(): FavouriteHotspot? = runCatching {
            FavouriteHotspot(
                id = entityId ?: throw IllegalArgumentException("ApiPreferredHotspot:entityId null"),
                type = entityType.orEmpty(),
                name = entityName ?: throw IllegalArgumentException("ApiPreferredHotspot:entityName null"),
                attributes = entityAttributes?.toModel() ?: throw IllegalArgumentException("ApiPreferredHotspot:entityAttributes null")
            )
        }.getOrElse {
            null
        }
}
