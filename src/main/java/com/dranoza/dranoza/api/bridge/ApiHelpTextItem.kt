/*
 * Converts a Gson-parsed help entry, with optional text, link and bullet items, into
 * AdditionalHelpItem, or null when it cannot be built.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.AdditionalHelpItem
import com.dranoza.dranoza.model.HelpItemType

data class ApiHelpTextItem(
    @SerializedName("type") val type: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("items") val items: List<ApiHelpTextBulletItem>?,
    @SerializedName("linkText") val linkText: String?,
    @SerializedName("link") val link: String?
) {
    /**
     * Only type is required. An exception from HelpItemType.fromString is also caught and becomes
     * null. Bullet items map one by one, and a null list stays null.
     */
    fun toModel() = runCatching {
        AdditionalHelpItem(
            type = HelpItemType.fromString(
                type ?: throw IllegalArgumentException("ApiHelpTextItem:type null")
            ),
            text,
            link,
            linkText,
            items = items?.map { it.toModel() }
        )
    }.getOrElse {
        null
    }
}
