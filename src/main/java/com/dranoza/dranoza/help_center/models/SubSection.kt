package com.dranoza.dranoza.help_center.models

import java.io.Serializable

/**
 * Model for a Section/Category divider.
 */
data class SubSection(val sectionId: Long, val title: String, val subTitle: String) :
    HelpCenterModel, Serializable {

    override val modelType = SUB_SECTION_TYPE

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore articles.
     */
    val articles = mutableListOf<Article>()

    // A divider has no id of its own
    override val uniqueId: Int
        get() = -1

}
