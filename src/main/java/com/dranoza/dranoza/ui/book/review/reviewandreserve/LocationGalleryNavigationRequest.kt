/*
 * Requests navigation to the location gallery, carrying a start image index, the image URLs and a
 * CardView.
 */
package com.dranoza.dranoza.ui.book.review.reviewandreserve

import androidx.cardview.widget.CardView
import com.dranoza.dranoza.ui.architecture.NavigationRequest

data class LocationGalleryNavigationRequest(
    val imageIndex: Int,
    val imageUrls: List<String>,
    val cardView: CardView
) : NavigationRequest()
