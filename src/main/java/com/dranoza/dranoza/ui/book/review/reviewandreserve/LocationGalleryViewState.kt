/*
 * Immutable gallery state that defaults to page 0 with no photos.
 */
package com.dranoza.dranoza.ui.book.review.reviewandreserve

data class LocationGalleryViewState(
    val imageIndex: Int = 0,
    val imageUrls: List<String> = listOf()
)
