/*
 * Unwraps the response envelope's achievement and maps it to a ChallengeDetail, logging failures
 * and returning null.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.model.ChallengeDetail

data class ApiChallengeDetailResponse(
    @SerializedName("achievement") val achievement: ApiChallengeDetail? = null,
) {
    /**
     * Only a missing achievement reaches loggingHelper, because toChallengeDetail catches its own
     * errors and returns null.
     */
    fun mapToChallengeDetail(loggingHelper: LoggingHelper): ChallengeDetail? =
        runCatching {
            (achievement ?: throw IllegalArgumentException("ApiChallengeDetail:achievement null"))
                .toChallengeDetail()
        }.onFailure { loggingHelper.logException(it) }
            .getOrNull()
}
