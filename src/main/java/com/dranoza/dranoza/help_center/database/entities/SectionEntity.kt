/*
 * Persists help-center sections in the Room table zd_section, keyed by uid plus countryCode and
 * linked to a CategoryEntity by categoryId, and converts rows to Section models.
 */
package com.dranoza.dranoza.help_center.database.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.dranoza.dranoza.help_center.models.Section

@Entity(
    tableName = "zd_section",
    primaryKeys = ["uid", "countryCode"],
    foreignKeys = [ForeignKey(entity = CategoryEntity::class, parentColumns = ["uid"], childColumns = ["categoryId"], onDelete = ForeignKey.CASCADE, onUpdate = ForeignKey.CASCADE, deferred = true)],
    indices = [Index(value = ["categoryId"])]
)
data class SectionEntity(
    val uid: Long,
    val categoryId: Long,
    val parentSectionId: Long?,
    val name: String,
    val description: String?,
    val lastUpdate: Long,
    var countryCode: String = ""
) {
    fun toModel() = Section(uid, categoryId, parentSectionId, name, description, lastUpdate)
}
