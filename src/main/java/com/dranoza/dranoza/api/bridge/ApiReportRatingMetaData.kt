/*
 * Holds the damage and cleanliness rating metadata from the server and converts both into one
 * domain ReportRatingMetaData.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.ReportRatingMetaData

class ApiReportRatingMetaData(
    @SerializedName("damage") val damageMetaData: ApiDamageMetaData,
    @SerializedName("cleanliness") val dirtyMetaData: ApiDirtyMetaData
) {

    /**
     * Damage goes through toDamageModel and cleanliness through toCleanlinessModel; the JSON key
     * cleanliness fills the dirty fields.
     */
    fun toModel(): ReportRatingMetaData {
        return ReportRatingMetaData(
            damageReportRating = damageMetaData.toDamageModel(),
            dirtyReportRating = dirtyMetaData.toCleanlinessModel()
        )
    }
}
