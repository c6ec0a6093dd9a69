/*
 * Maps one help-center section from JSON to SectionEntity, keeping its category link and its
 * optional parent section link.
 */
package com.dranoza.dranoza.api.helpcenter

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.api.bridge.BaseApiObject
import com.dranoza.dranoza.help_center.database.entities.SectionEntity
import java.time.ZonedDateTime

data class ApiSection(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String,
    @SerializedName("category_id") val categoryId: Long,
    @SerializedName("parent_section_id") val parentSectionId: Long?,
    @SerializedName("updated_at") val lastUpdate: ZonedDateTime
) : BaseApiObject<SectionEntity> {
    /**
     * The constructor takes categoryId and parentSectionId before name. parentSectionId is passed
     * through unchanged, including null.
     */
    override fun toModel(): SectionEntity = SectionEntity(
        id, categoryId, parentSectionId, name, description, lastUpdate.toEpochSecond()
    )
}
