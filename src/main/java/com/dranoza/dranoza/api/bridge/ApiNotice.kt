/*
 * Copies the optional addendum title and message unchanged into a Notice model; both fields are
 * private, so toModel is how callers read them.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.Notice

data class ApiNotice(
    @SerializedName("addendumTitle")
    private val addendumTitle: String? = null,
    @SerializedName("addendumMessage")
    private val addendumMessage: String? = null
) {
    fun toModel(): Notice {
        return Notice(
            addendumTitle = addendumTitle,
            addendumMessage = addendumMessage
        )
    }
}
