/*
 * Immutable state the location-details screen renders; only the address and description may be
 * null.
 */
package com.dranoza.dranoza.ui.book.review.reviewandreserve

data class LocationDetailsViewState(
  val isAddressVisible: Boolean,
  val streetAddress: String?,
  val description: String?,
  val directions: String,
  val thumbnailUrls: List<String>
)
