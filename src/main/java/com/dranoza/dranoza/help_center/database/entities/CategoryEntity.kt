/*
 * Persists help-center categories in the Room table zd_category, one row per uid and countryCode,
 * and converts rows to Category models without the country code.
 */
package com.dranoza.dranoza.help_center.database.entities

import androidx.room.Entity
import com.dranoza.dranoza.help_center.models.Category

@Entity(tableName = "zd_category", primaryKeys = ["uid", "countryCode"])
data class CategoryEntity(
    val uid: Long,
    val name: String,
    val description: String?,
    val lastUpdate: Long,
    var countryCode: String = ""
) {
    fun toModel() = Category(uid, name, description, lastUpdate)
}
