/*
 * Passes a help-text bullet's title and text, either possibly null, into BulletItem.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.BulletItem

data class ApiHelpTextBulletItem(
    @SerializedName("title") val title: String?,
    @SerializedName("text") val text: String?
) {
    fun toModel() = BulletItem(title, text)
}
