/*
 * Holds a user's rating payload as two nested parts, timeliness and usage, and flattens them into
 * a UserRating through toModel.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.UserRating
import com.dranoza.dranoza.model.asDistanceUnit

/*
  POJO representing an API response for a user rating
 */
class ApiUserRating(
    @SerializedName("timeliness") val timeliness: ApiTimeliness,
    @SerializedName("usage") val usage: ApiUsage,
) {

    /**
     * Convert to [{@link UserRating} model
     */
    fun toModel(): UserRating {
        // percentOnTime stays nullable and is passed through as is, while the distance unit string
        // is converted by asDistanceUnit.
        return UserRating(
            timeliness.percentOnTime,
            usage.totalTrips,
            usage.totalHours,
            usage.totalDistance,
            usage.distanceUnit.asDistanceUnit()
        )
    }

    /**
     * Only the on-time percentage is read from the timeliness object, and it may be absent.
     */
    class ApiTimeliness(
        @SerializedName("percentOnTime") val percentOnTime: Int?,
    )

    /**
     * Usage totals are non-nullable counts, with distance given in the unit named by distanceUnit.
     */
    class ApiUsage(
        @SerializedName("totalTrips") val totalTrips: Int,
        @SerializedName("totalHours") val totalHours: Int,
        @SerializedName("totalDistance") val totalDistance: Int,
        @SerializedName("distanceUnit") val distanceUnit: String,
    )
}
