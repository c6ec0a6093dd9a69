/*
 * Persists help-center articles as rows of the Room table zd_article, keyed by uid plus
 * countryCode, and converts each row back to an Article model without its country code.
 */
package com.dranoza.dranoza.help_center.database.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.dranoza.dranoza.help_center.models.Article

@Entity(
    tableName = "zd_article",
    primaryKeys = ["uid", "countryCode"],
    foreignKeys = [ForeignKey(entity = SectionEntity::class, parentColumns = ["uid"], childColumns = ["sectionId"], onDelete = ForeignKey.CASCADE, onUpdate = ForeignKey.CASCADE, deferred = true)],
    indices = [Index(value = ["sectionId"])]
)
data class ArticleEntity(
    val uid: Long,
    val sectionId: Long,
    val title: String,
    val body: String,
    val htmlUrl: String,
    val lastUpdate: Long,
    var countryCode: String = ""
) {
    fun toModel() = Article(uid, sectionId, title, body, htmlUrl, lastUpdate)
}
