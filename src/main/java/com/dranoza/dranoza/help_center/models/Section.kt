/*
 * Section node in a tree whose subsections and articles lists default to empty and can be appended
 * to, with parentSectionId null unless given.
 */
package com.dranoza.dranoza.help_center.models

/**
 * Model for a Section.
 */
data class Section(
    val id: Long,
    val categoryId: Long,
    val parentSectionId: Long? = null,
    val name: String,
    val description: String? = null,
    val lastUpdate: Long,
    val subsections: MutableList<Section> = mutableListOf(),
    val articles: MutableList<Article> = mutableListOf(),
) : HelpCenterModel {

    override val modelType = SECTION_TYPE

    /**
     * Returns the section id, as Article does.
     */
    override val uniqueId: Long
        get() = id

}
