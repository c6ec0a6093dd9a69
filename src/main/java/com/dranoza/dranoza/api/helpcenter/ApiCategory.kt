/*
 * Maps one help-center category from JSON to CategoryEntity, field for field, keeping the same id.
 */
package com.dranoza.dranoza.api.helpcenter

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.api.bridge.BaseApiObject
import com.dranoza.dranoza.help_center.database.entities.CategoryEntity
import java.time.ZonedDateTime

data class ApiCategory(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String,
    @SerializedName("updated_at") val lastUpdate: ZonedDateTime
) : BaseApiObject<CategoryEntity> {
    /**
     * The timestamp becomes epoch seconds, so any sub-second part is dropped.
     */
    override fun toModel(): CategoryEntity =
        CategoryEntity(id, name, description, lastUpdate.toEpochSecond())
}
