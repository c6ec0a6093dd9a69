/*
 * Holds memo requirements read through Gson and turns them into the MemoRequirements model, with
 * string resources standing in for missing text.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.blankToDefault
import com.dranoza.dranoza.model.MemoRequirements

data class ApiMemoRequirements(
    @SerializedName("required")
    var required: Boolean = false,
    @SerializedName("memoTitle")
    var title: String? = null,
    @SerializedName("memoDescription")
    var description: String? = null
) {
    /**
     * Passes required through as is; title and description each go to blankToDefault along with a
     * resource string, which it uses when the server text is blank.
     */
    fun toModel(resourceHelper: ResourceHelper): MemoRequirements {
        return MemoRequirements(
            required = required,
            title = title.blankToDefault(resourceHelper.getString(R.string.default_memo_title)),
            description = description.blankToDefault(
                resourceHelper.getString(R.string.default_memo_description)
            )
        )
    }
}
