/*
 * Serializable article record whose modelType is ARTICLE_TYPE and whose uniqueId is its own id.
 */
package com.dranoza.dranoza.help_center.models

import java.io.Serializable

/**
 * Model for an Article.
 */
data class Article(
    val id: Long,
    val sectionId: Long,
    val title: String,
    val body: String,
    val htmlUrl: String,
    val lastUpdate: Long
) : HelpCenterModel, Serializable {

    override val modelType = ARTICLE_TYPE

    override val uniqueId: Long
        get() = id

}
