/*
 * Immutable gallery screen state; every field has a default, so GalleryViewState() is the empty
 * state.
 */
package com.dranoza.dranoza.ui.drive.report

data class GalleryViewState(
    val showLoading: Boolean = false,
    val images: List<GalleryItem> = emptyList(),
    val isImageViewType: Boolean = false,
    val selectFirstImage: Boolean = false,
    val selectedItems: List<GalleryItem> = emptyList(),
)
