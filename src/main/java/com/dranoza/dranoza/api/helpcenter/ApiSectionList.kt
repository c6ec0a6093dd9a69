/*
 * Wraps the JSON object whose "sections" array holds ApiSection items.
 */
package com.dranoza.dranoza.api.helpcenter

import com.google.gson.annotations.SerializedName

data class ApiSectionList(
    @SerializedName("sections") val sections: List<com.dranoza.dranoza.api.helpcenter.ApiSection>
)
