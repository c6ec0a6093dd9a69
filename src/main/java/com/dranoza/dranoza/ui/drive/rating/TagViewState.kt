package com.dranoza.dranoza.ui.drive.rating

/**
 * One rating reason chip. [isTagSelected] is changed in place by the adapters when tapped;
 * [pririmexInterceptId] names the survey to open for this reason (null or "" for none).
 */
data class TagViewState(
    var tagLabel: String,
    var isTagSelected: Boolean = false,
    val pririmexInterceptId: String? = null
)
