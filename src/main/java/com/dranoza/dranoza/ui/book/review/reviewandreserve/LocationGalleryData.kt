/*
 * Gallery start index plus image URLs, Serializable so it can be passed along.
 */
package com.dranoza.dranoza.ui.book.review.reviewandreserve

import java.io.Serializable

data class LocationGalleryData(
  val imageIndex: Int,
  val imageUrls: List<String>
) : Serializable
