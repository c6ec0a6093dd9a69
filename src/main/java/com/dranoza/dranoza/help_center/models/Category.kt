package com.dranoza.dranoza.help_center.models

/**
 * Model for a Category.
 */
data class Category(val id: Long, val name: String, val description: String? = null, val lastUpdate: Long, val sections: MutableList<Section> = mutableListOf())
