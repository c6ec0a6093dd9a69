/*
 * Immutable gallery state; the defaults give no images and start at the first page.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve

data class LocationGalleryViewState(
    val imageIndex: Int = 0,
    val imageUrls: List<String> = listOf()
)
