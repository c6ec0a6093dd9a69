/*
 * Maps one help-center article from its JSON fields, bound by serialized name, to the stored
 * ArticleEntity.
 */
package com.dranoza.dranoza.api.helpcenter

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.api.bridge.BaseApiObject
import com.dranoza.dranoza.help_center.database.entities.ArticleEntity
import java.time.ZonedDateTime

data class ApiArticle(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("title") val title: String,
    @SerializedName("body") val body: String,
    @SerializedName("html_url") val htmlUrl: String,
    @SerializedName("updated_at") val lastUpdate: ZonedDateTime,
    @SerializedName("section_id") val sectionId: Long
) : BaseApiObject<ArticleEntity> {
    /**
     * A blank title, such as "  ", falls back to name. The update time is stored as whole epoch
     * seconds.
     */
    override fun toModel(): ArticleEntity = ArticleEntity(
        id, sectionId, title.ifBlank { name }, body, htmlUrl, lastUpdate.toEpochSecond()
    )
}
